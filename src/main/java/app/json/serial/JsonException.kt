/*
 * Serialization error for JSON handling that only code inside this module can construct.
 */
package app.json.serial

import kotlinx.serialization.SerializationException

public class JsonException : SerializationException {
    internal constructor(message: String) : super(message)
}

package app.json.serial

/**
 * Any code can catch this type, but only code in this module can construct it.
 */
public class JsonException : N3.m {
    internal constructor(message: String) : super(message)
}

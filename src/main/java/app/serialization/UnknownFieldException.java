/*
 * A serialization error for an unknown field, built either from a message or from the field's
 * index.
 */
package app.serialization;

import kotlinx.serialization.SerializationException;

public class UnknownFieldException extends SerializationException {
    public UnknownFieldException(String message) {
        super(message);
    }

    public UnknownFieldException(int index) {
        super(androidx.compose.ui.contentcapture.a_2.h(index, "An unknown field for index "));
    }
}

// Stand-in for kotlinx-serialization's SerializationException (renamed): hands on to it.
package app.serialization;

public class MessageException extends kotlinx.serialization.SerializationException {
    public MessageException(String message) {
        super(message);
    }
}

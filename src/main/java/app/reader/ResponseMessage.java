package app.reader;

/**
 * What a reader posts on its MessageBus.
 */
public class ResponseMessage {
    /** Tags, a decoded frame, an error detail or a text. */
    public Object payload;

    public ResponseMessage(Object payload) {
        this.payload = payload;
    }
}

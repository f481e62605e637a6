package app.reader;

/**
 * Receives what is posted on a MessageBus.
 */
public interface MessageHandler {
    void handle(ResponseMessage msg);
}

package app.reader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Carries a reader's messages (tags, decoded frames, errors) to its handlers.
 */
public class MessageBus {
    public List<MessageHandler> handlers = new CopyOnWriteArrayList<>();
    public List<TagListener> tagListeners = new CopyOnWriteArrayList<>();

    /** Hands the message to every handler, in the order they were added. */
    public void post(ResponseMessage msg) {
        for (MessageHandler handler : handlers) {
            handler.handle(msg);
        }
    }
}

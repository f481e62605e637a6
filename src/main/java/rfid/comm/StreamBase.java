/*
 * Shared listener registry for Stream implementations, with add and remove locked on the instance.
 * A null listener is ignored, a listener added twice is stored twice, and remove drops one copy.
 */
package rfid.comm;

import app.rfid.listener.FrameHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class StreamBase implements Stream {
    public final List<FrameHandler> listeners = new ArrayList<>();

    @Override
    public synchronized void removeListener(FrameHandler listener) {
        listeners.remove(listener);
    }

    @Override
    public synchronized void addListener(FrameHandler listener) {
        if (null != listener) {
            listeners.add(listener);
        }
    }
}

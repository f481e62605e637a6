/*
 * Wraps one extraction session. The constructor registers the stream and a FirmwareDetector under
 * a new id taken from the static FirmwareManager.lastId counter, and each method passes that id to
 * the manager.
 */
package app.firmware;

import java.io.InputStream;

public class FirmwareReader {

    public final FirmwareManager slots;
    public int index = -1;

    public FirmwareReader(InputStream input) {

        this.slots = new FirmwareManager(null);
        // A session over the given stream; the caller keeps and closes the stream.
        FirmwareManager.ExtractorState state = new FirmwareManager.ExtractorState();
        state.stream = input;
        state.reader = new FirmwareDetector(input);
        this.index = ++FirmwareManager.lastId;
        this.slots.sessions.put(this.index, state);
    }

    public synchronized int getCount() {
        return slots.parse(index);
    }

    public synchronized FirmwareManager.ExtractStatus getSlot() {
        return slots.getStatus(index);
    }

    public synchronized FirmwareModel getModel() {
        return slots.getImageInfo(index);
    }

    /**
     * Takes the same lock as the other calls and always returns 0.
     */
    public int release() {
        synchronized (this) {
            slots.closeSession(index);
        }
        return 0;
    }

}

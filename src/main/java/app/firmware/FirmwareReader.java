package app.firmware;

import java.io.InputStream;

public class FirmwareReader {

    public final FirmwareManager slots;
    public int index = -1;

    public FirmwareReader(InputStream input) {

        this.slots = new FirmwareManager(null);
    }

    public synchronized int getCount() {
        return slots.parse(index);
    }

    public synchronized FirmwareManager.ExtractStatus getSlot() {
        return slots.getStatus(index);
    }

    public synchronized FirmwareModel getModel() {
        return slots.getDeviceTypes(index);
    }

    public int release() {
        synchronized (this) {
            slots.closeSession(index);
        }
        return 0;
    }

}

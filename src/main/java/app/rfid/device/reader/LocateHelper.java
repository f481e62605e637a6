package app.rfid.device.reader;

/**
 * Locate mode of the service: RfidService.RfidServiceCallback.startLocate turns it on and a reader
 * turns it off here when its locate EPC is cleared or its inventory stops.
 */
public class LocateHelper {
    public static volatile boolean locating;

    public static void startLocate() {
        locating = true;
    }

    public static void stopLocate() {
        locating = false;
    }
}

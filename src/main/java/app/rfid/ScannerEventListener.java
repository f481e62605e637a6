package app.rfid;

/**
 * Events of the sled's trigger and mode switch: in RFID mode the trigger begins and stops an
 * inventory, in scanner mode it presses and releases the scan key.
 */
public interface ScannerEventListener {
    void beginInventory();

    void stopInventory();

    void scanDown();

    void scanUp();

    void switchMode(int mode);

    void setEnabled(boolean enabled);
}

package app.rfid;

/**
 * Events of the sled's scan button and mode switch: in RFID mode the button begins and stops an
 * inventory, in barcode mode it acts as a scan key; switchMode gives 0 for barcode, 1 for RFID.
 */
public interface ScannerEventListener {
    void beginInventory();

    void stopInventory();

    void scanDown();

    void scanUp();

    void switchMode(int mode);

    void setEnabled(boolean enabled);
}

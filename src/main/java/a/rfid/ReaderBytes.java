package a.rfid;

/**
 * Raw bytes handed to the driver.
 */
public class ReaderBytes {
    public final byte[] data;

    public ReaderBytes(byte[] data) {
        this.data = data;
    }
}

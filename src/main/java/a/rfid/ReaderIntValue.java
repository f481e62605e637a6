package a.rfid;

/**
 * An int handed to the driver (access password, antenna number).
 */
public class ReaderIntValue {
    public final int value;

    public ReaderIntValue(int value) {
        this.value = value;
    }
}

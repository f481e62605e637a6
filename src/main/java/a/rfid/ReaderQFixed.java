/*
 * A fixed Gen2 Q; RfidDriver sends its value, and -1 for ReaderQDynamic.
 */
package a.rfid;

/**
 * A fixed Q.
 */
public class ReaderQFixed extends ReaderQ {
    public final int value;

    public ReaderQFixed(int value) {
        this.value = value;
    }
}

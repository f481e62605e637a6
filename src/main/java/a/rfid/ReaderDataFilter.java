/*
 * A select filter holding one byte array, kept by reference.
 */
package a.rfid;

/**
 * Select by data.
 */
public class ReaderDataFilter implements ReaderSelectFilter {
    public final byte[] data;

    public ReaderDataFilter(byte[] data) {
        this.data = data;
    }
}

/*
 * An immutable ReaderSelectFilter that holds an address and a length exactly as passed.
 */
package a.rfid;

/**
 * Select by address and length.
 */
public class ReaderAddressFilter implements ReaderSelectFilter {
    public final int address;
    public final int length;

    public ReaderAddressFilter(int address, int length) {
        this.address = address;
        this.length = length;
    }
}

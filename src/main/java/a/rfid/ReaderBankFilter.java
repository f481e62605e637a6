/*
 * An immutable read-plan tag filter holding a bank, an offset, a length, data bytes and a match
 * flag. The data array is kept by reference, not copied.
 */
package a.rfid;

/**
 * Bank data filter of a read plan.
 */
import app.reader.FilterBankType;

public class ReaderBankFilter implements ReaderTagFilter {
    public final FilterBankType bank;
    public final int offset;
    public final int length;
    public final byte[] data;
    public final boolean match;

    public ReaderBankFilter(FilterBankType bank, int offset, int length, byte[] data, boolean match) {
        this.bank = bank;
        this.offset = offset;
        this.length = length;
        this.data = data;
        this.match = match;
    }
}

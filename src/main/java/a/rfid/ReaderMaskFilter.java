/*
 * An immutable read-plan tag filter holding a bank, an offset, a length and mask bytes. The mask
 * array is kept by reference, not copied.
 */
package a.rfid;

/**
 * Bank mask filter of a read plan.
 */
import app.reader.FilterBankType;

public class ReaderMaskFilter implements ReaderTagFilter {
    public final FilterBankType bank;
    public final int offset;
    public final int length;
    public final byte[] mask;

    public ReaderMaskFilter(FilterBankType bank, int offset, int length, byte[] mask) {
        this.bank = bank;
        this.offset = offset;
        this.length = length;
        this.mask = mask;
    }
}

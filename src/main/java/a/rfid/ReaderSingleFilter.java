/*
 * An immutable read-plan tag filter holding a bank, an offset and a single byte value, all fixed
 * at construction.
 */
package a.rfid;

/**
 * One-byte filter of a read plan.
 */
import app.reader.FilterBankType;

public class ReaderSingleFilter implements ReaderTagFilter {
    public final FilterBankType bank;
    public final int offset;
    public final byte value;

    public ReaderSingleFilter(FilterBankType bank, int offset, byte value) {
        this.bank = bank;
        this.offset = offset;
        this.value = value;
    }
}

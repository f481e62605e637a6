/*
 * An immutable read-plan tag filter holding a bank, an offset and an int value, all fixed at
 * construction.
 */
package a.rfid;

/**
 * Value filter of a read plan.
 */
import app.reader.FilterBankType;

public class ReaderValueFilter implements ReaderTagFilter {
    public final FilterBankType bank;
    public final int offset;
    public final int value;

    public ReaderValueFilter(FilterBankType bank, int offset, int value) {
        this.bank = bank;
        this.offset = offset;
        this.value = value;
    }
}

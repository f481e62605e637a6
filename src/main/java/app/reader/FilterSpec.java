/*
 * Describes a tag memory filter as a bank, a start offset, a length and the match data, exposed
 * through getters. The data array is kept as given rather than copied, and finished starts false.
 */
package app.reader;

public class FilterSpec implements TagData {
    public byte[] data;
    public FilterBankType bank;
    public int offset;
    public int length;
    public boolean finished;
    /** Match the tags the filter does not describe. */
    public boolean invert;

    public FilterSpec(FilterBankType bank, int offset, byte[] data, int length) {
        this.data = data;
        this.bank = bank;
        this.offset = offset;
        this.length = length;
        this.finished = false;
    }

    public byte[] getData() {
        return data;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    public Object getBank() {
        return bank;
    }
}

package a.rfid;

/**
 * Matches tags whose bank holds data at a bit offset (length in bits).
 */
import app.reader.FilterBankType;

public class ReaderSearchFilter implements ReaderFilter {
    public final boolean invert;
    public final FilterBankType bank;
    public final int offset;
    public final int length;
    public final byte[] data;

    public ReaderSearchFilter(boolean invert, FilterBankType bank, int offset, int length, byte[] data) {
        this.invert = invert;
        this.bank = bank;
        this.offset = offset;
        this.length = length;
        this.data = data;
    }
}

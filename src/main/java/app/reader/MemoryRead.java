package app.reader;

/**
 * Custom tag memory read operation data.
 */
public class MemoryRead extends BaseTagData {

    /** Memory area to read. */
    public FilterBankType bank;

    /** Offset at which reading begins. */
    public int offset;

    /** Length of data to be read, in 16bit words. */
    public byte length;

    /** Buffer to hold the memory read */
    public byte[] data;

    public MemoryRead(FilterBankType bank, int offset, byte length) {
        this.bank = bank;
        this.offset = offset;
        this.length = length;
    }
}

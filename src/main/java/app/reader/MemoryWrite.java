package app.reader;

/**
 * wordCount counts 16-bit words, so a count of n covers 2n bytes of data.
 */
public class MemoryWrite extends BaseTagData {

    /** Offset at which writing begins. */
    public byte offset;

    /** Length of data to write, in 16bit words. */
    public byte wordCount;

    /** Memory bank to write. */
    public FilterBankType bank;

    /** Memory length */
    public int length;

    /** Memory data to be written */
    public byte[] data;
}

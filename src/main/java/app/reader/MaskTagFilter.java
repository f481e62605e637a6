package app.reader;

/**
 * Read-plan filter on a bank mask.
 */
public class MaskTagFilter extends BaseTagData {
    public FilterBankType bank;
    public int offset;
    public int length;
    public byte[] data;
}

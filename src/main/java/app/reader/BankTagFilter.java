package app.reader;

/**
 * Read-plan filter on bank data.
 */
public class BankTagFilter extends BaseTagData {
    public FilterBankType bank;
    public int offset;
    public int length;
    public byte[] data;
    public boolean matchFlag;
}

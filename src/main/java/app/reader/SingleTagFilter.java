package app.reader;

/**
 * Read-plan filter on one byte.
 */
public class SingleTagFilter extends BaseTagData {
    public FilterBankType bank;
    public int offset;
    public int value;
}

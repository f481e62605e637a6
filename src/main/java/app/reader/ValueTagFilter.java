package app.reader;

/**
 * Read-plan filter on a value.
 */
public class ValueTagFilter extends BaseTagData {
    public FilterBankType bank;
    public int offset;
    public int value;
}

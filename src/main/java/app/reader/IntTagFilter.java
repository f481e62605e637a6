package app.reader;

/**
 * Read-plan filter on an int.
 */
public class IntTagFilter extends BaseTagData {
    public int value;
}

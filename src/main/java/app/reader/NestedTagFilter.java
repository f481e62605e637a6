package app.reader;

/**
 * Read-plan filter built on a select filter.
 */
public class NestedTagFilter extends BaseTagData {
    public int index;
    public SelectFilter source;
}

package app.reader;

/**
 * Select by address and length; DataSelectFilter selects by data.
 */
public class SelectFilter {
    public int address;
    public int length;

    public SelectFilter(int address, int length) {
        this.address = address;
        this.length = length;
    }
}

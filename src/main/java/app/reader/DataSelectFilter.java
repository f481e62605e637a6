/*
 * Selects on raw data from address 0, with its length counted in bits.
 */
package app.reader;

/**
 * Select by data.
 */
public class DataSelectFilter extends SelectFilter {
    public byte[] data;

    public DataSelectFilter(byte[] data) {
        super(0, data.length * 8);
        this.data = data;
    }
}

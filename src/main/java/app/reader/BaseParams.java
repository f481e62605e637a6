package app.reader;

/**
 * Parameters of a read plan.
 */
public abstract class BaseParams {
    /** Inventory time in milliseconds. */
    public int timeout;
    /** Read option flags handed to the module with a filter. */
    public int option;

    public BaseParams() {
        this.timeout = 200;
    }

    public BaseParams(int timeout) {
        this.timeout = timeout;
    }
}

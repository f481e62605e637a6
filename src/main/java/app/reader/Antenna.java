package app.reader;

/**
 * Antenna port together with its enabled state.
 */
public class Antenna {

    /** Antenna port. */
    public int port;

    /** Boolean flag to indicate whether the port is enabled or not. */
    public boolean enabled;

    /**
     * Constructor for Antenna structure.
     * @param port Antenna port.
     * @param enabled Boolean flag to indicate whether the port is enabled or not.
     */
    public Antenna(int port, boolean enabled) {
        // The port is stored as given, with no range check.
        this.port = port;
        this.enabled = enabled;
    }
}

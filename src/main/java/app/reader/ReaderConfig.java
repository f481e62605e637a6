package app.reader;

/**
 * Advanced connection settings.
 */
public class ReaderConfig {

    /** Auto-tune option. */
    public boolean autoTune;

    /** Number of retries. */
    public int retries;

    /** Verbose option. */
    public boolean verbose;

    /** Reader configuration flags. */
    public FlagSet config;   //Flags

    /**
     * Defaults are no auto-tune, zero retries, not verbose, and a new FlagSet with every flag
     * false.
     */
    public ReaderConfig() {
        autoTune = false;
        retries = 0;
        verbose = false;

        config = new FlagSet();
        // all flags start cleared
        config.flagH = false;
        config.flagB = false;
        config.flagC = false;
        config.flagA = false;
        config.flagD = false;
        config.flagE = false;
        config.flagF = false;
        config.flagG = false;
        config.flagH = false;
    }
}

package app.reader;

/**
 * Basic parameters.
 */
public class BasicParams extends BaseParams {

    /**
     * Default settings.
     */
    public BasicParams() {
        // Keeps every default that the no-argument BaseParams constructor sets.
        super();
    }
}

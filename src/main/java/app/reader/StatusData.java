package app.reader;

/**
 * Result returned from user requested command.
 */
public class StatusData extends BaseTagData {

    /** Response status. */
    public int status;
}

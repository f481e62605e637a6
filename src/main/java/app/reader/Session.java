package app.reader;

/**
 * Gen2 inventory session; the ordinal is the session number sent to a module.
 */
public enum Session {
    Session0, Session1, Session2, Session3
}

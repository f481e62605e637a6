package app.reader;

/**
 * How tag memory is written.
 */
public enum WriteMode {
    WORD_ONLY, BLOCK_ONLY
}

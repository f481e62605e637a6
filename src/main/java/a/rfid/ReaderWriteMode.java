package a.rfid;

/**
 * How the driver writes tag memory.
 */
public enum ReaderWriteMode {
    WORD_ONLY, BLOCK_ONLY
}

package app.reader;

/**
 * Gen2 Tari.
 */
public enum Tari {
    TARI_25US, TARI_12_5US, TARI_6_25US
}

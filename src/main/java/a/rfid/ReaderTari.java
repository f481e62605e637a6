package a.rfid;

/**
 * Gen2 Tari; the ordinal is the protocol value.
 */
public enum ReaderTari {
    TARI_25US, TARI_12_5US, TARI_6_25US
}

package a.rfid;

/**
 * Gen2 tag-to-reader encoding; the ordinal is the protocol value.
 */
public enum ReaderTagEncoding {
    FM0, M2, M4, M8
}

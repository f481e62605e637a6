package a.rfid;

/**
 * Gen2 inventory session as the driver sends it; the ordinal is the session number.
 */
public enum ReaderSession {
    S0, S1, S2, S3
}

package a.rfid;

/**
 * Air protocol of a read plan.
 */
public enum ReaderProtocol {
    GEN2, ISO180006B
}

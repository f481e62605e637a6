/*
 * RfidDriver.filterBytes sends tagId as an EPC selector, preceded by its length in bits.
 */
package a.rfid;

/**
 * Matches one EPC.
 */
public class ReaderTagIdFilter implements ReaderFilter {
    public final byte[] tagId;

    public ReaderTagIdFilter(byte[] tagId) {
        this.tagId = tagId;
    }
}

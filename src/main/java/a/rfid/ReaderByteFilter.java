package a.rfid;

/**
 * Raw filter bytes of a read plan.
 */
public class ReaderByteFilter implements ReaderTagFilter {
    public final ReaderBytes bytes;

    public ReaderByteFilter(ReaderBytes bytes) {
        this.bytes = bytes;
    }
}

package a.rfid;

/**
 * Tag filter of a read plan.
 */
public interface ReaderTagFilter {
}

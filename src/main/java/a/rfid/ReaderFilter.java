package a.rfid;

/**
 * Chooses the tags an operation acts on.
 */
public interface ReaderFilter {
}

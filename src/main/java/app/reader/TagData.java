package app.reader;

/**
 * Marker interface for tag operation data.
 */
public interface TagData {
}

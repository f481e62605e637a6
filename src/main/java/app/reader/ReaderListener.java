package app.reader;

/**
 * Receives the tags of a background read.
 */
public interface ReaderListener {
    void onDataReceived(TagInfo[] tags);
}

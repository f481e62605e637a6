package app.reader;

/**
 * Gen2 tag-to-reader encoding.
 */
public enum TagEncoding {
    FM0, M2, M4, M8
}

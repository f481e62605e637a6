package app.reader;

/**
 * Hardware profile of an MT100-family reader.
 */
public enum ReaderProfile {
    MT100,
    MT200_TWOANTS
}

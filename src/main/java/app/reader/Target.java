package app.reader;

/**
 * Gen2 inventory target.
 */
public enum Target {
    A, B, AB, BA
}

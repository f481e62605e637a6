package a.rfid;

/**
 * Gen2 inventory target; the ordinal is the value the module takes.
 */
public enum ReaderTarget {
    A, B, AB, BA
}

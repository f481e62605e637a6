/*
 * Names the four tag memory banks that filters and memory operations target.
 */
package app.reader;

public enum FilterBankType {
    RESERVED,
    EPC,
    TID,
    USER
}

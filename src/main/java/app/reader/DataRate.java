/*
 * Enumerates the two selectable data rate values.
 */
package app.reader;

public enum DataRate {
    DR8,
    DR64_3
}

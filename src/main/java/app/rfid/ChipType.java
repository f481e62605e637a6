/*
 * Chip families a reader can report; UNKNOWN serves as the fallback value.
 */
package app.rfid;

public enum ChipType {
    E710,
    SILION,
    UNKNOWN
}

/*
 * Chip families that FirmwareModel derives from segment types.
 */
package app.firmware;

public enum ReaderChipFamily {

    E710,
    Silion,
    IH45,
    Unknown
}

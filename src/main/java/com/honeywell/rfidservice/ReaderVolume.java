package com.honeywell.rfidservice;

/**
 * Beeper volume of the reader, in the order RfidManager.getReaderVolumeValues lists them.
 */
public enum ReaderVolume {
    MUTE,
    LOW,
    MEDIUM,
    HIGH
}

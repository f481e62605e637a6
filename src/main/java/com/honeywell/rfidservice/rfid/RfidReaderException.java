package com.honeywell.rfidservice.rfid;

/**
 * Failure of a reader call, with the reader's or the driver's message.
 */
public class RfidReaderException extends Exception {
    public RfidReaderException(String message) {
        super(message);
    }
}

package com.honeywell.aidc;

/**
 * Stand-in for the scanner SDK's checked exception of this name (the maker's SDK is not served by
 * any registry); written from its callers.
 */
public class InvalidScannerNameException extends Exception {
    public InvalidScannerNameException(String message) {
        super(message);
    }
}

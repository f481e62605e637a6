package com.honeywell.aidc;

/**
 * Stand-in for the scanner SDK's checked exception of this name (the maker's SDK is not served by
 * any registry); written from its callers.
 */
public class UnsupportedPropertyException extends Exception {
    public UnsupportedPropertyException(String message) {
        super(message);
    }
}

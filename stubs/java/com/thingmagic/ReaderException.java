package com.thingmagic;

/**
 * Stand-in for the module maker's reader exception (not served by any registry); written from its callers.
 */
public class ReaderException extends Exception {
    public ReaderException(String message) {
        super(message);
    }
}

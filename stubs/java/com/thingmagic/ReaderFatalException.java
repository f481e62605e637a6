package com.thingmagic;

/**
 * Stand-in for the module maker's reader exception (not served by any registry); written from its callers.
 */
public class ReaderFatalException extends ReaderException {
    public ReaderFatalException(String message) {
        super(message);
    }
}

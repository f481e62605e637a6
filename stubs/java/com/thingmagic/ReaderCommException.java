package com.thingmagic;

/**
 * Stand-in for the module maker's reader exception (not served by any registry); written from its callers.
 */
public class ReaderCommException extends ReaderException {
    public ReaderCommException(String message) {
        super(message);
    }
}

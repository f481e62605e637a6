package com.thingmagic;

/**
 * Stand-in for the module maker's reader exception (not served by any registry); written from its callers. Carries the module's status code.
 */
public class ReaderCodeException extends ReaderException {
    public final int code;

    public ReaderCodeException(int code) {
        super(String.format("Reader status 0x%04X", code));
        this.code = code;
    }

    public ReaderCodeException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}

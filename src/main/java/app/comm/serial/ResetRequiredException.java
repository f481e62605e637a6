package app.comm.serial;

import app.reader.ReaderAppException;

/**
 * Port or link failure after which the module has to be reset; reason "need_reset" marks a reply
 * that never came.
 */
public class ResetRequiredException extends ReaderAppException {
    public ResetRequiredException(ErrorCode code, String reason) {
        super(code, reason);
    }
}

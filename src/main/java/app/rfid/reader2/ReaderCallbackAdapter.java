package app.rfid.reader2;

import app.rfid.listener.OperationListener;

/**
 * Hands a firmware update's messages, progress and end, run on the core directly, on to the
 * caller's listener.
 */
public class ReaderCallbackAdapter extends ReaderCallbackWrapper {
    public ReaderCallbackAdapter(AbstractRfidReader reader, OperationListener callback) {
        super(reader, callback);
    }
}

package app.rfid.reader2;

import app.rfid.listener.OperationListener;

/**
 * Hands a BLE firmware update's messages, progress and end on to the caller's listener, for the
 * reader that runs it.
 */
public class ReaderCallbackWrapper implements OperationListener {
    public final AbstractRfidReader reader;
    public final OperationListener callback;

    public ReaderCallbackWrapper(AbstractRfidReader reader, OperationListener callback) {
        this.reader = reader;
        this.callback = callback;
    }

    @Override
    public void onMessage(String status) {
        callback.onMessage(status);
    }

    @Override
    public void onProgress(long progress, long total) {
        callback.onProgress(progress, total);
    }

    @Override
    public void onDone() {
        callback.onDone();
    }
}

/*
 * Callbacks an operation uses to report status text, progress counts and completion.
 */
package app.rfid.listener;

public interface OperationListener {
    void onMessage(String status);
    void onProgress(long progress, long index);
    void onDone();
}

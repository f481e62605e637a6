/*
 * Callbacks for received chunks, text lines and byte arrays, for start/stop/reset events, and for
 * deciding whether to accept a frame.
 */
package app.rfid.listener;

public interface FrameHandler {

    void handleChunk(byte[] buffer, int length);
    void handleText(byte[] line, String method);
    void handleBytes(byte[] data);

    void onStart();
    void onStop();
    void onReset();

    boolean acceptFrame(byte[] buffer, int position, int length);
}

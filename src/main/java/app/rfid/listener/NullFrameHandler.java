/*
 * Implements every FrameHandler callback with an empty body, and acceptFrame rejects every frame,
 * so this class can be passed wherever a handler is required but nothing should happen.
 */
package app.rfid.listener;

public class  NullFrameHandler implements FrameHandler {
    @Override
    public void handleChunk(byte[] data, int offset) {

    }

    @Override
    public void handleText(byte[] data, String text) {

    }

    @Override
    public boolean acceptFrame(byte[] data, int offset, int length) {
        return false;
    }

    @Override
    public void handleBytes(byte[] data) {

    }

    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onReset() {

    }
}

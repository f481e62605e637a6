/*
 * Transport contract: connect, disconnect and release manage the link, writeData sends bytes, and
 * FrameHandler listeners receive incoming data.
 */
package rfid.comm;

import app.rfid.CommunicationException;
import app.rfid.listener.FrameHandler;

public interface Stream {
    void disconnect();

    void removeListener(FrameHandler listener);

    void setEnabled(boolean enabled) throws CommunicationException;

    void writeData(byte[] data) throws CommunicationException;

    void connect();

    void addListener(FrameHandler listener);

    void release();
}

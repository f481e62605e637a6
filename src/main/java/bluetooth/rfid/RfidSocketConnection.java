/*
 * Keeps the parts of a Bluetooth serial-port socket link, using the standard serial port UUID: the
 * adapter, device, socket and streams. It writes byte slices to the output stream and reports the
 * outcome as an integer code.
 */
package bluetooth.rfid;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

public class RfidSocketConnection {
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");
    public int timeout = 3000;
    public BluetoothDevice device = null;
    public BluetoothSocket socket = null;
    public BluetoothAdapter adapter = null;
    public InputStream iStream = null;
    public OutputStream oStream = null;

    public RfidSocketConnection(BluetoothAdapter btAdapter) {
        this.adapter = btAdapter;
    }

    /**
     * Copies size bytes of byteBuffer from offset and writes them. It returns -1 without an output
     * stream, 0 on success, 2 on an I/O error, and 1 on any other exception, such as a slice
     * outside the buffer.
     */
    public int write(byte[] byteBuffer, int offset, int size) {
        try {
            if (this.oStream == null) {
                return -1;
            }

            byte[] data = new byte[size];
            System.arraycopy(byteBuffer, offset, data, 0, size);
            this.oStream.write(data);
            return 0;
        } catch (IOException ioe) {
            String err = ioe.getMessage();
            return 2;
        } catch (Exception e) {
            String err2 = e.getMessage();
            return 1;
        }
    }
}

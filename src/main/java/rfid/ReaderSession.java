package rfid;

import app.comm.serial.ResetRequiredException;
import app.comm.serial.SerialPort;
import app.reader.ReaderAppException.ErrorCode;

import android.content.Context;

import com.honeywell.aidc.AidcManager;
import com.honeywell.aidc.BarcodeReaderInfo;
import com.honeywell.aidc.UnsupportedPropertyException;

import rfid.xmodem.XmodemProtocol;
import rfid.xmodem.XmodemSendTask;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

/**
 * The USB sled as a SerialPort: bytes written go out through the scanner link (transport) as menu
 * commands, and the bytes the scanner reports back are what is read. startFirmwareUpdate sends a
 * firmware image to the sled over XMODEM-CRC on a thread of its own.
 */
public class ReaderSession extends SerialPort implements DataListener {

    public final RfidReader2 transport;

    public ReaderSession(Context context) {
        super("/dev/ttyACM0");
        this.transport = new RfidReader2(context);
        this.transport.dataListener = this;
        this.input = new Received();
    }

    /** Asks for the scanner link; it is there once the sled's scanner has been opened. */
    @Override
    public void open() {
        transport.connect();
    }

    @Override
    public void close() {
        transport.close();
    }

    @Override
    public int write(byte[] buf, int off, int len) throws ResetRequiredException {
        try {
            transport.send(Arrays.copyOfRange(buf, off, off + len));
            return 0;
        } catch (IOException | UnsupportedPropertyException e) {
            throw new ResetRequiredException(ErrorCode.PORT_OP_EORROR, "write: " + e.getMessage());
        }
    }

    @Override
    public void onData(byte[] data, int len) {
        ((Received) input).add(data, len);
    }

    /** The sled's firmware version, as the scanner SDK lists the sled's scanner; null when it is not listed. */
    public String getVersion() {
        AidcManager manager = transport.aidcManager;
        ScannerSession scanner = transport.scanner;
        if (manager != null && scanner != null) {
            for (BarcodeReaderInfo info : manager.listConnectedBarcodeDevices()) {
                if (info.getName().equals(scanner.scannerName)) {
                    return info.getScannerFirmwareVersion();
                }
            }
        }
        return null;
    }

    /** The outcome reaches the listener from the sending thread. */
    public void startFirmwareUpdate(String path, ProgressListener listener) {
        ScannerSession scanner = transport.scanner;
        XmodemProtocol protocol = new XmodemProtocol(scanner);
        protocol.listener = listener;
        if (scanner != null) {
            scanner.addDataListener(protocol);
            transport.protocol = protocol;
        }
        new Thread(new XmodemSendTask(protocol, path), "XmodemSend").start();
    }

    /** Bytes reported by the scanner and not read yet. */
    public static class Received extends InputStream {
        private byte[] data = new byte[0];

        public synchronized void add(byte[] bytes, int len) {
            byte[] more = Arrays.copyOf(data, data.length + len);
            System.arraycopy(bytes, 0, more, data.length, len);
            data = more;
        }

        @Override
        public synchronized int available() {
            return data.length;
        }

        @Override
        public synchronized int read() {
            byte[] one = new byte[1];
            return read(one, 0, 1) == 1 ? one[0] & 0xff : -1;
        }

        @Override
        public synchronized int read(byte[] buf, int off, int len) {
            int n = Math.min(len, data.length);
            System.arraycopy(data, 0, buf, off, n);
            data = Arrays.copyOfRange(data, n, data.length);
            return n == 0 && len > 0 ? -1 : n;
        }
    }
}

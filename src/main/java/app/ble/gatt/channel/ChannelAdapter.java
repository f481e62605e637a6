package app.ble.gatt.channel;

import app.comm.serial.SerialPort;
import app.rfid.BytesCodec;

import bluetooth.rfid.RfidService;

import java.io.InputStream;
import java.util.Arrays;

/**
 * The sled's GATT channel as a SerialPort: bytes written go to the module through the command
 * characteristic, and the notifications the channel dispatches are what is read.
 */
public class ChannelAdapter extends SerialPort {
    public final RfidService channel;

    public ChannelAdapter(RfidService channel) {
        super("ble");
        this.channel = channel;
        this.input = new Received();
        channel.listeners.listeners.add(channel.new RfidEventListener() {
            @Override
            public void onEvent(RfidService.RfidEvent event) {
                if (event.getSource() instanceof byte[]) {
                    ((Received) input).add((byte[]) event.getSource());
                }
            }
        });
    }

    @Override
    public void open() {
    }

    @Override
    public void close() {
    }

    /** Returns 0 once the write is started, -1 when the channel refuses it. */
    @Override
    public int write(byte[] buf, int off, int len) {
        return channel.sendBytes(Arrays.copyOfRange(buf, off, off + len), BytesCodec.serviceUuid, BytesCodec.characteristicUuid) ? 0 : -1;
    }

    /** Notified bytes not read yet. */
    public static class Received extends InputStream {
        private byte[] data = new byte[0];
        private int pos;

        public synchronized void add(byte[] bytes) {
            byte[] more = Arrays.copyOf(Arrays.copyOfRange(data, pos, data.length), data.length - pos + bytes.length);
            System.arraycopy(bytes, 0, more, data.length - pos, bytes.length);
            data = more;
            pos = 0;
        }

        @Override
        public synchronized int read() {
            return pos < data.length ? data[pos++] & 0xFF : -1;
        }

        @Override
        public synchronized int read(byte[] b, int off, int len) {
            int n = Math.min(len, data.length - pos);
            System.arraycopy(data, pos, b, off, n);
            pos += n;
            return n;
        }

        @Override
        public synchronized int available() {
            return data.length - pos;
        }
    }
}

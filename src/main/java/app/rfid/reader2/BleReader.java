/*
 * Adapts an RFID reader core either to a Bluetooth address with an Android context or to a
 * SerialPort carried by the nested BleStreamPort. BleStreamPort's background thread polls the port
 * and passes received bytes to registered FrameHandlers. createCore builds the core for the chosen
 * ConnectionType. In the port case it leaves the BleStreamPort in userData, where the SerialPort
 * constructor picks it up as stream and clears it. Firmware updates and the frequency bitmap write
 * both check stream: updates are refused when its port is not in update mode, and the bitmap is
 * sent over a GATT channel or a ReaderSession transport depending on the port's type.
 */
package app.rfid.reader2;

import android.content.Context;

import app.rfid.BytesCodec;
import app.rfid.device.DeviceInfo;
import app.rfid.CommunicationException;
import app.rfid.listener.FrameHandler;
import app.rfid.listener.OperationListener;
import rfid.comm.Stream;
import rfid.comm.StreamBase;
import app.rfid.device.log.Log2;

import rfid.ReaderSession;
import app.ble.gatt.channel.ChannelAdapter;
import app.comm.serial.OperationMode;
import app.comm.serial.ResetRequiredException;
import app.comm.serial.SerialPort;

import com.honeywell.aidc.UnsupportedPropertyException;
import com.honeywell.rfidservice.utils.ByteUtils;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class BleReader extends AbstractRfidReader {
    /**
     * Non-null only when built from a SerialPort. In the address case it stays null, so readAsync
     * never refuses an update and persistFreqTable sends nothing.
     */
    public final Stream stream;
    /**
     * Time in ms of the last accepted persistFreqTable call. Starting at 0 lets the first call
     * through, and it is set before sending, so a failed send still starts the 50 ms window.
     */
    public long lastFreqWriteTime;

    public BleReader(Context context, SerialPort port) {
        super(context, ConnectionType.INF_COMMUNICATION, port);
        this.lastFreqWriteTime = 0L;
        // Takes the BleStreamPort that createCore stores in userData for INF_COMMUNICATION, then
        // clears userData so it no longer refers to that port.
        this.stream = (Stream)this.getUserData();
        this.setUserData((Object)null);
    }

    public BleReader(Context context, String address) {
        super(context, ConnectionType.CONTEXT_MAC, new Object[]{context, address});
        this.lastFreqWriteTime = 0L;
        this.stream = null;
    }

    @Override
    public app.rfid.RfidReader2 createCore(Object... args) {
        // args[0] selects the branch. For CONTEXT_MAC, args[1] is the Context and args[2] the
        // address; for INF_COMMUNICATION, args[1] is the SerialPort.
        switch((ConnectionType)args[0]) {
            case CONTEXT_MAC: {
                app.rfid.RfidReader2.Builder builder = new app.rfid.RfidReader2.Builder();
                builder.bluetoothAddress = (String)args[2];
                if(builder.bluetoothAddress != null && builder.context != null) {
                    builder.flags |= 2;
                }

                Context context = (Context)args[1];
                builder.context = context;
                // Sets bit value 2 in flags once both the address and the context just assigned
                // from args are non-null; a null address or context leaves flags unchanged by this
                // check.
                if(builder.bluetoothAddress != null && context != null) {
                    builder.flags |= 2;
                }

                return builder.build();
            }
            case INF_COMMUNICATION: {
                // Wraps the SerialPort in a BleStreamPort that serves as the core's transport,
                // publishes it through userData for the SerialPort constructor, and sets bit value
                // 4 in flags.
                BleReader.BleStreamPort port = new BleReader.BleStreamPort();
                port.transport = (SerialPort)args[1];
                this.userData = port;
                app.rfid.RfidReader2.Builder builder = new app.rfid.RfidReader2.Builder();
                builder.transport = port;
                builder.flags |= 4;
                return builder.build();
            }
            default:
                return null;
        }
    }

    @Override
    public void closeTransport() {
    }

    @Override
    public boolean readAsync(String path, OperationListener callback, boolean force) {
        boolean result;
        Stream stream = this.stream;
        // If stream is a BleStreamPort whose port reports a comm/mode other than
        // OperationMode.Update, the update is refused and false is returned without calling the
        // core. With no stream, or any other stream type, the request always goes to
        // updateFirmwareBle.
        if(stream != null && stream instanceof BleReader.BleStreamPort && ((Integer)((BleReader.BleStreamPort)stream).transport.getParam("comm/mode")).intValue() != OperationMode.Update.value) {
            result = false;
        } else {
            result = this.core.updateFirmwareBle(path, new ReaderCallbackWrapper(this, callback), force);
        }

        return result;
    }

    @Override
    public void persistFreqTable(List<Integer> frequencies) {
        Log2.debug("HonBleReader", "======== writeFreqsToFlash() ========");
        long now = System.currentTimeMillis();
        // Ignore calls arriving within 50 ms of the previous write
        if(now - this.lastFreqWriteTime >= 50L) {
            this.lastFreqWriteTime = now;
            int[] table = frequencyTable(this.core.getChipModel());
            // One bit per entry of the chip model's table, rounded up to whole bytes: a 50-entry
            // table gives 50>>>3 = 6, plus one byte for the 2 leftover entries, so 7 bytes.
            int byteCount = table.length >>> 3;
            if((table.length & 7) != 0) {
                ++byteCount;
            }

            // First byte holds the mode, the rest is one bit per table frequency
            byte[] bitmap = new byte[byteCount + 1];
            bitmap[0] = (byte)DeviceInfo.mode;

            boolean found;
            // For each table entry, a linear scan of frequencies decides its bit. Frequencies
            // absent from the table are ignored, duplicates set the same bit once, and an empty
            // list leaves all bits clear.
            for(int index = 0; index < table.length; ++index) {
                int freq = table[index];
                Iterator<Integer> iterator = frequencies.iterator();

                while(true) {
                    found = false;
                    if(!iterator.hasNext()) {
                        break;
                    }

                    if(iterator.next().intValue() == freq) {
                        found = true;
                        break;
                    }
                }

                // Entry index i lands in byte (i / 8) + 1, skipping the mode byte, at bit i % 8
                // from the least significant end; for example, index 10 sets 0x04 in bitmap[2].
                int arrayIndex = (index >>> 3) + 1;
                int bitOffset = index & 7;
                if(found) {
                    Log2.debug("HonBleReader", "Found freq: " + freq + "    array idx : " + arrayIndex + "    byte offset : " + bitOffset);
                    bitmap[arrayIndex] = (byte)(bitmap[arrayIndex] | 1 << bitOffset);
                }
            }

            Stream stream = this.stream;
            if(stream != null && stream instanceof BleReader.BleStreamPort) {
                SerialPort transport = ((BleReader.BleStreamPort)stream).transport;
                // The GATT channel path encodes the wrapped bitmap with BytesCodec and sends it to
                // the fixed service and characteristic UUIDs. A ReaderSession gets the raw bitmap
                // instead. Any other port type gets nothing, though the bitmap is still logged
                // below.
                if(transport instanceof ChannelAdapter) {
                    ((ChannelAdapter)transport).channel.sendBytes(BytesCodec.encode(BytesCodec.wrap(bitmap)), BytesCodec.serviceUuid, BytesCodec.characteristicUuid);
                } else if(transport instanceof ReaderSession) {
                    ReaderSession session = (ReaderSession)transport;
                    try {
                        session.transport.send(bitmap);
                    } catch (UnsupportedPropertyException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        // write errors are ignored
                    }
                }
            }

            Log2.debugBytes("HonBleReader", bitmap);
        }
    }

    /**
     * Stream over a SerialPort. connect starts a polling thread that delivers reads to listeners,
     * writeData writes synchronously and reports each outcome to the same listeners, and
     * disconnect or release stop the thread. Every listener iteration and clearing in this class
     * locks on this instance, so they do not overlap.
     */
    public static class BleStreamPort extends StreamBase {
        public SerialPort transport;
        /**
         * volatile because disconnect clears it on the caller's thread while the reader thread
         * tests it on each pass.
         */
        public volatile boolean running = false;
        /**
         * Sleep in ms after an empty read; setEnabled switches it between 10 (fast) and 50.
         */
        public long pollInterval = 50L;
        public Thread readerThread;

        @Override
        public void release() {
            // disconnect must run before transport is cleared, since it sends a stop command through
            // transport.
            this.disconnect();
            this.transport = null;
            synchronized(this) {
                this.listeners.clear();
            }
        }

        @Override
        public void setEnabled(boolean fast) {
            long interval = 10L;
            if(!fast) {
                interval = 50L;
            }

            this.pollInterval = interval;
        }

        @Override
        public void connect() {
            // Set before the thread starts so its loop condition already holds; disconnect ends
            // the loop by clearing it.
            this.running = true;
            this.readerThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    byte[] buffer = new byte[64];
                    // Time the port first reported no data; reset to 0 whenever data is pending.
                    long idleSince = 0L;

                    while(BleStreamPort.this.running) {
                        try {
                            int available = BleStreamPort.this.transport.available();
                            if(available == 0) {
                                // The first empty poll only records the start of the idle period.
                                if(0L == idleSince) {
                                    idleSince = System.currentTimeMillis();
                                } else if(System.currentTimeMillis() - idleSince > 2000L && 64 != buffer.length) {
                                    // Back to the default size after two idle seconds
                                    buffer = new byte[64];
                                }
                            } else if(available > 0) {
                                idleSince = 0L;
                                // Halve or double the buffer to follow the amount of pending data
                                byte[] resized;
                                // The buffer moves one step per pass and never shrinks below 64.
                                // With 256 bytes and 100 available (under 128) it halves to 128;
                                // with 64 bytes and 200 available (over 128) it doubles to 128; in
                                // between it is kept.
                                if(available < buffer.length >> 1) {
                                    if(buffer.length > 64) {
                                        resized = new byte[buffer.length >> 1];
                                    } else {
                                        resized = buffer;
                                    }

                                    buffer = resized;
                                } else if(available > buffer.length << 1) {
                                    resized = new byte[buffer.length << 1];
                                    buffer = resized;
                                } else {
                                    resized = buffer;
                                }

                                buffer = resized;
                                idleSince = 0L;
                            }

                            int count = BleStreamPort.this.transport.read(buffer, 0, 0);
                            if(count > 0) {
                                Log2.debug("HonBleReader", "Read: " + ByteUtils.bytes2HexStr_v3(buffer, 0, count, " "));

                                synchronized(BleStreamPort.this) {
                                    Iterator iterator = BleStreamPort.this.listeners.iterator();

                                    // Handlers get the shared buffer, which later reads overwrite,
                                    // so only the first count bytes are valid and a handler must
                                    // copy any bytes it keeps.
                                    while(iterator.hasNext()) {
                                        ((FrameHandler)iterator.next()).handleChunk(buffer, count);
                                    }
                                }
                            } else {
                                // With nothing read, the thread sleeps for pollInterval. An
                                // interrupt is printed and the loop keeps going until running is
                                // false.
                                try {
                                    Thread.sleep(BleStreamPort.this.pollInterval);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (ResetRequiredException e) {
                            // A ResetRequiredException from the port is printed and the loop
                            // retries at once, without the poll sleep.
                            e.printStackTrace();
                        }
                    }

                }
            });
            this.readerThread.start();
        }

        @Override
        public void disconnect() {
            // Only the first call after connect acts; later calls return at once because running
            // is already false.
            if(this.running) {
                this.running = false;

                try {
                    this.transport.setParam("command_stop_revd", Integer.valueOf(0));
                } catch (ResetRequiredException e) {
                    Log2.exception(e);
                }

                try {
                    // The loop exits at its next running check. The join waits at most 2000 ms, so
                    // the thread can still be alive after this returns.
                    this.readerThread.join(2000L);
                } catch (InterruptedException e) {
                    Log2.exception(e);
                }
            }

        }

        @Override
        public void writeData(byte[] data) throws CommunicationException {
            try {
                // A status of 0 counts as success and listeners get the written bytes through
                // handleBytes. Any other status sends them the same bytes with the text Write
                // failure. The hex log line is written in both cases.
                int status = this.transport.write(data, 0, data.length);
                Log2.debug("HonBleReader", "Write: " + ByteUtils.bytes2HexStr_v3(data, " "));
                Iterator iterator;
                if(status == 0) {
                    synchronized(this) {
                        iterator = this.listeners.iterator();

                        while(iterator.hasNext()) {
                            ((FrameHandler)iterator.next()).handleBytes(data);
                        }
                    }
                } else {
                    synchronized(this) {
                        iterator = this.listeners.iterator();

                        while(iterator.hasNext()) {
                            ((FrameHandler)iterator.next()).handleText(data, "Write failure");
                        }
                    }
                }
            } catch (ResetRequiredException e) {
                Log2.exception(e);
                // The ResetRequiredException is logged and turned into a CommunicationException
                // carrying only its message.
                throw new CommunicationException(e.getMessage());
            }

        }
    }

    /**
     * Selects the createCore branch: CONTEXT_MAC for the address-and-context constructor,
     * INF_COMMUNICATION for the SerialPort constructor.
     */
    public enum ConnectionType {
        CONTEXT_MAC,
        INF_COMMUNICATION;
    }
}

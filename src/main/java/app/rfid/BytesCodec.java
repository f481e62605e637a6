package app.rfid;

import app.rfid.device.log.Log2;

import com.honeywell.rfidservice.utils.ByteUtils;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * The sled's GATT characteristics that the Bluetooth channel treats apart, and the hex form of its
 * traffic for the log.
 */
public class BytesCodec {
    /** The sled's service and the characteristic that takes module frames and sled records. */
    public static final UUID serviceUuid = UUID.fromString("e093f3b5-00a3-a9e5-9eca-40016e0edc24");
    public static final UUID characteristicUuid = UUID.fromString("e093f3b5-00a3-a9e5-9eca-40036e0edc24");
    /** Notifies the handle's button and mode bytes. */
    public static final UUID handlerButtonUuid = UUID.fromString("e093f3b5-00a3-a9e5-9eca-40046e0edc24");
    /** Notifies data the channel does not use. */
    public static final UUID ignoredUuid = UUID.fromString("e093f3b5-00a3-a9e5-9eca-40056e0edc24");
    /**
     * Characteristics whose read values are collected for readCharacteristic: battery level and
     * the device information strings (model, firmware, hardware and software revision).
     */
    public static final List<UUID> readUuids = Arrays.asList(
            UUID.fromString("00002a19-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("00002a24-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("00002a26-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("00002a27-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("00002a28-0000-1000-8000-00805f9b34fb"));

    /** A sled record: 0xFE, the data's length, the data. */
    public static byte[] wrap(byte[] data) {
        byte[] record = new byte[data.length + 2];
        record[0] = (byte) 0xFE;
        record[1] = (byte) data.length;
        System.arraycopy(data, 0, record, 2, data.length);
        return record;
    }

    /** The record followed by the XOR of its bytes, which the sled checks. */
    public static byte[] encode(byte[] record) {
        byte[] out = Arrays.copyOf(record, record.length + 1);
        for (byte b : record) {
            out[record.length] ^= b;
        }
        return out;
    }

    public static String toHexString(byte[] data) {
        return data == null ? "" : ByteUtils.bytes2HexStr_v3(data, " ");
    }

    public static void logBytes(byte[] data, String label) {
        Log2.debug("BytesCodec", label + toHexString(data));
    }
}

package rfid.reader;

import a.rfid.RfidDriver;

import java.util.EnumMap;
import java.util.Map;

/**
 * Receive buffer of the inventory stream decoder, and the module's region numbers.
 */
public class Registry {

    /** Region numbers the module takes and reports. */
    public static final Map<RfidDriver.RegionCode, Integer> REGION_CODES = new EnumMap<>(RfidDriver.RegionCode.class);

    static {
        REGION_CODES.put(RfidDriver.RegionCode.NA, 0x01);
        REGION_CODES.put(RfidDriver.RegionCode.KR, 0x03);
        REGION_CODES.put(RfidDriver.RegionCode.IN, 0x04);
        REGION_CODES.put(RfidDriver.RegionCode.PRC, 0x06);
        REGION_CODES.put(RfidDriver.RegionCode.EU3, 0x08);
        REGION_CODES.put(RfidDriver.RegionCode.PRC2, 0x0A);
    }

    /**
     * Bytes received and not yet decoded: data[readIndex..writeIndex). In strict mode a corrupt
     * frame is skipped while recovery is still allowed.
     */
    public static class Buffer {
        public byte[] data;
        public int readIndex;
        public int writeIndex;
        public boolean strict;
        public long startTime = System.currentTimeMillis();
        public long timeout;
        public int errors;
        public int maxErrors = 3;

        public Buffer(int size, long timeout) {
            this.data = new byte[size];
            this.timeout = timeout;
        }

        /** Counts a corrupt frame; true once too many have been seen to go on skipping them. */
        public boolean canRecover() {
            return ++this.errors > this.maxErrors;
        }

        public int readShort(int pos) {
            return (this.data[pos] & 0xFF) << 8 | (this.data[pos + 1] & 0xFF);
        }
    }
}

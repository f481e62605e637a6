package app.rfid.device.util;

/**
 * Checksum of the A5 frames: CRC-16 with polynomial 0x1021, starting at 0xFFFF, most significant
 * bit first. Frame building and frame scanning share it.
 */
public final class Checksum {
    private Checksum() {
    }

    /**
     * Returns the CRC as a signed short widened to int, the form ByteUtils.bytes2Short gives for
     * the two stored checksum bytes, so the two compare directly.
     */
    public static int calculate(byte[] data) {
        int crc = 0xFFFF;
        for (byte b : data) {
            crc ^= (b & 0xFF) << 8;
            for (int i = 0; i < 8; i++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
            crc &= 0xFFFF;
        }
        return (short) crc;
    }
}

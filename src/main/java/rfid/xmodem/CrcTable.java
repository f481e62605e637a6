package rfid.xmodem;

import rfid.reader.RfidReader2;

/**
 * CRC-16 table (polynomial 0x1021) for XMODEM-CRC blocks, one entry per byte value. The tree's CRC
 * shifts data in at the low end, so an entry is its CRC of the byte and two zero bytes, with the
 * start value's share (its CRC of three zero bytes) taken out.
 */
public class CrcTable implements BlockSink {

    public static final int[] TABLE = new int[256];

    static {
        short zero = RfidReader2.calcCrc16(new byte[3], 0, 3);
        for (int i = 0; i < 256; i++) {
            TABLE[i] = 0xffff & (RfidReader2.calcCrc16(new byte[]{(byte) i, 0, 0}, 0, 3) ^ zero);
        }
    }
}

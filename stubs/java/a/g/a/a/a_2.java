/*
 * Stand-in for the command builder of the Silion module API (not served by any registry), written
 * from its callers: OEM frames FF len AA "Moduletech" AA command data sum BB crc, with the module's
 * nibble-table CRC.
 */
package a.g.a.a;

import java.util.ArrayList;
import java.util.List;

public class a_2 {
    /** CRC table (polynomial 0x1021), one entry per nibble. */
    public static int[] b = {0, 4129, 8258, 12387, 16516, 20645, 24774, 28903, 33032, 37161, 41290, 45419, 49548, 53677, 57806, 61935};

    /** OEM commands. */
    public enum a_3 {
        ENGTEST(0x04), SetTestFre(0x27), carrier(0x31);

        public final int a;

        a_3(int code) {
            this.a = code;
        }
    }

    /** Engineering-test sub-commands. */
    public enum b_2 {
        SetTestAntPow(0x0C);

        public final int a;

        b_2(int code) {
            this.a = code;
        }
    }

    /** The OEM frame carrying the command and its data. */
    public byte[] a(a_3 command, byte[] data) {
        byte[] name = "Moduletech".getBytes();
        int len = name.length + 4 + data.length;
        byte[] f = new byte[len + 5];
        f[0] = (byte) 0xFF;
        f[1] = (byte) len;
        f[2] = (byte) 0xAA;
        System.arraycopy(name, 0, f, 3, name.length);
        int at = 3 + name.length;
        f[at] = (byte) 0xAA;
        f[at + 1] = (byte) command.a;
        System.arraycopy(data, 0, f, at + 2, data.length);
        int sum = 0;
        for (int i = at; i < at + 2 + data.length; i++) {
            sum += f[i] & 0xFF;
        }
        f[at + 2 + data.length] = (byte) sum;
        f[at + 3 + data.length] = (byte) 0xBB;
        int crc = crc(f, 1, len + 2);
        f[len + 3] = (byte) (crc >> 8);
        f[len + 4] = (byte) crc;
        return f;
    }

    public static int crc(byte[] data, int offset, int count) {
        int crc = 0xFFFF;
        for (int i = offset; i < offset + count; i++) {
            crc = (((crc << 4) | (data[i] >> 4 & 15)) ^ b[crc >> 12]) & 0xFFFF;
            crc = (((crc << 4) | (data[i] & 15)) ^ b[crc >> 12]) & 0xFFFF;
        }
        return crc;
    }

    /** Big-endian bytes of an int. */
    public static List<Byte> a(int value) {
        List<Byte> out = new ArrayList<>();
        for (int shift = 24; shift >= 0; shift -= 8) {
            out.add((byte) (value >> shift));
        }
        return out;
    }

    public static List<Byte> a(byte[] data) {
        List<Byte> out = new ArrayList<>();
        for (byte v : data) {
            out.add(v);
        }
        return out;
    }

    public static byte[] a(List<Byte> data) {
        byte[] out = new byte[data.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = data.get(i);
        }
        return out;
    }
}

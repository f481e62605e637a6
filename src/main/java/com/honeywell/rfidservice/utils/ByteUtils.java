/*
 * Converts between bytes and text of hex digits, and between integers and 2, 4 or 8 bytes in
 * either byte order. Each hex and byte-order method delegates to one of three shared workers:
 * bytes2HexStr_v3 with offset and separator, toBytes or fromBytes.
 */
package com.honeywell.rfidservice.utils;

/**
 * Hex text and byte-order conversions. Where a boolean is taken, true means big-endian (most
 * significant byte first).
 */
public class ByteUtils {
    private static final char[] HEX = "0123456789ABCDEF".toCharArray();

    /** Lowercase hex pairs, no separator. */
    public static String bytes2HexStr(byte[] data) {
        // Built from the uppercase form and then lowercased, so {0xAB} becomes "ab".
        return bytes2HexStr_v3(data, 0, data.length, "").toLowerCase();
    }

    /** Uppercase hex pairs, no separator. */
    public static String bytes2HexStr_v3(byte[] data) {
        return bytes2HexStr_v3(data, 0, data.length, "");
    }

    public static String bytes2HexStr_v3(byte[] data, String sep) {
        return bytes2HexStr_v3(data, 0, data.length, sep);
    }

    /** Uppercase hex pairs of data[off..off+len), separated by sep. */
    public static String bytes2HexStr_v3(byte[] data, int off, int len, String sep) {
        // The capacity holds every digit pair and a separator after each, which is one separator
        // more than the output ever has.
        StringBuilder sb = new StringBuilder(len * (2 + sep.length()));
        for (int i = off; i < off + len; i++) {
            if (i > off) {
                sb.append(sep);
            }
            // The mask after the shift removes sign extension: the byte 0xAB is -85, -85 >> 4 is
            // -6, and -6 & 0xF is 10, which gives 'A', followed by 'B' from 0xAB & 0xF.
            sb.append(HEX[data[i] >> 4 & 0xF]).append(HEX[data[i] & 0xF]);
        }
        return sb.toString();
    }

    /** Two hex digits a byte; an odd length is right-padded with '0'. */
    public static byte[] hexStr2Bytes(String hex) {
        // Rounding up the half length means "ABC" gives 2 bytes, {0xAB, 0xC0}, and an empty string
        // gives an empty array.
        byte[] out = new byte[(hex.length() + 1) / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(hex.charAt(2 * i), 16);
            int lo = 2 * i + 1 < hex.length() ? Character.digit(hex.charAt(2 * i + 1), 16) : 0;
            // Character.digit returns -1 for a character that is not a hex digit, so any such
            // character rejects the whole string.
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("Not hex: " + hex);
            }
            out[i] = (byte) (hi << 4 | lo);
        }
        return out;
    }

    public static byte[] int2byte(int value, boolean bigEndian) {
        return toBytes(value, 4, bigEndian);
    }

    public static byte[] short2byte(short value, boolean bigEndian) {
        return toBytes(value, 2, bigEndian);
    }

    public static short bytes2Short(byte[] data, boolean bigEndian) {
        return bytes2Short(data, 0, bigEndian);
    }

    public static short bytes2Short(byte[] data, int off, boolean bigEndian) {
        return (short) fromBytes(data, off, 2, bigEndian);
    }

    public static int byte2int(byte[] data, int off, boolean bigEndian) {
        return (int) fromBytes(data, off, 4, bigEndian);
    }

    public static long byte2long(byte[] data, int off, boolean bigEndian) {
        return fromBytes(data, off, 8, bigEndian);
    }

    private static byte[] toBytes(long value, int n, boolean bigEndian) {
        byte[] out = new byte[n];
        for (int i = 0; i < n; i++) {
            // Byte i always holds bits 8i to 8i+7 of the value, and only its slot changes with
            // byte order: 0x01020304 becomes {01,02,03,04} big-endian or {04,03,02,01}
            // little-endian.
            out[bigEndian ? n - 1 - i : i] = (byte) (value >> (8 * i));
        }
        return out;
    }

    private static long fromBytes(byte[] data, int off, int n, boolean bigEndian) {
        long v = 0;
        for (int i = 0; i < n; i++) {
            // The & 0xFF keeps a negative byte from sign-extending over bits already shifted in.
            // Read big-endian, {0x01, 0x02} gives 0x0102, which is 258. A range running past the
            // end of data throws ArrayIndexOutOfBoundsException.
            v = v << 8 | (data[off + (bigEndian ? i : n - 1 - i)] & 0xFF);
        }
        return v;
    }
}

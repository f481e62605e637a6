/*
 * Static helpers that convert between bytes, shorts, ints and uppercase hex text, always high byte
 * first, and look up enum constants by ordinal. Bad input to the parsing helpers raises
 * CodeReaderException with PARAMS_EORROR.
 */
package app.reader;

import java.util.ArrayList;
import java.util.List;

public class Crc16 {
    /**
     * Scans for the constant whose ordinal equals i and throws PARAMS_EORROR when none matches,
     * such as a value past the last constant.
     */
    public static <T extends Enum<T>> T enumFromOrdinal(T[] enumValues, int i) throws CodeReaderException {
        for (int i2 = 0; i2 < enumValues.length; i2++) {
            if (enumValues[i2].ordinal() == i) {
                return enumValues[i2];
            }
        }
        throw new CodeReaderException(ReaderAppException.ErrorCode.PARAMS_EORROR, "Error Data");
    }

    public static final String byteToHex(byte value) {
        StringBuffer stringBuffer = new StringBuffer(1);
        // Masking with 255 maps a negative byte into 0..255, and a single digit gets a leading 0,
        // so 0x0A gives "0A" and -1 gives "FF".
        String hexString = Integer.toHexString(value & 255);
        if (hexString.length() < 2) {
            stringBuffer.append(0);
        }
        stringBuffer.append(hexString.toUpperCase());
        return stringBuffer.toString();
    }

    public static final String bytesToHex(byte[] bArr) {
        StringBuffer stringBuffer = new StringBuffer(bArr.length);
        for (int i = 0; i < bArr.length; i++) {
            String hexString = Integer.toHexString(bArr[i] & 255);
            if (hexString.length() < 2) {
                stringBuffer.append(0);
            }
            stringBuffer.append(hexString.toUpperCase());
        }
        return stringBuffer.toString();
    }

    public static final String shortsToHex(short[] sArr) {
        byte[] bArr = new byte[(sArr.length * 2)];
        for (int i = 0; i < sArr.length; i++) {
            int i2 = i * 2;
            // Each short becomes its high byte then its low byte, so {0x1234} yields "1234".
            bArr[i2] = (byte) (sArr[i] >> 8);
            bArr[i2 + 1] = (byte) (sArr[i] & 255);
        }
        return bytesToHex(bArr);
    }

    public static List<Byte> intToByteList(int i) {
        ArrayList arrayList = new ArrayList();
        // The cast keeps only the low eight bits after each shift, so 0x01020304 gives 1, 2, 3, 4.
        arrayList.add(Byte.valueOf((byte) ((0xff000000 & i) >> 24)));
        arrayList.add(Byte.valueOf((byte) ((16711680 & i) >> 16)));
        arrayList.add(Byte.valueOf((byte) ((65280 & i) >> 8)));
        arrayList.add(Byte.valueOf((byte) (i & 255)));
        return arrayList;
    }

    public static short bytesToShort(byte[] bArr, int i) throws ReaderAppException {
        // bArr[i] is the high byte and bArr[i + 1] the low byte; both must be in range.
        return (short) ((bArr[i + 1] & 255) | (((short) (bArr[i] & 255)) << 8));
    }

    public static byte[] hexToBytes(String str) throws ReaderAppException {
        // An odd-length string gets a trailing 0, so "ABC" becomes 0xAB, 0xC0; a pair that fails
        // to parse as hex raises PARAMS_EORROR.
        byte[] bArr = str.length() % 2 == 0 ? new byte[(str.length() / 2)] : new byte[((str.length() / 2) + 1)];
        if (str.length() % 2 != 0) {
            str = str + "0";
        }
        for (int i = 0; i < bArr.length; i++) {
            try {
                int i2 = i * 2;
                bArr[i] = (byte) Integer.parseInt(str.substring(i2, i2 + 2), 16);
            } catch (Exception e) {
                throw new CodeReaderException(ReaderAppException.ErrorCode.PARAMS_EORROR, "Data Format error");
            }
        }
        return bArr;
    }

    public static byte[] shortToBytes(short s) {
        return new byte[]{(byte) ((65280 & s) >> 8), (byte) (s & 255)};
    }

    public static final char[] HEX_DIGITS = "0123456789ABCDEF".toCharArray();

    public static String bytesToHexChars(byte[] array) {
        if (array == null) {
            return null;
        }

        int length = array.length;
        // Two characters per byte, taken from HEX_DIGITS by the high and then the low nibble.
        char[] hexChar = new char[length << 1];
        for (int i = 0, j = 0; i < array.length; i++) {
            int temp = array[i] & 0xFF;
            hexChar[j++] = HEX_DIGITS[temp >>> 4];
            hexChar[j++] = HEX_DIGITS[temp & 0xF];
        }
        return new String(hexChar);
    }

    public static byte[] intToByteArray(int value) {
        return new byte[] {
                (byte)((value & 0xff000000) >> 24),
                (byte)((value & 0xff0000) >> 16),
                (byte)((value & 0xff00) >> 8),
                (byte)(value & 0xff)
        };
    }

    /** The big-endian 16-bit value at offset. */
    public static int readValue(byte[] data, int offset) {
        // The result is unsigned, 0 to 65535, so bytes 0xFF 0x01 give 65281.
        return (data[offset] & 0xFF) << 8 | (data[offset + 1] & 0xFF);
    }
}

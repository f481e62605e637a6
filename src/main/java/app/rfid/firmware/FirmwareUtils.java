/*
 * Static helpers around firmware packages. verifyFirmware reads a package with FirmwareReader,
 * then walks each node tree through checkSectionTypes. That walk sets a flag held in a
 * SectionMarker whenever a node has a main-section item type. The package passes only if reading
 * succeeded and some node set that flag. The other helpers convert bytes to and from uppercase
 * hex, sum bytes, compare and join strings, pick a digest parser for an algorithm, and copy a byte
 * range from a content Uri into a file.
 */
package app.rfid.firmware;

import app.firmware.FirmwareManager;
import app.firmware.FirmwareModel;
import app.firmware.FirmwareReader;
import app.firmware.FirmwareTreeNode;
import app.firmware.ItemType;
import app.firmware.Marker;
import app.crypto.verify.Digest;
import app.crypto.verify.DefaultHexChainedSha1Digest;
import app.crypto.verify.DefaultHexChainedSha256Digest;
import app.crypto.verify.HexChainedSha1Digest;
import app.crypto.verify.HexChainedSha256Digest;
import app.crypto.verify.NullDigest;
import app.crypto.verify.RsaPublicKeyDecryptor;
import app.crypto.verify.Sha1Digest;
import app.crypto.verify.Sha256Digest;
import app.crypto.verify.Sha256RsaKeyVerifier;
import app.crypto.verify.Sha256RsaVerifier;
import app.rfid.device.log.ElementFormatter;
import app.rfid.device.log.Log2;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FirmwareUtils {

    /**
     * The array is shared by reference, so a true written at any depth of the recursive walk is
     * seen by verifyFirmware afterwards.
     */
    private static class SectionMarker implements Marker {
        final boolean[] found;

        SectionMarker(boolean[] param) {
            found = param;
        }
    }

    public static boolean verifyFirmware(InputStream stream) {
        boolean result = false;

        FirmwareReader reader = new FirmwareReader(stream);
        // The count returned by getCount is not kept; release comes only after the model and
        // status are held in locals.
        reader.getCount();
        FirmwareModel firmware = reader.getModel();
        FirmwareManager.ExtractStatus status = reader.getSlot();
        reader.release();

        // Without a model, a family or a SUCCESS status, the result stays false and no tree is
        // walked.
        if (firmware != null && firmware.family != null && FirmwareManager.ExtractStatus.SUCCESS == status) {
            // Make sure to have some main sections
            boolean[] mark = {false};
            SectionMarker marker = new SectionMarker(mark);

            for (FirmwareTreeNode topHierarchy : firmware.nodes) {
                checkSectionTypes(topHierarchy, marker);
            }
            result = mark[0];
        }

        return result;
    }

    /**
     * Depth-first pre-order: the node is tested before its children, and children in list order,
     * so the first match in that order is returned, or null if there is none.
     */
    public static FirmwareTreeNode findSection(FirmwareTreeNode node, ItemType type) {
        if (node.type == type) {
            return node;
        }

        FirmwareTreeNode section = null;
        for (FirmwareTreeNode child : node.children) {
            section = findSection(child, type);
            if (null != section)
                break;
        }

        return section;
    }

    public static void checkSectionTypes(FirmwareTreeNode node, Marker marker) {
        // Callers must pass a SectionMarker, since any other Marker throws ClassCastException
        // here. Children are walked even below a match, so every node is visited.
        SectionMarker mark = (SectionMarker) marker;

        // Item types, by ordinal, that count as main sections
        switch (node.type.ordinal()) {
            case 3:
            case 4:
            case 5:
            case 6:
            case 12:
            case 13:
                mark.found[0] = true;
                break;

             default:
                 break;
        }

        for (FirmwareTreeNode child : node.children) {
            checkSectionTypes(child, marker);
        }
    }

    /**
     * Sums the signed bytes and keeps the low 8 bits, which equals the unsigned sum mod 256. For
     * example, bytes 0xFF and 0x02 give -1 + 2 = 1, the same as (255 + 2) mod 256.
     */
    public static byte checksum(byte[] data, int offset, int length) {
        int sum = 0;
        for (int i = offset; i < offset + length; i++) {
            sum += data[i];
        }

        return (byte)(sum & 0xff);
    }

    /**
     * Uses uppercase letters from 10 up, or returns char 0 when radix is outside 2..36 or value is
     * outside 0..radix-1. For example, value 11 with radix 16 gives 11 + 'A' - 10 = 'B'.
     */
    public static char toHexDigit(int value, int radix) {
        char digit = 0;
        if (0 > value || value >= radix || 2 > radix || 36 < radix) {
            return digit;
        }

        if (value < 10) {
            digit = (char)(value + '0');
        } else {
            digit = (char)(value + 'A' - 10);
        }

        return digit;
    }

    /**
     * Any char other than 0-9, a-f or A-F gives -1.
     */
    public static int fromHexDigit(char hex) {
        int value = -1;
        switch (hex) {
            case '0':
                value = 0;
                break;

            case '1':
                value = 1;
                break;

            case '2':
                value = 2;
                break;

            case '3':
                value = 3;
                break;

            case '4':
                value = 4;
                break;

            case '5':
                value = 5;
                break;

            case '6':
                value = 6;
                break;

            case '7':
                value = 7;
                break;

            case '8':
                value = 8;
                break;

            case '9':
                value = 9;
                break;

            case 'a':
            case 'A':
                value = 10;
                break;

            case 'b':
            case 'B':
                value = 11;
                break;

            case 'c':
            case 'C':
                value = 12;
                break;

            case 'd':
            case 'D':
                value = 13;
                break;

            case 'e':
            case 'E':
                value = 14;
                break;

            case 'f':
            case 'F':
                value = 15;
                break;

            default:
                value = -1;
                break;
        }

        return value;
    }

    /**
     * Returns the first char difference over s2's length, so "abc" against "abd" gives -1. When
     * the prefixes are equal it gives 1 if s1 is longer, else 0. s1 must be at least as long as
     * s2, since charAt(i) is read from it for each index of s2.
     */
    public static int compareStrings(final String s1, final String s2) {
        int result = 0;
        for (int i = 0; i < s2.length(); ++i) {
            final char c1 = s1.charAt(i);
            final char c2 = s2.charAt(i);
            final int diff = (int)c1 - c2;
            if (0 != diff) {
                result = diff;
                break;
            }
        }
        if (0 == result) {
            final int diff = s1.length() - s2.length();
            if (diff > 0) {
                result = 1;
            }
        }

        return result;
    }

    /**
     * Ordinals above 10 also reach default, so the result can be null. Because the switch uses
     * ordinals, reordering the Digest.Algorithm constants changes which class each value gets.
     */
    public static Digest createParser(Digest.Algorithm type) {
        Digest verifier = null;

        // Indexed by algorithm ordinal; ordinal 7 has no parser
        switch (type.ordinal()) {
            case 0:
                verifier = new NullDigest();
                break;

            case 1:
                verifier = new Sha1Digest();
                break;

            case 2:
                verifier = new HexChainedSha1Digest();
                break;

            case 3:
                verifier = new Sha256Digest();
                break;

            case 4:
                verifier = new HexChainedSha256Digest();
                break;

            case 5:
                verifier = new DefaultHexChainedSha1Digest();
                break;

            case 6:
                verifier = new DefaultHexChainedSha256Digest();
                break;

            case 8:
                verifier = new Sha256RsaVerifier();
                break;

            case 9:
                verifier = new RsaPublicKeyDecryptor();
                break;

            case 10:
                verifier = new Sha256RsaKeyVerifier();
                break;

            default:
                break;
        }

        return verifier;
    }

    /**
     * Writes two uppercase digits per byte, high nibble first; null or empty input gives "". The &
     * 0x0f after >>> drops the sign extension, so (byte) 0xA0 gives "A0".
     */
    public static String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder();

        if (null != data && 0 < data.length) {

            char[] hex = new char[2];

            for (int i = 0; i < data.length; i++) {
                hex[0] = toHexDigit((data[i] >>> 4) & 0x0f, 16);
                hex[1] = toHexDigit(data[i] & 0x0f, 16);

                sb.append(hex);
            }

            return sb.toString();
        }

        return "";
    }

    /**
     * The delimiter goes only between elements; an empty array gives an empty string.
     */
    public static <T> String join(T[] array, String delim, ElementFormatter<T> formatter) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < array.length; ++i) {
            if (0 != i) {
                builder.append(delim);
            }
            builder.append(formatter.format(array[i]));
        }
        return builder.toString();
    }

    /**
     * Copy a file from Storage Access Frameworks
     * @param context the application context
     * @param uri Uri of the SAF
     * @param destFile full file path of destination
     * @param skipBytes skip bytes at beginning when copying data
     * @param length number of bytes to copy
     * @return result
     */
    public static boolean copyFromUri(Context context, Uri uri, String destFile, int skipBytes, int length) {
        boolean ret = false;
        File dest = new File(destFile);
        if (dest.exists()) {
            Log2.info("FotaUtil", "Delete exist file: " + destFile);
            dest.delete();
            dest = new File(destFile);
        }
        try (InputStream is = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(dest);){

            long toSkip = skipBytes;
            long byteSkipped = is.skip(toSkip);
            // Copying starts only if skip consumed exactly skipBytes; otherwise the result is
            // false.
            if (toSkip == byteSkipped) {
                byte[] buffer = new byte[4096];
                // copy "length" bytes from source file to destination file
                for (int totalRead = 0; totalRead < length;) {
                    // Each pass reads at most 4096 bytes and never more than is still needed, so
                    // nothing past length is written. For example, length 10000 reads 4096, 4096,
                    // then 1808.
                    int remaining = Math.min(length - totalRead, buffer.length);

                    int num = is.read(buffer, 0, remaining);
                    // End of stream before length bytes ends the copy early, yet ret still becomes
                    // true.
                    if (num == -1) {
                        break;
                    }
                    totalRead += num;
                    out.write(buffer, 0, num);
                }
                ret = true;
            }
            else {
                Log2.error("FotaUtil", "Failed to skip " + skipBytes + " bytes");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Writes big-endian, keeping the low length bytes of value. For example, 0x1234 with length 4
     * gives {0x00, 0x00, 0x12, 0x34}, and with length 1 just {0x34}.
     */
    public static byte[] toBytes(long value, int length) {
        byte[] bytes = new byte[length];
        for (int i = 0; i < length; i++) {
            int offset = (bytes.length - i - 1) * 8;
            bytes[i] = (byte)((value >>> offset) & 0xFF);
        }

        return bytes;
    }

    /**
     * Reads two chars per byte, high nibble first; length/2 drops a trailing odd char, so "1fA"
     * gives {0x1F}.
     */
    public static byte[] fromHexString(String value) {
        byte[] buffer = new byte[(value.length() / 2)];
        char[] hexString = value.toUpperCase().toCharArray();

        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = (byte) ((fromHexDigit(hexString[i * 2]) << 4)
                    | fromHexDigit(hexString[i * 2 + 1]));
        }

        return buffer;
    }

    /**
     * Only ASCII A-Z and a-z shift by 32; other chars are copied as they are, so "aB1" becomes
     * "Ab1".
     */
    public static String swapCase(String value) {
        StringBuilder builder = new StringBuilder();

        for (char c : value.toCharArray()) {
            if (c >= 'A' && c <= 'Z') {
                c += ('a' - 'A');
            } else if (c >= 'a' && c <= 'z') {
                c -= ('a' - 'A');
            }
            builder.append(c);
        }

        return builder.toString();
    }
}

/*
 * Stand-in for the tag parser of the Silion module API (not served): the parsed tag with the
 * fields its callers read, and the hex form of an EPC.
 */
package app.rfid.reader.parser;

public class TagParser {
    public static class ParsedTag {
        public byte[] epc;
        public int antenna;
        public int readCount;
        public int rssi;
        public int frequency;
        public long time;
        public byte[] additionData;
        public int additionLength;
        public byte[] pc;
    }

    public static String toHexString(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte b : data) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }
}

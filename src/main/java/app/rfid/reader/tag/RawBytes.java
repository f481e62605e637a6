/*
 * Mutable holder for one byte array, null until a caller assigns it.
 */
package app.rfid.reader.tag;

public class RawBytes {

    public byte[] data;
}

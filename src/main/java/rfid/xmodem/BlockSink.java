/*
 * Empty marker interface; CrcTable instances are passed as one.
 */
package rfid.xmodem;

public interface BlockSink {
}

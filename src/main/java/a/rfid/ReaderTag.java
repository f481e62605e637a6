package a.rfid;

/**
 * A tag as the driver reports it.
 */
public class ReaderTag {
    public static class EpcData {
        public byte[] epc;
        public byte[] pc;
    }

    public EpcData epcData = new EpcData();
    public int rssi;
    public int antennaPort;
    public int readCount;
    public int frequency;
    public int phase;
    public int protocol;
    /** Module milliseconds since the inventory began, added to timestamp. */
    public long timestampOffset;
    public long timestamp;
    public byte[] userData = new byte[0];
}

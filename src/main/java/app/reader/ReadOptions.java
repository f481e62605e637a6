package app.reader;

/**
 * Options of a background read: the metadata to report with each tag and how the module stops.
 */
public class ReadOptions {
    /** Metadata switches and the flag bits built from them (0x01 read count ... 0x80 data). */
    public static class MetadataFlags {
        public boolean readCount;
        public boolean rssi;
        public boolean antennaId;
        public boolean frequency;
        public boolean timestamp;
        public boolean flag20;
        public boolean protocol;
        public boolean data;
        public int bits;
    }

    public MetadataFlags flags = new MetadataFlags();
    public int stopPercent;
    public boolean selectFlag;
    public boolean sessionFlag;
}

package app.reader;

/**
 * What a tag read reports (the option bits), when it stops (stopPercent), and whether it selects
 * tags and sets the session.
 */
public class ReadOptions {
    public static class Flags {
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

    public final Flags flags = new Flags();
    public int stopPercent;
    public boolean selectFlag;
    public boolean sessionFlag;
}

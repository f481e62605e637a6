package app.reader;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Tag identification and data storage for a detected tag.
 */
public class TagInfo {
    static {
        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
    }

    /** 16-hex string representation of the EPC. */
    public Epc epc;

    /**
     * index is 0 unless it is passed to the nine-argument constructor.
     */
    public int index;

    /**
     * Returns a copy, so callers cannot change the stored TID. Returns null when the Epc has none.
     */
    public byte[] getTid() {
        return epc.tid != null ? epc.tid.clone() : null;
    }

    /** Tag contact antenna port. */
    public int antenna;

    /** Read count */
    public int count;

    /** Tag signal strength. */
    public int rssi;

    /** Tag timestamp */
    public Date timestamp;

    /** EPC extra bytes */
    public byte[] extra = null;

    /** Tag measured phase */
    public int phase;

    /*************获取额外数据********************/
    public byte[] getExtra() {
        return extra;
    }

    /*************获取读写器天线号********************/
    public int getAntenna() {
        return antenna;
    }

    /*************获取载波********************/
    public int getPhase() {
        return phase;
    }

    /*************获取信号强度********************/
    public int getRssi() {
        return rssi;
    }

    /**************获取标签被读次数*******************/
    public int getCount() {
        return count;
    }

    /**************获取epc*******************/
    public Epc getEpc() {
        return epc;
    }
    /**************获取读取时间*******************/
    public Date getTimestamp() {
        return timestamp;
    }


    /**
     * Constructor used to create tag instance in application from raw data.
     * @param data Tag identification.
     * @param antenna Tag contact antenna port.
     * @param count Read count
     * @param rssi Tag signal strength.
     * @param phase Tag carrier wave phase
     * @param timestamp Tag timestamp
     * @param epcExtra EPC extra bytes
     */
    public TagInfo(byte[] data, int antenna, int count, int rssi, int phase, long timestamp, byte[] epcExtra) throws ReaderAppException {
        // Both this clone and the one in Epc keep the caller's array unshared. tid stays null.
        epc = new Epc(data.clone());
        this.antenna = antenna;
        this.count = count;
        this.rssi = rssi;
        // timestamp is in milliseconds since the epoch, as Date expects.
        this.timestamp = new Date(timestamp);
        this.phase = phase;
        this.index= 0;
        // A null epcExtra leaves extra null rather than empty.
        if (epcExtra != null)
            this.extra = epcExtra.clone();
    }

    /**
     * tidData and extra must be non-null. extra goes only to Epc, while this.extra comes from
     * epcExtra.
     */
    public TagInfo(byte[] data, int antenna, int count, int rssi, int phase, long timestamp, byte[] epcExtra, byte[] tidData, byte[] extra) throws ReaderAppException {
        epc = new Epc(tidData.clone(), data.clone(), extra.clone());
        this.antenna = antenna;
        this.count = count;
        this.rssi = rssi;
        this.timestamp = new Date(timestamp);
        this.phase = phase;
        this.index= 0;
        if (epcExtra != null)
            this.extra = epcExtra.clone();
    }

    /**
     * Constructor used to create tag instance in application from raw data.
     * @param epc Tag identification.
     * @param epcExtra EPC extra bytes.
     * @param tid Tag identification second part.
     * @param antenna Tag contact antenna port.
     * @param count Read count
     * @param rssi Tag signal strength.
     * @param phase Tag measured phase
     * @param timestamp Tag timestamp
     * @param index Tag index.
     */
    public TagInfo(byte[] epc, byte[] epcExtra, byte[] tid, int antenna, int count, int rssi, int phase, Date timestamp, int index) {
        // tid and epcExtra must be non-null. epcExtra goes to Epc, this.extra stays null, and the
        // Date is kept by reference.
        this.epc = new Epc(tid.clone(), epc.clone(), epcExtra.clone());
        this.antenna = antenna;
        this.count = count;
        this.rssi = rssi;
        this.timestamp = timestamp;
        this.phase = phase;
        this.index = index;
    }

    @Override
    public String toString() {
        // Prints "none" when epc is null. Fields are printed as raw ints.
        return String.format("EPC:%s ant:%d count:%d rssi:%d", (epc == null ? "none" : epc.hex), antenna, count, rssi);
    }
}

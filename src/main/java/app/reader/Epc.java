package app.reader;

/**
 * Tag identification and data storage, contains both hex string and binary form of the EPC.
 */
public class Epc {

    /** Hex representation of the EPC. */
    public String hex;

    /** Binary representation of the EPC. */
    public byte[] data;
    public byte[] tid;

    public Epc(){

    }

    /**
     * The input is copied, so later changes to the caller's array do not alter data. tid stays
     * null.
     */
    public Epc(byte[] epc) throws ReaderAppException {
        hex = Crc16.bytesToHex(epc);
        data = epc.clone();
        tid = null;
    }

    /**
     * All three arrays must be non-null, because each one is cloned.
     */
    public Epc(byte[] tidall, byte[] epc, byte[] extra) {
        tid = tidall.clone();
        data = epc.clone();
        // extra is copied but not kept
        byte[] extraCopy = extra.clone();
        hex = Crc16.bytesToHex(epc);
    }


    /**
     * With clone false, data shares the caller's array, but hex is computed once and does not
     * follow later changes.
     */
    public static Epc fromRaw(byte[] epc, boolean clone) {
        Epc epc_ = new Epc();
        epc_.hex = Crc16.bytesToHexChars(epc);
        epc_.data = clone ? epc.clone() : epc;
        epc_.tid = null;
        return epc_;
    }

    public String getHex(){
        return hex;
    }
}

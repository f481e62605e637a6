/*
 * Mutable record of one tag read, holding the EPC, per-read radio values and optional memory bank
 * contents, all null until filled. toTagReadData converts it into the service library's
 * TagReadData. It logs and returns null when the EPC is missing or that conversion throws.
 */
package app.rfid.reader.tag;

import app.rfid.device.log.Log2;
import app.reader.ReaderAppException;

import com.honeywell.rfidservice.rfid.TagReadData;

public class TagData {
    public byte[] epc = null;
    // Base information
    public int antennaPort;
    public short pc;
    public int channel;
    public float phase;
    public int rssi;
    public byte[] tid = null;
    public byte[] userData = null;
    public byte[] reservedData = null;
    public byte[] accessData = null;
    public byte[] extraData = null;
    public byte[] lockData = null;
    public byte[] killData = null;
    public byte[] bankData = null;
    public byte[] bankInfoData = null;

    /**
     * Set when the object is created, not when its fields are filled.
     */
    public long timestamp = System.currentTimeMillis();
    public int flags = 0;

    public TagReadData toTagReadData() {

        if (this.epc == null) {
            Log2.logMessage("TagData", "EPC is null");
            return null;
        }

        TagReadData tag = null;
        try {
            tag = new TagReadData(this);
        } catch (ReaderAppException e) {
            Log2.logException(e);
            return null;
        }

        return tag;
    }
}

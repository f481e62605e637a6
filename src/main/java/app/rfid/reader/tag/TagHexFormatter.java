/*
 * Renders the byte fields of a TagData as one hex string, computed once in the constructor and
 * stored in hexDump. Later changes to the TagData are not reflected until buildHexString is called
 * again.
 */
package app.rfid.reader.tag;

import com.honeywell.rfidservice.utils.ByteUtils;

public class TagHexFormatter {
    public String hexDump;
    public TagData tagData;

    /**
     * Holds the TagData by reference rather than copying it.
     */
    public TagHexFormatter(TagData tagData) {
        this.tagData = tagData;
        buildHexString();
    }

    // Hex of each bank joined by ';', a missing bank leaves its slot empty
    public final void buildHexString() {
        TagData tagData = this.tagData;
        // Nine fields are joined by eight separators, so a tag with only an EPC yields the EPC hex
        // followed by eight semicolons; bankInfoData is not included.
        this.hexDump = new StringBuilder()
                .append(tagData.epc == null ? "" : ByteUtils.bytes2HexStr_v3(tagData.epc)).append(";")
                .append(tagData.tid == null ? "" : ByteUtils.bytes2HexStr_v3(tagData.tid)).append(";")
                .append(tagData.userData == null ? "" : ByteUtils.bytes2HexStr_v3(tagData.userData)).append(";")
                .append(tagData.reservedData == null ? "" : ByteUtils.bytes2HexStr_v3(tagData.reservedData)).append(";")
                .append(tagData.accessData == null ? "" : ByteUtils.bytes2HexStr_v3(tagData.accessData)).append(";")
                .append(tagData.extraData == null ? "" : ByteUtils.bytes2HexStr_v3(tagData.extraData)).append(";")
                .append(tagData.lockData == null ? "" : ByteUtils.bytes2HexStr_v3(tagData.lockData)).append(";")
                .append(tagData.killData == null ? "" : ByteUtils.bytes2HexStr_v3(tagData.killData)).append(";")
                .append(tagData.bankData == null ? "" : ByteUtils.bytes2HexStr_v3(tagData.bankData))
                .toString();
    }
}

/*
 * Extends the library's DefaultCommunication with a frame scanner. parseFrame copies a window of
 * received bytes, transceive searches that copy for a frame that starts with 0xFF, has 3 at offset
 * 2 and passes its CRC, and parseFrame then shifts the result back into buffer coordinates.
 * readRawBlock builds a fixed 32-byte block for index 0 only. Apart from getConnection, the
 * overridden reader operations return false, null, zero or empty arrays without using the
 * communicator given to the constructor, and acceptFrame rejects every frame.
 */
package app.rfid.reader;

import app.rfid.ChipType;
import app.rfid.CommunicationException;
import rfid.comm.RawCommunicator;
import app.rfid.listener.OperationListener;
import com.honeywell.rfidservice.readers.base.DefaultCommunication;
import com.honeywell.rfidservice.rfid.AntennaPower;
import com.honeywell.rfidservice.rfid.BankInfo;
import com.honeywell.rfidservice.rfid.Gen2;
import com.honeywell.rfidservice.rfid.Region;
import com.honeywell.rfidservice.rfid.RegionV2;
import com.honeywell.rfidservice.rfid.TagAdditionData;
import com.honeywell.rfidservice.rfid.TagReadData;
import com.honeywell.rfidservice.rfid.TagReadOption;
import com.honeywell.rfidservice.rfid.WorkMode;
import com.honeywell.rfidservice.utils.ByteUtils;

import java.util.List;

/**
 * Reports ChipType.SILION and finds frames by start byte and CRC in transceive.
 */
public class ProtocolCommunication extends DefaultCommunication {

    // CRC-16 (polynomial 0x1021) lookup table, one entry per nibble
    public static int[] crcTable = new int[]{
            0x0000, 0x1021, 0x2042, 0x3063, 0x4084, 0x50a5, 0x60c6, 0x70e7,
            0x8108, 0x9129, 0xa14a, 0xb16b, 0xc18c, 0xd1ad, 0xe1ce, 0xf1ef
    };

    /**
     * Returns the first matching frame with its start and its total length len+7: start byte,
     * length byte, three header bytes, len payload bytes and two CRC bytes. Example: a valid frame
     * with len 4 at index 2 of a 13-byte buffer gives start 2 and length 11.
     */
    public FrameResult transceive(byte[] buf) {
        int i, crc, len;
        // The last start tried is buf.length - 4, so a 0xFF in the final three bytes is never
        // tested here and instead falls through to the leftover result at the end.
        for (i = 0; i < buf.length - 3; i++) {
                if ((byte) 0xFF == buf[i]) {
                len = buf[i + 1] & 0xFF;
                // If the declared length runs past the end, the scan stops at once and returns an
                // incomplete result from i to the end, so the caller can wait for more bytes.
                // Example: len 4 with only 9 bytes left gives start i and length 9. Later
                // candidates are not examined.
                if (buf.length - i < len + 7) {
                    FrameResult ret = new FrameResult();
                    ret.complete = false;
                    ret.start = i;
                    ret.length = buf.length - i;
                    return ret;
                }
                // The CRC starts over at 0xFFFF for each candidate start.
                crc = 0xFFFF;
                // CRC over length byte, header bytes and payload, high nibble first
                for (int j = i + 1; j < i + len + 5; j++) {
                    // Masking with 0xF takes a single nibble even though buf[j] is a signed byte.
                    // Masking with 0xFFFF keeps crc within 16 bits, so crc >> 12 and partial >> 12
                    // always index 0..15 in the table.
                    int partial = (crcTable[crc >> 12] ^ (crc << 4 | buf[j] >> 4 & 0xF)) & 0xFFFF;
                    crc = (crcTable[partial >> 12] ^ (partial << 4 | buf[j] >> 0 & 0xF)) & 0xFFFF;
                }
                // The computed CRC, cast to short, is compared with the two bytes just after the
                // payload. If they differ, or if byte i+2 is not 3, the loop moves on to i+1.
                if ((short) crc == ByteUtils.bytes2Short(buf, i + 5 + len, true)) {
                    if (3 == buf[i + 2]) {
                        FrameResult ret = new FrameResult();
                        ret.complete = true;
                        ret.start = i;
                        ret.length = len + 7;
                        return ret;
                    }
                }
            }
        }
        // No frame was found: i is where the loop stopped, max(0, buf.length - 3). Example: 10
        // bytes with no match give start 7 and length 3, so the last three bytes stay unconsumed.
        FrameResult ret = new FrameResult();
        ret.complete = false;
        ret.start = i;
        ret.length = (buf.length - i);
        return ret;
    }

    public ProtocolCommunication(RawCommunicator rawCommunicator) {
        super(rawCommunicator);
    }

    /**
     * Rejects every frame, whatever its position or length.
     */
    @Override
    public boolean acceptFrame(byte[] buffer, int position, int length) {
        return false;
    }

    @Override
    public byte[] readRawBlock(int gtin) {
        // Only index 0 yields a block: 32 bytes with 0xFF at position 0 and zeros elsewhere, after
        // which positions 27 to 31 are overwritten from mac. Any other index returns null.
        if (gtin == 0){
            byte[] bytes = new byte[32];
            for (int i = 0; i < bytes.length; i++) {
                {
                    if (i == 0){
                        bytes[i] = (byte)0xff;
                    }else{
                        bytes[i] = (byte)0x00;
                    }
                }
            }
            byte[] mac = new byte[5];
            mac[0] = (byte)0xff;
            mac[1] = (byte)0x00;
            mac[2] = (byte)0x03;
            mac[3] = (byte)0x1d;
            mac[4] = (byte)0x0c;
            // 27 + 5 = 32, so mac fills exactly the last five bytes of the block.
            for (int i = 0; i < mac.length; i++) {
                bytes[i + 27] = mac[i];
            }
            return bytes;
        }
        return null;
    }

    @Override
    public FrameResult parseFrame(byte[] bytes, int offset, int length) {
        // transceive sees only the copied window, so its start is relative to offset; adding
        // offset converts it back, e.g. offset 4 and copy start 2 give start 6. The length is a
        // count and needs no shift.
        FrameResult result = transceive(java.util.Arrays.copyOfRange(bytes, offset, offset + length));
        result.start += offset;
        return result;
    }

    @Override
    public boolean read(TagReadOption tagReadOption) {
        return false;
    }

    @Override
    public boolean read(TagAdditionData tagAdditionData, TagReadOption tagReadOption) {
        return false;
    }

    @Override
    public boolean readTagWithBank(BankInfo bankInfo, TagAdditionData tagAdditionData, TagReadOption tagReadOption) {
        return false;
    }

    @Override
    public boolean readTagWithBanks(BankInfo bankInfo, BankInfo bankInfo1, TagReadOption tagReadOption) {
        return false;
    }

    @Override
    public boolean killTag(String pwd, String target) {
        return false;
    }

    @Override
    public boolean lockTag(String pwd, Gen2.LockBank bank, Gen2.LockType type, String target) throws CommunicationException {
        return false;
    }

    @Override
    public String readTagData(String pwd, int bank, int offset,  int count, String target) throws CommunicationException {
        return null;
    }

    @Override
    public int writeTagData(String pwd, int bank, int offset, String data, String target) throws CommunicationException {
        return 0;
    }

    @Override
    public boolean setWorkMode(WorkMode mode) {
        return false;
    }

    @Override
    public boolean selectTag(String operationId, OperationListener operationListener, boolean continuous) {
        return false;
    }

    @Override
    public boolean deselectTag(String operationId, OperationListener operationListener, boolean isOffline) {
        return false;
    }

    @Override
    public boolean stopRead() {
        return false;
    }

    /**
     * Both syncRead overloads return an empty array rather than null, so a caller can iterate the
     * result directly.
     */
    @Override
    public TagReadData[] syncRead(int duration) {
        return new TagReadData[0];
    }

    @Override
    public TagReadData[] syncRead(TagAdditionData tagAddition, int duration) {
        return new TagReadData[0];
    }

    @Override
    public ChipType getConnection()  {
        return ChipType.SILION;
    }

    /**
     * The region queries return empty arrays, setRegion returns false and getRegion returns null.
     */
    @Override
    public RegionV2[] getSupportRegions() {
        return new RegionV2[0];
    }

    @Override
    public RegionV2[] getAllRegions() {
        return new RegionV2[0];
    }

    @Override
    public boolean setRegion(Region region) {
        return false;
    }

    @Override
    public Region getRegion() throws CommunicationException {
        return null;
    }

    @Override
    public int getProfile() throws CommunicationException {
        return 0;
    }

    @Override
    public boolean setProfile(int i) {
        return false;
    }

    /**
     * Frequency-hop queries return empty arrays and setFreqHopTable returns false.
     */
    @Override
    public int[] getFreqHopTable() throws CommunicationException {
        return new int[0];
    }

    @Override
    public int[] getEntireFreqHopTable(Region region) throws CommunicationException {
        return new int[0];
    }

    @Override
    public boolean setFreqHopTable(List<Integer> list) {
        return false;
    }

    @Override
    public AntennaPower[] getAntennaPower() {
        return new AntennaPower[0];
    }

    @Override
    public boolean setAntennaPower(AntennaPower[] antennaPowerArr) {
        return false;
    }

    /**
     * setQ, setSession and setTarget return false, and getSession returns null.
     */
    @Override
    public boolean setQ(int qValue) {
        return false;
    }

    @Override
    public boolean setSession(Gen2.Session session) {
        return false;
    }

    @Override
    public Gen2.Session getSession() {
        return null;
    }

    @Override
    public boolean setTarget(int target) {
        return false;
    }

    /**
     * Both version queries return null, not an empty string.
     */
    @Override
    public String getHardwareVersion() {
        return null;
    }

    @Override
    public String getSoftwareVersion() {
        return null;
    }

    /**
     * Returns 0 without querying the module.
     */
    @Override
    public float getTemperature() throws CommunicationException {
        return 0;
    }
}

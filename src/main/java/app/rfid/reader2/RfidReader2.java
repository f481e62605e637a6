/*
 * Declares the reader operations the service reaches through RfidReader: version and temperature
 * queries, region, session, profile, Q and target settings, starting and stopping inventory with
 * optional extra data or options, masked and timed reads, kill, lock, read and write of a tag's
 * memory by EPC, the frequency hop table and antenna power. Several of the setters and all the
 * read starters report success as a boolean rather than by throwing.
 */
package app.rfid.reader2;

import com.honeywell.rfidservice.rfid.AntennaPower;
import com.honeywell.rfidservice.rfid.Gen2;
import com.honeywell.rfidservice.rfid.OnTagReadListener;
import com.honeywell.rfidservice.rfid.Region;
import com.honeywell.rfidservice.rfid.RfidReaderException;
import com.honeywell.rfidservice.rfid.TagAdditionData;
import com.honeywell.rfidservice.rfid.TagReadData;
import com.honeywell.rfidservice.rfid.TagReadOption;

import java.util.List;

/**
 * What every reader offers: RfidReader forwards each call to the reader it wraps (a Silion BLE or
 * serial reader, or an AbstractRfidReader over the E710 core).
 */
public interface RfidReader2 {
    String getHardwareVersion() throws RfidReaderException;

    String getSoftwareVersion() throws RfidReaderException;

    Region getRegion() throws RfidReaderException;

    void setRegion(Region region) throws RfidReaderException;

    void setRegion(String region) throws RfidReaderException;

    void setSession(Gen2.Session session) throws RfidReaderException;

    Gen2.Session getSession() throws RfidReaderException;

    boolean read();

    boolean read(TagReadOption option);

    boolean read(TagAdditionData data);

    boolean read(TagAdditionData data, TagReadOption option);

    boolean stopRead();

    float getTemperature() throws RfidReaderException;

    int getProfile() throws RfidReaderException;

    void setProfile(int profile) throws RfidReaderException;

    /**
     * RfidService calls this on its RfidReader when the last reader reference is dropped and on
     * destroy; attachRawReader calls it on a raw reader when it is replaced by a different one.
     */
    void release();

    /**
     * RfidService.attachRawReader registers its single RfidServiceCallback here on every raw
     * reader it wraps, which is how tag batches and locate events get back to the service.
     */
    void setTagReadListener(TagReadListener listener);

    void removeTagReadListener(TagReadListener listener);

    void setOnTagReadListener(OnTagReadListener listener);

    void removeOnTagReadListener(OnTagReadListener listener);

    boolean readWithMaskEPC(String maskEPC, int target);

    boolean readWithMaskEPC(String maskEPC, int target, TagAdditionData addition);

    /**
     * The EPC set here is the one locating follows; getLocateEPC reads it back.
     */
    void setLocateEPC(String epc);

    String getLocateEPC();

    Region[] getAllRegions();

    Region[] getSupportRegions();

    void killTag(String epc, String accessPassword) throws RfidReaderException;

    void lockTag(String epc, Gen2.LockBank bank, Gen2.LockType lockType, String accessPassword) throws RfidReaderException;

    String readTagData(String epc, int bank, int address, int wordCount, String accessPassword) throws RfidReaderException;

    void writeTagData(String epc, int bank, int address, String data, String accessPassword) throws RfidReaderException;

    TagReadData[] syncRead(int timeoutMs);

    TagReadData[] syncRead(TagAdditionData data, int timeoutMs);

    boolean setQ(int q);

    int[] getFreqHopTable() throws RfidReaderException;

    void setFreqHopTable(List<Integer> frequencies) throws RfidReaderException;

    AntennaPower[] getAntennaPower() throws RfidReaderException;

    void setAntennaPower(AntennaPower[] power) throws RfidReaderException;

    /** The Silion readers have no work mode: false. */
    default boolean setWorkMode(Gen2.Session session, int q, int inventoryFlag, int baseBandSpeed) {
        return false;
    }

    boolean setTarget(int target);

    int[] getEntireFreqHopTable(Region region);
}

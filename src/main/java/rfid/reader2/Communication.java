/*
 * Reader-level operations contract covering the connection lifecycle, inventory reads in async and
 * sync forms, tag select, read, write, lock and kill, and radio settings such as region, hop
 * table, antenna power, session, Q and profile. Most operations report success as a boolean, while
 * some throw CommunicationException. setFlags and startRead throw "Not Support" unless an
 * implementation overrides them.
 */
package rfid.reader2;

import app.rfid.ChipType;
import app.rfid.CommunicationException;
import app.rfid.listener.FrameHandler;
import app.rfid.listener.OperationListener;
import app.rfid.listener.TagReadListener;

import com.honeywell.rfidservice.rfid.AntennaPower;
import com.honeywell.rfidservice.rfid.BankInfo;
import com.honeywell.rfidservice.rfid.Gen2;
import com.honeywell.rfidservice.rfid.Region;
import com.honeywell.rfidservice.rfid.RegionV2;
import com.honeywell.rfidservice.rfid.TagAdditionData;
import com.honeywell.rfidservice.rfid.TagReadData;
import com.honeywell.rfidservice.rfid.TagReadOption;
import com.honeywell.rfidservice.rfid.WorkMode;
import com.honeywell.rfidservice.readers.base.DefaultCommunication;

import java.util.List;

public interface Communication {
    /**
     * Returns the FrameResult type from DefaultCommunication, not the nested class declared at the
     * end of this interface.
     */
    DefaultCommunication.FrameResult transceive(byte[] cmd);

    boolean setTarget(int target);

    boolean read(TagReadOption opt);

    boolean read(TagAdditionData additionData, TagReadOption opt);

    boolean selectTag(String epc, OperationListener listener, boolean sync);

    boolean deselectTag(String epc, OperationListener listener, boolean sync);

    void setStateListener(TagReadListener listener);

    RegionV2[] getAllRegions();

    boolean setProfile(int profile);

    boolean stopRead();

    boolean detach();

    /**
     * Deprecated along with setRegion and getEntireFreqHopTable; RegionV2 arrays come from
     * getAllRegions and getSupportRegions.
     */
    @Deprecated
    Region getRegion() throws CommunicationException;

    byte[] readRawBlock(int address);

    boolean killTag(String accessPassword, String killPassword);

    boolean attach();

    boolean setAntennaPower(AntennaPower[] power);

    TagReadData[] syncRead(int timeOut);

    TagReadData[] syncRead(TagAdditionData additionData, int timeOut);

    boolean readTagWithBanks(BankInfo rawBanks, BankInfo additionData, TagReadOption readOption);

    boolean readTagWithBank(BankInfo rawBank, TagAdditionData additionData, TagReadOption readOption);

    @Deprecated
    int[] getEntireFreqHopTable(Region region) throws CommunicationException;

    String getSoftwareVersion();

    ChipType getConnection();

    AntennaPower[] getAntennaPower();

    /**
     * The default rejects the call with an exception instead of returning false, so callers must
     * catch CommunicationException.
     */
    default boolean setFlags(int opFlags, int chipFlags) throws CommunicationException {
        throw new CommunicationException("Not Support");
    }

    void connect() throws CommunicationException;

    void disconnect() throws CommunicationException;

    boolean lockTag(String epc, Gen2.LockBank bank, Gen2.LockType type, String accessPwd) throws CommunicationException;

    boolean setSession(Gen2.Session session);

    /**
     * Unlike read, which reports success as a boolean, the default here always throws.
     */
    default void startRead() throws CommunicationException {
        throw new CommunicationException("Not Support");
    }

    /**
     * Returns an int result, whereas readTagData returns the data as a String.
     */
    int writeTagData(String epc, int type, int address, String data, String accessPassword) throws CommunicationException;

    int[] getFreqHopTable() throws CommunicationException;

    boolean setFreqHopTable(List<Integer> table);

    boolean setWorkMode(WorkMode workMode);

    @Deprecated
    boolean setRegion(Region region);

    /**
     * Listeners added here receive raw frame callbacks through FrameHandler, separately from the
     * TagReadListener set by setStateListener.
     */
    void addListener(FrameHandler listener);

    void removeListener(FrameHandler listener);

    String getHardwareVersion();

    /**
     * 温度值
     */
    float getTemperature() throws CommunicationException;

    RegionV2[] getSupportRegions();

    boolean setQ(int q);

    int getProfile() throws CommunicationException;

    String readTagData(String epc, int type, int address, int length, String accessPassword) throws CommunicationException;

    Gen2.Session getSession();

    void release();

    /**
     * Mutable outcome holder with a success flag and retry and error counts, starting at false and
     * zero.
     */
    class FrameResult {
        public boolean succeeded = false;
        public int retryCount = 0;
        public int errorCount = 0;
    }
}

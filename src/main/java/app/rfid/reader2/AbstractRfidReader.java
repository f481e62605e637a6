/*
 * Adapts the core reader, app.rfid.RfidReader2, to the service's reader interface. Most calls pass
 * straight to core, with CommunicationException and false results turned into RfidReaderException.
 * Tag batches flow from the core through coreListener, which runs filterLocated and hands what
 * remains to the registered OnTagReadListeners; sync reads go through the same filter. While
 * locateEpc is non-empty, a batch is cut to the matching tag and that tag's RSSI goes to
 * tagReadCallback, and setLocateEPC and stopRead keep LocateHelper in step. Subclasses create the
 * core from the connection type and their arguments, close the transport on release, and store hop
 * tables once setRegion or setFreqHopTable succeeds.
 */
package app.rfid.reader2;

import android.content.Context;

import app.rfid.ChipType;
import app.rfid.CommunicationException;
import app.rfid.device.DeviceInfo;
import app.rfid.device.reader.FreqTables;
import app.rfid.device.reader.LocateHelper;
import app.rfid.listener.OperationListener;

import com.honeywell.rfidservice.RfidService.RfidServiceCallback;
import com.honeywell.rfidservice.rfid.AntennaPower;
import com.honeywell.rfidservice.rfid.Gen2;
import com.honeywell.rfidservice.rfid.OnTagReadListener;
import com.honeywell.rfidservice.rfid.Region;
import com.honeywell.rfidservice.rfid.RegionV2;
import com.honeywell.rfidservice.rfid.RfidReaderException;
import com.honeywell.rfidservice.rfid.TagAdditionData;
import com.honeywell.rfidservice.rfid.TagReadData;
import com.honeywell.rfidservice.rfid.TagReadOption;
import com.honeywell.rfidservice.rfid.WorkMode;

import java.util.ArrayList;
import java.util.List;

/**
 * A reader over the probing core (app.rfid.RfidReader2): subclasses build the core from their
 * connection arguments and say how the hop table is kept in the sled's flash. While a locate EPC is
 * set, tag batches are cut down to that tag and its RSSI goes to the service callback.
 */
public abstract class AbstractRfidReader implements RfidReader2 {
    /**
     * Built once by createCore in the constructor; every delegating method goes to it.
     */
    public final app.rfid.RfidReader2 core;
    /**
     * Opaque value kept for callers; this class only stores and returns it.
     */
    public Object userData;
    /**
     * The service callback. filterLocated and setLocateEPC cast it to RfidServiceCallback, so any
     * listener set here must be one.
     */
    public TagReadListener tagReadCallback;
    /**
     * Hex EPC of the tag being located; empty means no locate is active. It is never null, since
     * setLocateEPC maps null to empty.
     */
    public String locateEpc = "";
    /**
     * Guarded by its own monitor; coreListener copies it before dispatching.
     */
    public final List<OnTagReadListener> onTagReadListeners = new ArrayList<>();

    /** The core reports each batch here; it goes on, filtered while locating, to the listeners. */
    public final app.rfid.listener.TagReadListener coreListener = new app.rfid.listener.TagReadListener() {
        @Override
        public void onTagRead(TagReadData[] tags) {
            // Filtering happens first, so onTagsRead and the locate RSSI are reported even when no
            // listener is registered.
            TagReadData[] out = filterLocated(tags);
            List<OnTagReadListener> listeners;
            synchronized (onTagReadListeners) {
                // The snapshot lets listeners be added or removed during dispatch, and the
                // listeners are called outside the lock.
                listeners = new ArrayList<>(onTagReadListeners);
            }
            // Empty batches, such as a locate batch without the target tag, reach no listener.
            if (out.length > 0) {
                for (OnTagReadListener listener : listeners) {
                    listener.onTagRead(out);
                }
            }
        }
    };

    public AbstractRfidReader(Context context, BleReader.ConnectionType type, Object... args) {
        // The connection type is put in front of the arguments, so (type, a, b) becomes [type, a,
        // b].
        Object[] all = new Object[args.length + 1];
        all[0] = type;
        System.arraycopy(args, 0, all, 1, args.length);
        // createCore runs inside this constructor, before the subclass's field initializers and
        // constructor body, so it may rely only on its arguments. The listener is attached once
        // the core exists and is removed again in release.
        this.core = createCore(all);
        this.core.addOnTagReadListener(coreListener);
    }

    public abstract app.rfid.RfidReader2 createCore(Object... args);

    public abstract void closeTransport();

    public abstract boolean readAsync(String path, OperationListener callback, boolean force);

    /**
     * Stores the given hop table in the sled's flash. It is called only after the core has
     * accepted the region or the table.
     */
    public abstract void persistFreqTable(List<Integer> frequencies);

    /** One bit of the flash bitmap per entry. */
    public static int[] frequencyTable(ChipType type) {
        // Returns FreqTables.allFreqs itself, the same array for every chip type. The flash
        // bitmap's bit order follows this array, so callers must not change it.
        return FreqTables.allFreqs;
    }

    public Object getUserData() {
        return userData;
    }

    public void setUserData(Object userData) {
        this.userData = userData;
    }

    public final TagReadData[] filterLocated(TagReadData[] tags) {
        // Without a locate EPC, a non-empty batch is announced through onTagsRead and returned
        // unchanged, and null becomes an empty array.
        if (tags == null || locateEpc.isEmpty()) {
            if (tags != null && tags.length > 0 && tagReadCallback != null) {
                ((RfidServiceCallback) tagReadCallback).onTagsRead();
            }
            return tags == null ? new TagReadData[0] : tags;
        }
        // While locating, only the first tag whose EPC hex equals locateEpc exactly, case
        // included, is kept: its RSSI is reported and it is returned alone. A batch without that
        // tag gives an empty array.
        for (TagReadData tag : tags) {
            if (locateEpc.equals(tag.getEpcHexStr())) {
                if (tagReadCallback != null) {
                    ((RfidServiceCallback) tagReadCallback).onLocateRssi(tag.getRssi());
                }
                return new TagReadData[]{tag};
            }
        }
        return new TagReadData[0];
    }

    @Override
    public String getHardwareVersion() {
        return core.getHardwareVersion();
    }

    @Override
    public String getSoftwareVersion() {
        return core.getSoftwareVersion();
    }

    @Override
    public Region getRegion() throws RfidReaderException {
        try {
            return core.getRegion();
        } catch (CommunicationException e) {
            throw new RfidReaderException(e.getMessage());
        }
    }

    /** The region's hop table is kept in the sled's flash with the region's index. */
    @Override
    public void setRegion(Region region) throws RfidReaderException {
        // The core is set first; the region index and the hop table are stored only if the core
        // accepted the region.
        if (!core.setRegion(region)) {
            throw new RfidReaderException("Failed to set region " + region);
        }
        // DeviceInfo.mode holds the region's index in Region.
        DeviceInfo.mode = Region.indexOf(region);
        List<Integer> table = new ArrayList<>();
        // The stored table is FreqTables' list for the region. It is empty for a region with no
        // known band.
        for (int f : FreqTables.getFreqs(region)) {
            table.add(f);
        }
        persistFreqTable(table);
    }

    @Override
    public void setRegion(String region) throws RfidReaderException {
        setRegion(Region.get(region));
    }

    @Override
    public void setSession(Gen2.Session session) throws RfidReaderException {
        if (!core.setSession(session)) {
            throw new RfidReaderException("Failed to set session " + session);
        }
    }

    @Override
    public Gen2.Session getSession() {
        return core.getSession();
    }

    /**
     * Asks for every per-tag field except tag data; read(TagAdditionData) adds data on top.
     */
    public static TagReadOption fullOption() {
        TagReadOption option = new TagReadOption();
        option.setReadCount(true);
        option.setRssi(true);
        option.setFrequency(true);
        option.setAntennaId(true);
        option.setTimestamp(true);
        option.setProtocol(true);
        return option;
    }

    @Override
    public boolean read() {
        return read(fullOption());
    }

    @Override
    public boolean read(TagReadOption option) {
        return core.startRead(option);
    }

    @Override
    public boolean read(TagAdditionData data) {
        TagReadOption option = fullOption();
        option.setData(true);
        return read(data, option);
    }

    @Override
    public boolean read(TagAdditionData data, TagReadOption option) {
        return core.readTagWithData(data, option);
    }

    @Override
    public boolean stopRead() {
        // LocateHelper's locate state is cleared only when a locate EPC is set and a callback
        // exists. locateEpc itself stays, so later batches are still filtered.
        if (!locateEpc.isEmpty() && tagReadCallback != null) {
            LocateHelper.stopLocate();
        }
        return core.stopRead();
    }

    @Override
    public float getTemperature() throws RfidReaderException {
        try {
            return core.getTemperature();
        } catch (CommunicationException e) {
            throw new RfidReaderException(e.getMessage());
        }
    }

    @Override
    public int getProfile() throws RfidReaderException {
        try {
            return core.getProfile();
        } catch (CommunicationException e) {
            throw new RfidReaderException(e.getMessage());
        }
    }

    @Override
    public void setProfile(int profile) throws RfidReaderException {
        if (!core.setProfile(profile)) {
            throw new RfidReaderException("Failed to set profile " + profile);
        }
    }

    @Override
    public void release() {
        // The listener is removed before the core is released, so no batch reaches the listeners
        // during teardown. The transport is closed after the core.
        core.removeOnTagReadListener(coreListener);
        core.release();
        closeTransport();
        tagReadCallback = null;
    }

    @Override
    public void setTagReadListener(TagReadListener listener) {
        // Only one callback is kept, and setting another replaces it.
        this.tagReadCallback = listener;
    }

    @Override
    public void removeTagReadListener(TagReadListener listener) {
        // Clears the callback only if the given listener is the current one.
        if (this.tagReadCallback == listener) {
            this.tagReadCallback = null;
        }
    }

    @Override
    public void setOnTagReadListener(OnTagReadListener listener) {
        synchronized (onTagReadListeners) {
            // Each listener is added at most once.
            if (!onTagReadListeners.contains(listener)) {
                onTagReadListeners.add(listener);
            }
        }
    }

    @Override
    public void removeOnTagReadListener(OnTagReadListener listener) {
        synchronized (onTagReadListeners) {
            onTagReadListeners.remove(listener);
        }
    }

    /** The mask selects the tags (a filter on the EPC) before the inventory starts. */
    @Override
    public boolean readWithMaskEPC(String maskEPC, int target) {
        // The EPC selection must succeed before the inventory starts; if it fails, nothing is
        // read.
        return core.startOperation(maskEPC, null, true) && read();
    }

    @Override
    public boolean readWithMaskEPC(String maskEPC, int target, TagAdditionData addition) {
        return core.startOperation(maskEPC, null, true) && read(addition);
    }

    @Override
    public void setLocateEPC(String epc) {
        // Null counts as an empty EPC, which ends locating.
        if (epc == null) {
            epc = "";
        }
        // The callback is told before the field changes: an empty EPC stops LocateHelper, and any
        // other EPC calls startLocate. Without a callback, only the field changes.
        if (tagReadCallback != null) {
            if (epc.isEmpty()) {
                LocateHelper.stopLocate();
            } else {
                ((RfidServiceCallback) tagReadCallback).startLocate();
            }
        }
        this.locateEpc = epc;
    }

    @Override
    public String getLocateEPC() {
        return locateEpc;
    }

    public static Region[] toRegions(RegionV2[] regions) {
        // Null gives an empty array; otherwise the entries are converted in order.
        if (regions == null) {
            return new Region[0];
        }
        Region[] out = new Region[regions.length];
        for (int i = 0; i < regions.length; i++) {
            out[i] = regions[i].toRegion();
        }
        return out;
    }

    @Override
    public Region[] getAllRegions() {
        return toRegions(core.getAllRegions());
    }

    @Override
    public Region[] getSupportRegions() {
        return toRegions(core.getSupportRegions());
    }

    @Override
    public void killTag(String epc, String accessPassword) throws RfidReaderException {
        // A false result from the core becomes an exception.
        if (!core.killTag(epc, accessPassword)) {
            throw new RfidReaderException("Failed to kill tag " + epc);
        }
    }

    @Override
    public void lockTag(String epc, Gen2.LockBank bank, Gen2.LockType lockType, String accessPassword) throws RfidReaderException {
        try {
            // A false result and a CommunicationException both end in RfidReaderException.
            if (!core.lockTag(epc, bank, lockType, accessPassword)) {
                throw new RfidReaderException("Failed to lock tag " + epc);
            }
        } catch (CommunicationException e) {
            throw new RfidReaderException(e.getMessage());
        }
    }

    @Override
    public String readTagData(String epc, int bank, int address, int wordCount, String accessPassword) throws RfidReaderException {
        try {
            return core.readTagData(epc, bank, address, wordCount, accessPassword);
        } catch (CommunicationException e) {
            throw new RfidReaderException(e.getMessage());
        }
    }

    @Override
    public void writeTagData(String epc, int bank, int address, String data, String accessPassword) throws RfidReaderException {
        try {
            core.writeTagData(epc, bank, address, data, accessPassword);
        } catch (CommunicationException e) {
            throw new RfidReaderException(e.getMessage());
        }
    }

    @Override
    public TagReadData[] syncRead(int timeoutMs) {
        // The plain sync read uses the core's timed variant. A null result passes through; any
        // other batch goes through filterLocated just as asynchronous batches do, including the
        // callback notices.
        TagReadData[] tags = core.syncReadTimed(timeoutMs);
        return tags == null ? null : filterLocated(tags);
    }

    @Override
    public TagReadData[] syncRead(TagAdditionData data, int timeoutMs) {
        TagReadData[] tags = core.syncRead(data, timeoutMs);
        return tags == null ? null : filterLocated(tags);
    }

    @Override
    public boolean setQ(int q) {
        return core.setQ(q);
    }

    @Override
    public int[] getFreqHopTable() {
        return core.getFreqHopTable();
    }

    @Override
    public void setFreqHopTable(List<Integer> frequencies) throws RfidReaderException {
        // The table is persisted only after the core has accepted it.
        if (!core.setFreqHopTable(frequencies)) {
            throw new RfidReaderException("Failed to set the hop table");
        }
        persistFreqTable(frequencies);
    }

    @Override
    public AntennaPower[] getAntennaPower() {
        return core.getAntennaPower();
    }

    @Override
    public void setAntennaPower(AntennaPower[] power) throws RfidReaderException {
        if (!core.setAntennaPower(power)) {
            throw new RfidReaderException("Failed to set antenna power");
        }
    }

    @Override
    public boolean setWorkMode(Gen2.Session session, int q, int inventoryFlag, int baseBandSpeed) {
        // The four values are passed to the core together as one WorkMode.
        return core.setWorkMode(new WorkMode(session, q, inventoryFlag, baseBandSpeed));
    }

    @Override
    public boolean setTarget(int target) {
        return core.setTarget(target);
    }

    @Override
    public int[] getEntireFreqHopTable(Region region) {
        return core.getEntireFreqHopTable(region);
    }
}

/*
 * Adapts a library reader object (ReaderBase) to the ReaderCommands interface, turning
 * service-level calls into reader parameter reads and writes, inventory starts and stops, and Gen2
 * tag access operations. Most settings go through getParam/setParam with string parameter paths,
 * and tag access first selects antenna 1, sets the access password, builds an EPC filter and then
 * makes up to two attempts. During inventory, startRead applies a read plan and starts the reader;
 * tags then arrive through the library listener installed by setOnTagReadListener and pass through
 * toTagReadData. When a locate EPC is set, toTagReadData keeps only that tag. The locate fields,
 * lastReadTime and emptyRoundCount are shared between these paths. Background reader checks
 * (InventoryWatchdog) are posted to a worker thread created in the constructor, and release must
 * come last because it drops the reader reference.
 */
package com.honeywell.rfidservice.rfid;

import app.ble.gatt.channel.ChannelAdapter;
import app.comm.serial.SerialPort;
import app.rfid.BytesCodec;
import app.rfid.device.DeviceInfo;
import app.rfid.device.log.Log2;
import app.rfid.device.reader.FreqTables;
import app.rfid.reader2.InventoryWatchdog;
import app.rfid.device.reader.LocateHelper;
import app.rfid.reader2.ReaderCommands;
import app.rfid.reader2.TagReadListener;
import app.reader.Password;
import app.reader.AntennaPowerData;
import app.reader.Crc16;
import app.reader.FilterBankType;
import app.reader.FilterSpec;
import app.reader.LockOp;
import app.reader.Protocol;
import app.reader.DynamicQAlgorithm;
import app.reader.QAlgorithm;
import app.reader.TagInfo;
import app.reader.InventoryParams;
import app.reader.MemoryRead;
import app.reader.ReaderAppException;
import app.reader.ReaderBase;
import app.reader.ReaderListener;
import app.reader.Region2;
import app.reader.Session;
import app.reader.Target;
import rfid.ReaderSession;

import android.os.Handler;
import android.os.HandlerThread;

import com.honeywell.aidc.UnsupportedPropertyException;
import com.honeywell.rfidservice.RfidService.RfidServiceCallback;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SilionBleReader extends ReaderCommands {
    public static final byte[] frameHeader = {-1, 15, -86, 77, 111, 100, 117, 108, 101, 116, 101, 99, 104, -86, 49, 0, -37, -69, 49, -88};
    /**
     * Sixteen-entry lookup table used by crc16, indexed by the top four bits of the running CRC.
     */
    public static int[] crcTable = {0, 4129, 8258, 12387, 16516, 20645, 24774, 28903, 33032, 37161, 41290, 45419, 49548, 53677, 57806, 61935};
    public OnTagReadListener onTagReadListener;
    public ReaderListener dataListener;
    /**
     * Time of the last frequency bitmap that writeFreqsToFlash2 accepted; a call less than 50 ms
     * after it is dropped.
     */
    public long lastWritePlanTime;
    public byte[] cmdFrame1;
    public byte[] cmdFrame2;
    public byte[] cmdFrame3;
    /**
     * Library reader that every command is sent through; release sets it to null.
     */
    public ReaderBase silionReader;
    public HandlerThread workerThread;
    /**
     * Runs posted InventoryWatchdog tasks on workerThread so that stopRead and syncRead return
     * without waiting for the check.
     */
    public Handler handler;
    /**
     * Always cast to RfidServiceCallback before it is notified, so a registered listener must
     * implement that type.
     */
    public TagReadListener tagReadCallback;
    /**
     * Kept equal to "locateEpc is non-empty" by setLocateEPC; toTagReadData and startRead branch
     * on it.
     */
    public boolean locating;
    public String locateEpc = "";
    /**
     * Number of consecutive syncRead rounds that returned no tags; it goes back to zero on any
     * tag, and also at five when a watchdog is posted.
     */
    public int emptyRoundCount = 0;
    /**
     * Holds the start time set by startRead until the first tag batch arrives, when it becomes -1;
     * stopRead treats a positive value as "no tags since start".
     */
    public long lastReadTime = 0L;

    /**
     * Registers one library ReaderListener lazily on the first call; later calls only swap
     * onTagReadListener. silionReader must still be set, so this cannot follow release.
     */
    @Override
    public void setOnTagReadListener(OnTagReadListener listener) {
        this.onTagReadListener = listener;
        if (this.dataListener == null) {
            this.dataListener = new ReaderListener() {
                @Override
                public void onDataReceived(TagInfo[] rawTags) {
                    if (rawTags == null) {
                        Log2.error("RfidReader", "=== com.silionmodule.DataListener return null! ===");
                    } else {
                        if (rawTags.length > 0 && SilionBleReader.this.onTagReadListener != null) {
                            SilionBleReader.this.onTagReadListener.onTagRead(SilionBleReader.this.toTagReadData(rawTags));
                            // Marks that tags arrived, so stopRead will not post a watchdog for
                            // this inventory.
                            if (SilionBleReader.this.lastReadTime > 0L) {
                                SilionBleReader.this.lastReadTime = -1L;
                            }
                        }

                        // With no locate EPC set, the callback gets this batch notification on top
                        // of the per-tag ones that toTagReadData sends.
                        if (rawTags.length > 0 && SilionBleReader.this.tagReadCallback != null) {
                            if (SilionBleReader.this.locateEpc == null || SilionBleReader.this.locateEpc.isEmpty()) {
                                ((RfidServiceCallback) SilionBleReader.this.tagReadCallback).onTagsRead();
                            }
                        }
                    }

                }
            };
            this.silionReader.addReadListener(this.dataListener);
        }
    }

    /**
     * Clears the listener whatever the argument is; the library listener stays registered, and
     * later batches are dropped at the null check.
     */
    @Override
    public void removeOnTagReadListener(OnTagReadListener listener) {
        this.onTagReadListener = null;
    }

    /**
     * The worker thread starts at once and the handler is bound to its looper, so watchdog tasks
     * can be posted from the first inventory onward.
     */
    public SilionBleReader(ReaderBase silionReader) {
        this.cmdFrame1 = new byte[]{-1, 23, -86, 77, 111, 100, 117, 108, 101, 116, 101, 99, 104, -86, 4, 12, 0, 0, 0, 1, 0, 0, 5, -36, -100, -69, 63, -28};
        this.cmdFrame2 = new byte[]{-1, 22, -86, 77, 111, 100, 117, 108, 101, 116, 101, 99, 104, -86, 39, 0, 0, 0, 0, 0, 13, -7, 38, -3, -69, -22, -107};
        this.cmdFrame3 = new byte[]{-1, 15, -86, 77, 111, 100, 117, 108, 101, 116, 101, 99, 104, -86, 49, 1, -36, -69, 38, -119};
        this.silionReader = silionReader;
        this.workerThread = new HandlerThread("RfidReader");
        this.workerThread.start();
        this.handler = new Handler(this.workerThread.getLooper());
    }

    /**
     * locating is reset but locateEpc keeps its last value; a later setLocateEPC call would
     * overwrite it.
     */
    @Override
    public void release() {
        this.workerThread.quit();
        this.handler.removeCallbacks((Runnable) null);
        this.silionReader = null;
        this.onTagReadListener = null;
        this.tagReadCallback = null;
        this.locating = false;
    }

    /**
     * Both region lists hold the same 25 entries, and each call returns a new array that the
     * caller may change.
     */
    @Override
    public Region[] getAllRegions() {
        return new Region[]{Region.China, Region.NA, Region.Europe, Region.Algeria, Region.ANZ, Region.Bangladesh, Region.Brazil, Region.BruneiDarussalam, Region.Chile, Region.HongKong, Region.India, Region.Indonesia, Region.Israel, Region.Korea, Region.Malaysia, Region.Peru, Region.Russian, Region.Singapore, Region.SouthAfrica, Region.Taiwan, Region.Thailand, Region.VenezuelaRB, Region.Vietnam, Region.Morocco, Region.Japan};
    }

    @Override
    public Region[] getSupportRegions() {
        return new Region[]{Region.China, Region.NA, Region.Europe, Region.Algeria, Region.ANZ, Region.Bangladesh, Region.Brazil, Region.BruneiDarussalam, Region.Chile, Region.HongKong, Region.India, Region.Indonesia, Region.Israel, Region.Korea, Region.Malaysia, Region.Peru, Region.Russian, Region.Singapore, Region.SouthAfrica, Region.Taiwan, Region.Thailand, Region.VenezuelaRB, Region.Vietnam, Region.Morocco, Region.Japan};
    }

    @Override
    public void setRegion(String homeCode) throws RfidReaderException {
        this.setRegion(Region.get(homeCode));
    }

    /**
     * The band code goes to the reader first. The region index is stored in DeviceInfo.mode before
     * writeFreqsToFlash2 runs, because byte 0 of the saved bitmap is read from it. For NA, Europe
     * and China the hop table is not pushed to the reader, but it is still written to the bitmap.
     */
    @Override
    public void setRegion(Region region) throws RfidReaderException {
        Log2.debug("RfidReader", "setRegion(" + region + ")");
        this.setRegion2(region);
        DeviceInfo.mode = Region.indexOf(region);
        int[] entireTable = FreqTables.getFreqs(region);
        ArrayList<Integer> table = new ArrayList<>();

        for (int freq : entireTable) {
            table.add(freq);
        }

        if(region != Region.NA && region != Region.Europe && region != Region.China) {
            this.doSetFreqHopTable(table);
        }

        this.writeFreqsToFlash2(table);
    }

    /**
     * The bitmap is tagged with the current DeviceInfo.mode, so it is saved under the last region
     * chosen through setRegion.
     */
    @Override
    public void setFreqHopTable(List<Integer> freqs) throws RfidReaderException {
        this.doSetFreqHopTable(freqs);
        this.writeFreqsToFlash2(freqs);
    }

    @Override
    public int[] getEntireFreqHopTable(Region region) {
        return FreqTables.getFreqs(region);
    }

    /**
     * The reader reports an Integer, so the float never has a fractional part.
     */
    @Override
    public float getTemperature() throws RfidReaderException {
        return (float)((Integer)this.getParam("/reader/radio/temperature")).intValue();
    }

    @Override
    public void setProfile(int profile) throws RfidReaderException {
        Log2.info("RfidReader", "setProfile profileId=" + profile);
        this.setParam("/reader/perma_WORKPROFILE", profile);
    }

    @Override
    public int getProfile() throws RfidReaderException {
        return ((Integer)this.getParam("/reader/perma_WORKPROFILE")).intValue();
    }

    @Override
    public void setSession(Gen2.Session session) throws RfidReaderException {
        Log2.info("RfidReader", "setSession Session=" + session);
        this.setParam("/reader/gen2/session", Gen2.Session.toLibrary(session));
    }

    /**
     * Maps 0 to A, 1 to B, 2 to AB and 3 to BA. It returns false only when setParam throws, and
     * the exception is printed, not thrown.
     */
    @Override
    public boolean setTarget(int targetType) {
        try {
            Log2.info("RfidReader", "setTarget target=" + targetType);
            Target target = null;
            switch(targetType) {
                case 0:
                    target = Target.A;
                    break;
                case 1:
                    target = Target.B;
                    break;
                case 2:
                    target = Target.AB;
                    break;
                case 3:
                    target = Target.BA;
            }

            this.setParam("/reader/gen2/target", target);
            return true;
        } catch (RfidReaderException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public Gen2.Session getSession() throws RfidReaderException {
        return Gen2.Session.fromLibrary((Session)this.getParam("/reader/gen2/session"));
    }

    @Override
    public String getHardwareVersion() throws RfidReaderException {
        return (String)this.getParam("/reader/version/hardware");
    }

    @Override
    public String getSoftwareVersion() throws RfidReaderException {
        return (String)this.getParam("/reader/version/software");
    }

    /**
     * Any value other than -1 is passed as a fixed Q. Failures are printed and reported as false.
     */
    @Override
    public boolean setQ(int qValue) {
        try {
            Log2.info("RfidReader", "setQ qValue=" + qValue);
            // -1 selects the reader's automatic Q
            Object q = qValue != -1 ? new QAlgorithm(qValue) : new DynamicQAlgorithm();
            this.setParam("/reader/gen2/q", q);
            return true;
        } catch (RfidReaderException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Null is treated as empty. A non-empty EPC starts locate mode through the callback; an empty
     * one stops it through LocateHelper, but only when a callback is registered. The stored string
     * is later compared with getEpcHexStr by exact equality.
     */
    @Override
    public void setLocateEPC(String epc) {
        if(epc == null) {
            epc = "";
        }

        this.locating = !epc.isEmpty();
        if(this.locating) {
            if(this.tagReadCallback != null) {
                ((RfidServiceCallback)this.tagReadCallback).startLocate();
            }
        } else if(this.tagReadCallback != null) {
            LocateHelper.stopLocate();
        }

        this.locateEpc = epc;
    }

    @Override
    public String getLocateEPC() {
        return this.locateEpc;
    }

    @Override
    public void setTagReadListener(TagReadListener listener) {
        this.tagReadCallback = listener;
    }

    /**
     * Clears the callback only when it is the same instance that was registered.
     */
    @Override
    public void removeTagReadListener(TagReadListener listener) {
        if (this.tagReadCallback == listener) {
            this.tagReadCallback = null;
        }
    }

    /**
     * An empty list sends an empty array to the reader.
     */
    @Override
    public void doSetFreqHopTable(List<Integer> freqs) throws RfidReaderException {
        Log2.debug("RfidReader", "doSetFreqHopTable()    list size = " + freqs.size());
        int[] freqsIntArray = new int[freqs.size()];

        for(int i = 0; i < freqs.size(); ++i) {
            freqsIntArray[i] = freqs.get(i).intValue();
        }

        this.setParam("/reader/region/hopTable", freqsIntArray);
    }

    /**
     * Writes only the band code; DeviceInfo.mode is left unchanged, so getRegion may then choose a
     * region by declaration order.
     */
    @Override
    public void setRegion2(Region region) throws RfidReaderException {
        Log2.debug("RfidReader", "doSetRegion(" + region + ")");
        this.setParam("/reader/region/id", region.rfBand);
    }

    @Override
    public int[] getFreqHopTable() throws RfidReaderException {
        return (int[])this.getParam("/reader/region/hopTable");
    }

    /**
     * Several regions can share one rfBand. If the remembered region has the reported code, it
     * wins; otherwise the first region with that code in declaration order is returned, or Unknown
     * if none has it.
     */
    @Override
    public Region getRegion() throws RfidReaderException {
        Region2 code = (Region2)this.getParam("/reader/region/id");
        // Prefer the region chosen last, since several regions may share one code
        if(DeviceInfo.mode != -1 && DeviceInfo.mode < Region.values().length) {
            Region savedRegion = Region.values()[DeviceInfo.mode];
            if(savedRegion.rfBand == code) {
                return savedRegion;
            }
        }

        Region[] regions = Region.values();
        int count = regions.length;

        for(int i = 0; i < count; ++i) {
            Region r = regions[i];
            if(r.rfBand == code) {
                return r;
            }
        }

        return Region.Unknown;
    }

    /**
     * A null or empty argument sends nothing, so the reader keeps its current powers.
     */
    @Override
    public void setAntennaPower(AntennaPower[] power) throws RfidReaderException {
        Object ap_array = null;
        if(power != null && power.length != 0) {
            ap_array = new AntennaPowerData[power.length];

            for(int ap = 0; ap < power.length; ++ap) {
                AntennaPowerData apd = new AntennaPowerData(power[ap].antennaId, power[ap].readPower, power[ap].writePower);
                ((AntennaPowerData[])ap_array)[ap] = apd;
            }
        } else {
            ap_array = new AntennaPowerData[0];
        }

        if(((AntennaPowerData[])ap_array).length > 0) {
            this.setParam("/reader/perma_ANTNPOWER", ap_array);
        }

    }

    /**
     * Never returns null; if the reader reports nothing, an empty array comes back.
     */
    @Override
    public AntennaPower[] getAntennaPower() throws RfidReaderException {
        Object ap = null;
        AntennaPowerData[] apd_array = (AntennaPowerData[])this.getParam("/reader/perma_ANTNPOWER");
        if(apd_array != null && apd_array.length != 0) {
            ap = new AntennaPower[apd_array.length];

            for(int apd = 0; apd < apd_array.length; ++apd) {
                AntennaPowerData powerData = apd_array[apd];
                AntennaPower antennaPower = new AntennaPower(powerData.antennaId, powerData.readPower, powerData.writePower);
                ((AntennaPower[])ap)[apd] = antennaPower;
            }
        } else {
            ap = new AntennaPower[0];
        }

        return (AntennaPower[])ap;
    }

    /**
     * Requests every metadata field but no memory data. If makeReadPlan2 yields null,
     * applyReadPlan turns it into the single-antenna default.
     */
    @Override
    public boolean read() {
        TagReadOption tagReadOption = new TagReadOption();
        tagReadOption.setReadCount(true);
        tagReadOption.setRssi(true);
        tagReadOption.setFrequency(true);
        tagReadOption.setAntennaId(true);
        tagReadOption.setTimestamp(true);
        tagReadOption.setProtocol(true);
        return this.startRead(this.makeReadPlan2(TagAdditionData.NONE), tagReadOption);
    }

    /**
     * Same as read(), with the data flag added so that the bank chosen by dataType is returned
     * with each tag.
     */
    @Override
    public boolean read(TagAdditionData dataType) {
        TagReadOption tagReadOption = new TagReadOption();
        tagReadOption.setReadCount(true);
        tagReadOption.setRssi(true);
        tagReadOption.setFrequency(true);
        tagReadOption.setAntennaId(true);
        tagReadOption.setTimestamp(true);
        tagReadOption.setProtocol(true);
        tagReadOption.setData(true);
        return this.startRead(this.makeReadPlan2(dataType), tagReadOption);
    }

    @Override
    public boolean read(TagReadOption tagReadOption) {
        return this.startRead(this.makeReadPlan2(TagAdditionData.NONE), tagReadOption);
    }

    @Override
    public boolean read(TagAdditionData dataType, TagReadOption tagReadOption) {
        return this.startRead(this.makeReadPlan2(dataType), tagReadOption);
    }

    /**
     * Returns true only when the library stop call did not throw. A watchdog is posted when no tag
     * batch arrived since startRead and more than 1500 ms passed. For example, a stop 2000 ms
     * after start with no tags posts one; any delivered batch sets lastReadTime to -1 and skips
     * it.
     */
    @Override
    public boolean stopRead() {
        if(this.locating && this.tagReadCallback != null) {
            LocateHelper.stopLocate();
        }

        int err;

        try {
            this.silionReader.stopReading();
            err = 0;
        } catch (ReaderAppException e) {
            err = e.getErrorCode();
        }

        // An inventory that ran long without delivering tags gets checked in the background
        if(this.lastReadTime > 0L && System.currentTimeMillis() - this.lastReadTime > 1500L) {
            this.handler.post(new InventoryWatchdog(this));
        }

        return err == 0;
    }

    /**
     * dataType indexes FilterBankType.values(), so it must be a valid ordinal. The access password
     * is reset to the default after success and after the second failure. The returned words are
     * rendered as hex by Crc16.shortsToHex.
     */
    @Override
    public String readTagData(String epc, int dataType, int startAddr, int dataLen, String key) throws RfidReaderException {
        this.setAntenna(1);
        this.setAccessPassword(key);
        FilterSpec filterSpec = this.buildTagFilter(epc);
        int tryCount = 2;

        while(true) {
            try {
                short[] code = this.silionReader.readTagData(filterSpec, FilterBankType.values()[dataType], startAddr, dataLen);
                this.setAccessPassword((String)null);
                return Crc16.shortsToHex(code);
            } catch (ReaderAppException e) {
                --tryCount;
                if(tryCount < 1) {
                    this.setAccessPassword((String)null);
                    throw new RfidReaderException(e.getErrorMessage());
                }
            }
        }
    }

    /**
     * data is packed into 16-bit words, for example "12AB34CD" becomes 0x12AB, 0x34CD, and they
     * are written from word address wordAddrIndex. The retry and password reset follow
     * readTagData.
     */
    @Override
    public void writeTagData(String epc, int dataType, int wordAddrIndex, String data, String password) throws RfidReaderException {
        this.setAntenna(1);
        this.setAccessPassword(password);
        FilterSpec filter = this.buildTagFilter(epc);
        int tryCount = 2;

        while(true) {
            try {
                this.silionReader.writeTagData(filter, FilterBankType.values()[dataType], wordAddrIndex, hexToShorts(data));
                this.setAccessPassword((String)null);
                return;
            } catch (ReaderAppException e) {
                --tryCount;
                if(tryCount < 1) {
                    this.setAccessPassword((String)null);
                    throw new RfidReaderException(e.getErrorMessage());
                }
            }
        }
    }

    /**
     * Each bank and lock type pair maps to one LockOp constant. An unknown bank clears the
     * password and throws before any tag is accessed.
     */
    @Override
    public void lockTag(String epc, Gen2.LockBank lockBank, Gen2.LockType lockType, String password) throws RfidReaderException {
        Log2.debug("RfidReader", "lockTag()    epc=" + epc + "    bank=" + lockBank + "    type=" + lockType);
        this.setAntenna(1);
        this.setAccessPassword(password);
        FilterSpec filter = this.buildTagFilter(epc);
        LockOp lockOp = null;
        if(lockBank == Gen2.LockBank.ACCESS_PASSWORD) {
            if(Gen2.LockType.UNLOCK == lockType) {
                lockOp = new LockOp(LockOp.ACCESS_UNLOCK);
            } else if(Gen2.LockType.TEMPORARY_LOCK == lockType) {
                lockOp = new LockOp(LockOp.ACCESS_LOCK);
            } else if(Gen2.LockType.PERMANENT_LOCK == lockType) {
                lockOp = new LockOp(LockOp.ACCESS_PERMALOCK);
            }
        } else if(lockBank == Gen2.LockBank.KILL_PASSWORD) {
            if(Gen2.LockType.UNLOCK == lockType) {
                lockOp = new LockOp(LockOp.KILL_UNLOCK);
            } else if(Gen2.LockType.TEMPORARY_LOCK == lockType) {
                lockOp = new LockOp(LockOp.KILL_LOCK);
            } else if(Gen2.LockType.PERMANENT_LOCK == lockType) {
                lockOp = new LockOp(LockOp.KILL_PERMALOCK);
            }
        } else if(lockBank == Gen2.LockBank.EPC) {
            if(Gen2.LockType.UNLOCK == lockType) {
                lockOp = new LockOp(LockOp.EPC_UNLOCK);
            } else if(Gen2.LockType.TEMPORARY_LOCK == lockType) {
                lockOp = new LockOp(LockOp.EPC_LOCK);
            } else if(Gen2.LockType.PERMANENT_LOCK == lockType) {
                lockOp = new LockOp(LockOp.EPC_PERMALOCK);
            }
        } else if(lockBank == Gen2.LockBank.TID) {
            if(Gen2.LockType.UNLOCK == lockType) {
                lockOp = new LockOp(LockOp.TID_UNLOCK);
            } else if(Gen2.LockType.TEMPORARY_LOCK == lockType) {
                lockOp = new LockOp(LockOp.TID_LOCK);
            } else if(Gen2.LockType.PERMANENT_LOCK == lockType) {
                lockOp = new LockOp(LockOp.TID_PERMALOCK);
            }
        } else {
            if(lockBank != Gen2.LockBank.USER) {
                this.setAccessPassword((String)null);
                throw new RfidReaderException("Wrong Bank");
            }

            if(Gen2.LockType.UNLOCK == lockType) {
                lockOp = new LockOp(LockOp.USER_UNLOCK);
            } else if(Gen2.LockType.TEMPORARY_LOCK == lockType) {
                lockOp = new LockOp(LockOp.USER_LOCK);
            } else if(Gen2.LockType.PERMANENT_LOCK == lockType) {
                lockOp = new LockOp(LockOp.USER_PERMALOCK);
            }
        }

        int tryCount = 2;

        while(true) {
            try {
                this.silionReader.lockTag(filter, lockOp);
                this.setAccessPassword((String)null);
                return;
            } catch (ReaderAppException e) {
                --tryCount;
                if(tryCount < 1) {
                    this.setAccessPassword((String)null);
                    throw new RfidReaderException(e.getErrorMessage());
                }
            }
        }
    }

    /**
     * The kill password is the first four bytes of the hex string, packed big-endian: "12345678"
     * gives 0x12345678. Extra bytes are ignored and fewer than four are rejected. The access
     * password is not touched here.
     */
    @Override
    public void killTag(String epc, String password) throws RfidReaderException {
        this.setAntenna(1);
        FilterSpec filterSpec = this.buildTagFilter(epc);
        byte[] passwordBytes = hexToBytes(password);
        if(passwordBytes.length < 4) {
            throw new RfidReaderException("Hex string format error!");
        }
        int killPsw = (passwordBytes[0] & 255) << 24;
        killPsw |= (passwordBytes[1] & 255) << 16;
        killPsw |= (passwordBytes[2] & 255) << 8;
        killPsw |= passwordBytes[3] & 255;
        int tryCount = 2;

        while(true) {
            try {
                this.silionReader.killTag(filterSpec, killPsw);
                return;
            } catch (ReaderAppException e) {
                --tryCount;
                if(tryCount < 1) {
                    throw new RfidReaderException(e.getErrorMessage());
                }
            }
        }
    }

    /**
     * Selects the antenna for single-tag operations; all access methods here use antenna 1.
     */
    public final void setAntenna(int index) throws RfidReaderException {
        this.setParam("/reader/tagop/antenna", index);
    }

    /**
     * Makes up to two attempts and wraps the last library error; setParam below makes only one
     * attempt.
     */
    public final Object getParam(String paramName) throws RfidReaderException {
        int tryCount = 2;

        while(true) {
            try {
                return this.silionReader.paramGet(paramName);
            } catch (ReaderAppException e) {
                --tryCount;
                if(tryCount < 1) {
                    throw new RfidReaderException(e.getErrorMessage());
                }
            }
        }
    }

    public final void setParam(String paramName, Object value) throws RfidReaderException {
        try {
            this.silionReader.paramSet(paramName, value);
        } catch (ReaderAppException e) {
            throw new RfidReaderException(e.getErrorMessage());
        }
    }

    /**
     * The password is wrapped in the library Password type, and the library parses its contents.
     */
    public final void setAccessPassword(String password) throws RfidReaderException {
        try {
            // A null password falls back to the all-zero default
            String accessPassword = password == null ? "00000000" : password;
            this.setParam("/reader/gen2/accessPassword", new Password(accessPassword));
        } catch (ReaderAppException e) {
            throw new RfidReaderException(e.getErrorMessage());
        }
    }

    /**
     * A null plan becomes inventory on antenna 1 only. A failure is printed, not thrown, so
     * callers go on to start reading with whatever plan the reader already has.
     */
    public final void applyReadPlan(InventoryParams plan) {
        if(plan == null) {
            int[] antennas = new int[]{1};
            plan = new InventoryParams(antennas);
        }

        try {
            this.silionReader.paramSet("/reader/read/plan", plan);
        } catch (ReaderAppException e) {
            e.printStackTrace();
        }

    }

    /**
     * Switches on the enum ordinal, so reordering TagAdditionData constants changes the mapping.
     * Ordinal 1 reads reserved bank address 2 with length 2; ordinal 2 reads EPC address 2 with
     * length 6; ordinal 3 reads TID address 0 with length 6; ordinal 4 reads USER address 0 with
     * length 32; ordinal 5 reads EPC address 11 with length 1. Any other ordinal returns null.
     */
    public final InventoryParams makeReadPlan2(TagAdditionData dataType) {
        Log2.debug("RfidReader", "makeReadPlan()    dataType = " + dataType);
        byte dataLength = 0;
        int dataAddress = 0;
        FilterBankType bankType = null;
        int[] antennaIds = new int[]{1};
        switch(dataType.ordinal()) {
            case 1:
                dataLength = 2;
                dataAddress = 2;
                bankType = FilterBankType.RESERVED;
                break;
            case 2:
                dataLength = 6;
                dataAddress = 2;
                bankType = FilterBankType.EPC;
                break;
            case 3:
                dataLength = 6;
                dataAddress = 0;
                bankType = FilterBankType.TID;
                break;
            case 4:
                dataAddress = 0;
                dataLength = 32;
                bankType = FilterBankType.USER;
                break;
            case 5:
                dataAddress = 11;
                dataLength = 1;
                bankType = FilterBankType.EPC;
        }

        if(bankType != null) {
            MemoryRead dataSelector = new MemoryRead(bankType, dataAddress, dataLength);
            InventoryParams readPlan = new InventoryParams(antennaIds, Protocol.Gen2, (FilterSpec)null, dataSelector, 10);
            return readPlan;
        } else {
            return null;
        }
    }

    /**
     * Blocks for up to timeOut and returns no additional bank data.
     */
    @Override
    public TagReadData[] syncRead(int timeOut) {
        return this.syncRead(TagAdditionData.NONE, timeOut);
    }

    /**
     * Disables the antenna port check before each blocking read. A null result or a library error
     * gives an empty array, never null. After five empty rounds in a row, one watchdog is posted
     * and the count restarts.
     */
    @Override
    public TagReadData[] syncRead(TagAdditionData dataType, int timeOut) {
        TagReadData[] tagReadDataArray = new TagReadData[0];
        this.applyReadPlan(this.makeReadPlan2(dataType));

        try {

            this.silionReader.paramSet("/reader/antenna/checkPort", false);
            TagInfo[] rawTags = this.silionReader.read(timeOut);
            if(rawTags == null) {
                Log2.error("RfidReader", "=== com.silionmodule.Reader.Read() return null! ===");
                return tagReadDataArray;
            }

            if(rawTags.length > 0) {
                this.emptyRoundCount = 0;
            } else {
                ++this.emptyRoundCount;
            }

            // Five empty rounds in a row trigger a check of the reader
            if(this.emptyRoundCount >= 5) {
                this.emptyRoundCount = 0;
                this.handler.post(new InventoryWatchdog(this));
            }

            tagReadDataArray = this.toTagReadData(rawTags);
        } catch (ReaderAppException e) {
            e.printStackTrace();
        }

        return tagReadDataArray;
    }

    /**
     * Each raw tag is wrapped. While locating, only entries whose hex EPC equals locateEpc are
     * kept, and if several match, the last one wins. The RSSI reported to the callback is divided
     * by the read count, so -300 over 5 reads reports -60. When not locating, the callback is
     * notified once per tag.
     */
    public final TagReadData[] toTagReadData(TagInfo[] rawTagDataArray) {
        int arrayLength = rawTagDataArray.length;
        TagReadData[] tagReadDataArray = new TagReadData[arrayLength];
        TagReadData[] singleTagReadData = new TagReadData[1];

        for(int i = 0; i < arrayLength; ++i) {
            tagReadDataArray[i] = new TagReadData(rawTagDataArray[i]);
            if(this.locating) {
                if(tagReadDataArray[i].getEpcHexStr().equals(this.locateEpc)) {
                    singleTagReadData[0] = new TagReadData(rawTagDataArray[i]);
                    if(this.tagReadCallback != null) {
                        int rssi = tagReadDataArray[i].getRssi() / tagReadDataArray[i].getReadCount();
                        ((RfidServiceCallback)this.tagReadCallback).onLocateRssi(rssi);
                    }
                }
            } else if(this.tagReadCallback != null) {
                ((RfidServiceCallback)this.tagReadCallback).onTagsRead();
            }
        }

        // While locating, only the tag being located is reported
        if(this.locating) {
            if(singleTagReadData[0] != null) {
                return singleTagReadData;
            } else {
                return new TagReadData[0];
            }
        } else {
            return tagReadDataArray;
        }
    }

    /**
     * The EPC mask replaces any filter in the plan. When makeReadPlan2 gives null, a bare
     * antenna-1 plan carries the filter instead.
     */
    @Override
    public boolean readWithMaskEPC(String maskEpc, int epcBits, TagAdditionData dataType) {
        TagReadOption tagReadOption = new TagReadOption();
        tagReadOption.setReadCount(true);
        tagReadOption.setRssi(true);
        tagReadOption.setFrequency(true);
        tagReadOption.setAntennaId(true);
        tagReadOption.setTimestamp(true);
        tagReadOption.setProtocol(true);
        tagReadOption.setData(true);
        FilterSpec filterSpec = null;

        try {
            filterSpec = this.buildTagFilterWithLength(maskEpc, epcBits);
        } catch (RfidReaderException e) {
            e.printStackTrace();
            return false;
        }

        InventoryParams readPlan = this.makeReadPlan2(dataType);
        if(readPlan == null) {
            readPlan = new InventoryParams(new int[]{1});
        }
        readPlan.tagData = filterSpec;
        return this.startRead(readPlan, tagReadOption);
    }

    /**
     * Uses the plan for EPC_BANK and puts the mask filter on it; the data flag stays off.
     */
    @Override
    public boolean readWithMaskEPC(String maskEpc, int epcBits) {
        TagReadOption tagReadOption = new TagReadOption();
        tagReadOption.setReadCount(true);
        tagReadOption.setRssi(true);
        tagReadOption.setFrequency(true);
        tagReadOption.setAntennaId(true);
        tagReadOption.setTimestamp(true);
        tagReadOption.setProtocol(true);
        FilterSpec filterSpec = null;

        try {
            filterSpec = this.buildTagFilterWithLength(maskEpc, epcBits);
        } catch (RfidReaderException e) {
            e.printStackTrace();
            return false;
        }

        InventoryParams readPlan = this.makeReadPlan2(TagAdditionData.EPC_BANK);
        readPlan.tagData = filterSpec;
        return this.startRead(readPlan, tagReadOption);
    }

    /**
     * Locate is restarted and the plan is applied before the start time is recorded and reading
     * begins, so stopRead measures from this moment. Returns true only when startReading did not
     * throw, though lastReadTime is set either way.
     */
    public final boolean startRead(InventoryParams plan, TagReadOption tagReadOption) {
        if(this.locating && this.tagReadCallback != null) {
            ((RfidServiceCallback)this.tagReadCallback).startLocate();
        }

        this.applyReadPlan(plan);
        this.lastReadTime = System.currentTimeMillis();

        int option = tagReadOption.buildFlags();
        int err;

        try {
            this.silionReader.startReading(option);
            err = 0;
        } catch (ReaderAppException e) {
            err = e.getErrorCode();
        }

        return err == 0;
    }

    /**
     * Matches the whole EPC from bit 32 of the EPC bank, past the Gen2 CRC and PC words. The
     * length is 8 bits per byte: 24 hex digits give 12 bytes and a 96-bit match.
     */
    public final FilterSpec buildTagFilter(String tagData) throws RfidReaderException {
        byte[] data = hexToBytes(tagData);
        return new FilterSpec(FilterBankType.EPC, 32, data, data.length * 8);
    }

    /**
     * Each unit of epcBits moves the match start by four bits. For example, epcBits 4 starts at
     * bit 48 and skips the first four hex digits of the EPC.
     */
    public final FilterSpec buildTagFilterWithLength(String tagData, int epcBits) throws RfidReaderException {
        byte[] data = hexToBytes(tagData);
        return new FilterSpec(FilterBankType.EPC, 32 + epcBits * 4, data, data.length * 8);
    }

    /**
     * Builds one byte holding DeviceInfo.mode, followed by one presence bit per entry of
     * FreqTables.allFreqs. Bit i sits in byte i/8+1 at offset i%8; index 10, for example, sets bit
     * 2 of byte 2. Frequencies not in allFreqs are not recorded, and calls less than 50 ms apart
     * are dropped.
     */
    public final void writeFreqsToFlash2(List<Integer> freqs) {
        Log2.debug("RfidReader", "======== writeFreqsToFlash() ========");
        long currentTime = System.currentTimeMillis();
        if(currentTime - this.lastWritePlanTime < 50L) {
            return;
        }

        this.lastWritePlanTime = currentTime;
        // Rounds up to whole bytes: 50 known frequencies need 7 bitmap bytes.
        int freqCount = FreqTables.allFreqs.length / 8;
        if(FreqTables.allFreqs.length % 8 != 0) {
            freqCount += 1;
        }

        // Region index followed by one bit per known frequency
        byte[] freqData = new byte[freqCount + 1];
        freqData[0] = (byte)DeviceInfo.mode;

        for(int i = 0; i < FreqTables.allFreqs.length; ++i) {
            int freq = FreqTables.allFreqs[i];
            boolean exists = false;
            Iterator<Integer> iterator = freqs.iterator();

            while(iterator.hasNext()) {
                int f = iterator.next().intValue();
                if(f == freq) {
                    exists = true;
                    break;
                }
            }

            int byteIndex = i / 8 + 1;
            int bitOffset = i % 8;
            if(exists) {
                Log2.debug("RfidReader", "Found freq: " + freq + "    array idx : " + byteIndex + "    byte offset : " + bitOffset);
                freqData[byteIndex] = (byte)(freqData[byteIndex] | 1 << bitOffset);
            }
        }

        // A BLE channel adapter gets the bitmap wrapped and encoded by BytesCodec for its fixed
        // service and characteristic, and a ReaderSession gets the raw bytes. Any other channel
        // type sends nothing.
        SerialPort channel = ReaderBase.channel;
        // The dump below logs whether or not the channel took the bitmap.
        if(channel instanceof ChannelAdapter) {
            ((ChannelAdapter)channel).channel.sendBytes(BytesCodec.encode(BytesCodec.wrap(freqData)), BytesCodec.serviceUuid, BytesCodec.characteristicUuid);
        } else if(channel instanceof ReaderSession) {
            ReaderSession session = (ReaderSession)channel;

            try {
                session.transport.send(freqData);
            } catch (UnsupportedPropertyException e) {
                e.printStackTrace();
            } catch (IOException e) {
                // ignored
            }
        }

        Log2.dump("RfidReader", freqData);
    }

    /**
     * Starts from 0xFFFF and shifts in the high nibble, then the low nibble, of each byte,
     * indexing the table by the top four bits of the CRC before each shift. The result is a signed
     * short, so callers need & 0xFFFF for the unsigned value; an empty range returns 0xFFFF.
     */
    public static short crc16(byte[] data, int offset, int nbytes) {
        short crc = -1;

        // CRC-16/CCITT, processed one nibble at a time
        for(int i = offset; i < offset + nbytes; ++i) {
            byte b = data[i];
            crc = (short)((crc << 4 | b >> 4 & 15) ^ crcTable[(crc & '\uffff') >> 12]);
            crc = (short)((crc << 4 | b >> 0 & 15) ^ crcTable[(crc & '\uffff') >> 12]);
        }

        return crc;
    }

    /**
     * An odd-length string gets a trailing '0', so "ABC" becomes the bytes 0xAB and 0xC0. Any
     * non-hex pair raises RfidReaderException, and an empty string gives an empty array.
     */
    public static byte[] hexToBytes(String hex) throws RfidReaderException {
        if(hex.length() % 2 != 0) {
            hex = hex + "0";
        }

        byte[] bytes = new byte[hex.length() / 2];

        try {
            for(int i = 0; i < bytes.length; ++i) {
                String subStr = hex.substring(i * 2, i * 2 + 2);
                bytes[i] = (byte)Integer.parseInt(subStr, 16);
            }

            return bytes;
        } catch (Exception e) {
            throw new RfidReaderException("Hex string format error!");
        }
    }

    /**
     * Parses whole hex pairs into bytes and then requires an even byte count, so "12AB" gives one
     * word and "12AB34" is rejected.
     */
    public static short[] hexToShorts(String hex) throws RfidReaderException {
        byte[] bytes = new byte[hex.length() / 2];

        try {
            for(int i = 0; i < bytes.length; ++i) {
                bytes[i] = (byte)Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
            }
        } catch (Exception e) {
            throw new RfidReaderException("Hex string format error!");
        }

        if(bytes.length % 2 != 0) {
            throw new RfidReaderException("Hex string format error!");
        } else {
            short[] shorts = new short[bytes.length / 2];

            // Big-endian: high byte first
            for(short i = 0; i < shorts.length; ++i) {
                // The mask stops sign extension: byte 0xAB is -85, and & 255 turns it into 171
                // before the shift.
                shorts[i] = (short)(bytes[i * 2] & 255);
                shorts[i] = (short)(shorts[i] << 8 | (short)(bytes[i * 2 + 1] & 255));
            }

            return shorts;
        }
    }
}

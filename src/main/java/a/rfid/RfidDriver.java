/*
 * Maps path-named settings and tag operations onto a reader module reached through the inherited
 * rfid.reader.RfidReader2 and its SerialPort. getParam and setParam send known paths to inherited
 * region, protocol, power, frequency and config calls, and keep every other path in the values
 * map, which startRead and lockTag read back later. Memory, lock and kill commands build their
 * payloads by hand, starting with a two-byte timeout and the filterBytes selector, and send them
 * through transact. Background reading runs on one thread governed by the volatile reading flag,
 * which startRead sets and stop or close clear.
 */
package a.rfid;

import app.comm.serial.SerialPort;
import app.reader.CodeReaderException;
import app.reader.MessageBus;
import app.reader.ModuleType;
import app.reader.ReaderAppException;
import app.reader.ReaderModel;
import app.reader.Region2;
import app.reader.ResponseMessage;

import com.honeywell.rfidservice.RfidFirmwareUpdateListener;
import com.thingmagic.ReaderCodeException;
import com.thingmagic.ReaderCommException;
import com.thingmagic.ReaderException;
import com.thingmagic.ReaderParseException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Driver of a Silion module over FF frames: settings by path (region, Gen2 parameters, power,
 * frequencies and antenna check through the codec's OEM commands; host-side ones such as the read
 * plan kept here), inventories, tag memory, lock, kill and firmware update.
 * Decoded inventories are posted on its MessageBus.
 */
public class RfidDriver extends rfid.reader.RfidReader2 {

    /**
     * Codes exposed under /reader/region/id. toRegion sends EU, EU2 and OPEN as Region2.NA, so
     * after setting one of them the path reads back NA.
     */
    public enum RegionCode {
        NA, EU, EU2, EU3, KR, IN, PRC, PRC2, OPEN
    }

    /**
     * A port number and an enabled flag; setAntennaSettings only stores an array of these, and
     * nothing here sends them to the module.
     */
    public static class AntennaSetting {
        public final int port;
        public final boolean enabled;

        public AntennaSetting(int port, boolean enabled) {
            this.port = port;
            this.enabled = enabled;
        }
    }

    /**
     * Command codes passed to transact; each tag operation below sends exactly one of them, and
     * inventory sends two in turn.
     */
    public static final int OP_VERSION = 0x03;
    public static final int OP_READ_TAGS = 0x22;
    public static final int OP_WRITE_TAG_DATA = 0x24;
    public static final int OP_READ_TAG_DATA = 0x28;
    public static final int OP_GET_TAG_BUFFER = 0x29;
    public static final int OP_LOCK_TAG = 0x25;
    public static final int OP_KILL_TAG = 0x26;
    /** Metadata asked for with each tag: read count, RSSI and antenna. */
    public static final int TAG_METADATA = 0x07;
    /**
     * Sent as the first two payload bytes, high byte first, of every memory, lock and kill
     * command: 1000 goes out as 0x03 0xE8.
     */
    public static final int TAG_OP_TIMEOUT = 1000;

    /**
     * Only antennaCount is read from it here, to list the ports.
     */
    public final ReaderModel model;
    /**
     * Receives background inventories and their errors, and is also handed to the firmware update.
     */
    public final MessageBus messageBus = new MessageBus();
    /**
     * Holds host-side settings for every path getParam and setParam do not handle. asyncOnTime
     * must stay an Integer because startRead casts it.
     */
    public final Map<String, Object> values = new HashMap<>();
    /**
     * Starts as an empty array rather than null.
     */
    public AntennaSetting[] antennaSettings = new AntennaSetting[0];
    /**
     * Written by both setAntenna and setSelectFilter, so whichever runs last wins.
     */
    public ReaderFilter antennaFilter;
    public ReaderSelectFilter selectFilter;
    /**
     * Volatile so the read thread sees stop() or close() clearing it; it also keeps startRead from
     * starting a second thread.
     */
    public volatile boolean reading;
    /**
     * The last thread started by startRead; stop() joins it.
     */
    public Thread readThread;

    public RfidDriver(SerialPort port, ReaderModel model) {
        super(port);
        this.model = model;
        // Default plan: antenna 1, Gen2, no filters and option 0, until a caller stores another
        // under the same path.
        this.values.put("/reader/read/plan", new ReaderReadPlan(new int[]{1}, ReaderProtocol.GEN2));
        // The duration each background inventory passes to the module; it is boxed as an Integer,
        // which startRead relies on.
        this.values.put("/reader/read/asyncOnTime", 200);
    }

    public static RfidDriver create(SerialPort port, ReaderModel model) {
        return new RfidDriver(port, model);
    }

    public MessageBus getMessageBus() {
        return this.messageBus;
    }

    public void open() throws ReaderException {
        try {
            this.serialPort.open();
            // Stale bytes that were waiting before the open are dropped, so the first reply is
            // parsed from a clean start.
            this.serialPort.clearBuffers();
        } catch (ReaderAppException e) {
            throw new ReaderCommException(e.getErrorMessage());
        }
        try {
            // Asking for the software version proves the module answers. On any failure the port
            // is closed again and the same exception is rethrown, so open() leaves nothing
            // half-open.
            getParam("/reader/version/software");
        } catch (ReaderException | RuntimeException e) {
            this.serialPort.close();
            throw e;
        }
    }

    public void close() {
        // Clearing the flag ends a background loop after its current inventory, but unlike stop()
        // this does not wait for the thread.
        this.reading = false;
        this.serialPort.close();
    }

    /** Sends a frame and returns the reply's data; a module status other than 0 raises its code. */
    public byte[] transact(int op, byte[] data) throws ReaderException {
        // buildCommandWithData takes boxed Bytes, so the payload is copied element by element.
        Byte[] boxed = new Byte[data.length];
        for (int i = 0; i < data.length; i++) {
            boxed[i] = data[i];
        }
        try {
            Response response = sendFrame(buildCommandWithData(op, boxed));
            return response.data;
        } catch (ReaderAppException e) {
            // ReaderAppException from the link layer is rethrown as ReaderCommException with its
            // message.
            throw new ReaderCommException(e.getErrorMessage());
        }
    }

    public Object getParam(String path) throws ReaderException {
        try {
            switch (path) {
                case "/reader/region/id":
                    // An unhandled path returns whatever setParam stored in values, or null if
                    // nothing was stored.
                    return toRegionCode((Region2) getRegion());
                case "/reader/gen2/session":
                    // The session number is the ReaderSession ordinal, so 2 gives S2; a number
                    // past 3 raises ArrayIndexOutOfBoundsException.
                    return ReaderSession.values()[(Integer) getProtocolParam(Gen2Param.Gen2_Session)];
                case "/reader/radio/readPower":
                    // Index 1 is taken as read power and index 2 as write power. Only the first
                    // three entries are used, so one port's values are reported.
                    return (int) getAntennaPower()[1];
                case "/reader/radio/writePower":
                    return (int) getAntennaPower()[2];
                case "/reader/perma_ANTNPOWER": {
                    short[] power = getAntennaPower();
                    return new app.reader.AntennaPowerData[]{new app.reader.AntennaPowerData(power[0], power[1], power[2])};
                }
                case "/reader/gen2/q": {
                    int q = (Integer) getProtocolParam(Gen2Param.Gen2_Q);
                    // -1 stands for a module-chosen Q, the same value setParam sends for anything
                    // that is not a ReaderQFixed.
                    return q == -1 ? new ReaderQDynamic() : new ReaderQFixed(q);
                }
                case "/reader/gen2/target":
                    return ReaderTarget.values()[(Integer) getProtocolParam(Gen2Param.Gen2_Target)];
                case "/reader/region/hopTable":
                case "/reader/perma_FRENQENCY":
                    return getFrequencyTable();
                case "/reader/perma_REGION":
                    return getRegion();
                case "/reader/perma__PROTOCOL_gen2session":
                    // Reads the same session number as /reader/gen2/session, but maps it onto
                    // app.reader.Session ordinals.
                    return app.reader.Session.values()[(Integer) getProtocolParam(Gen2Param.Gen2_Session)];
                case "/reader/perma_PROTOCOL_gen2target":
                    return app.reader.Target.values()[(Integer) getProtocolParam(Gen2Param.Gen2_Target)];
                case "/reader/perma_PROTOCOL_gen2q":
                    return getProtocolParam(Gen2Param.Gen2_Q);
                case "/reader/perma_PROTOCOL_gen2Miler":
                    return getProtocolParam(Gen2Param.Gen2_M);
                case "/reader/perma_READERCONFIG_checkant":
                    return getReaderConfig(AntennaOption.Check_Antenna_Connection);
                case "/reader/antenna/portList": {
                    // Ports are numbered from 1, so a model with 4 antennas gives {1, 2, 3, 4}.
                    int[] ports = new int[this.model.antennaCount];
                    for (int i = 0; i < ports.length; i++) {
                        ports[i] = i + 1;
                    }
                    return ports;
                }
                case "/reader/version/hardware":
                case "/reader/version/software": {
                    byte[] v = transact(OP_VERSION, new byte[0]);
                    int at = path.endsWith("hardware") ? 0 : 4;
                    return String.format("%02x.%02x.%02x.%02x", v[at], v[at + 1], v[at + 2], v[at + 3]);
                }
                default:
                    return this.values.get(path);
            }
        } catch (CodeReaderException e) {
            // The module's detail becomes the ReaderCodeException code; any other
            // ReaderAppException becomes ReaderCommException. setParam and resetReader convert
            // them the same way.
            throw new ReaderCodeException(e.getDetail(), e.getErrorMessage());
        } catch (ReaderAppException e) {
            throw new ReaderCommException(e.getErrorMessage());
        }
    }

    public void setParam(String path, Object value) throws ReaderException {
        try {
            switch (path) {
                case "/reader/region/id":
                    // A value that is not a RegionCode raises ClassCastException, which is not
                    // converted.
                    setRegion(toRegion((RegionCode) value), false);
                    return;
                case "/reader/gen2/session":
                    setProtocolParam(Gen2Param.Gen2_Session, ((ReaderSession) value).ordinal(), false);
                    return;
                case "/reader/gen2/q":
                    // ReaderQDynamic, null and any other non-ReaderQFixed value all send -1.
                    setProtocolParam(Gen2Param.Gen2_Q, value instanceof ReaderQFixed ? ((ReaderQFixed) value).value : -1, false);
                    return;
                case "/reader/gen2/target":
                    setProtocolParam(Gen2Param.Gen2_Target, ((ReaderTarget) value).ordinal(), false);
                    return;
                case "/reader/region/hopTable":
                case "/reader/perma_FRENQENCY":
                    // The int array is passed as given; both paths name the same frequency table.
                    setFrequencyTable((int[]) value, false);
                    return;
                case "/reader/perma_REGION":
                    setRegion((Region2) value, false);
                    return;
                case "/reader/perma__PROTOCOL_gen2session":
                    setProtocolParam(Gen2Param.Gen2_Session, ((app.reader.Session) value).ordinal(), false);
                    return;
                case "/reader/perma_PROTOCOL_gen2target":
                    setProtocolParam(Gen2Param.Gen2_Target, ((app.reader.Target) value).ordinal(), false);
                    return;
                case "/reader/perma_PROTOCOL_gen2q":
                    setProtocolParam(Gen2Param.Gen2_Q, (Integer) value, false);
                    return;
                case "/reader/perma_PROTOCOL_gen2Miler":
                    setProtocolParam(Gen2Param.Gen2_M, (Integer) value, false);
                    return;
                case "/reader/perma_READERCONFIG_checkant":
                    setReaderConfig(AntennaOption.Check_Antenna_Connection, (Integer) value, false);
                    return;
                case "/reader/perma_RESET":
                    // Only Boolean.TRUE resets; false, null or any other value does nothing.
                    if (Boolean.TRUE.equals(value)) {
                        resetReader();
                    }
                    return;
                case "/reader/radio/readPower":
                case "/reader/radio/writePower": {
                    // The Integer is narrowed to short, so 40000 wraps to -25536. Both paths set
                    // read and write power to the same value with 0 as the third array, so setting
                    // readPower also changes writePower.
                    short p = (short) (int) (Integer) value;
                    setAntennaPower(new short[]{p}, new short[]{p}, new short[]{0}, false);
                    return;
                }
                case "/reader/perma_ANTNPOWER": {
                    // antenna, power, 0 per port; the power goes for reading and writing
                    short[] triples = (short[]) value;
                    // Trailing entries that do not fill a whole triple are dropped. For example,
                    // {1, 2000, 0, 2, 1800, 0} gives read and write {2000, 1800} and rest {0, 0}.
                    // The antenna number in each first slot is never sent; only the order of the
                    // triples matters.
                    int n = triples.length / 3;
                    short[] read = new short[n];
                    short[] write = new short[n];
                    short[] rest = new short[n];
                    for (int i = 0; i < n; i++) {
                        read[i] = triples[3 * i + 1];
                        write[i] = triples[3 * i + 1];
                        rest[i] = triples[3 * i + 2];
                    }
                    setAntennaPower(read, write, rest, false);
                    return;
                }
                default:
                    // Unhandled paths, such as /reader/read/plan and /reader/gen2/accessPassword,
                    // are only kept host-side for later reads.
                    this.values.put(path, value);
            }
        } catch (CodeReaderException e) {
            throw new ReaderCodeException(e.getDetail(), e.getErrorMessage());
        } catch (ReaderAppException e) {
            throw new ReaderCommException(e.getErrorMessage());
        }
    }

    public static RegionCode toRegionCode(Region2 region) {
        switch (region) {
            case NA: return RegionCode.NA;
            case China: return RegionCode.PRC;
            case China2: return RegionCode.PRC2;
            case Europe3: return RegionCode.EU3;
            case Korea: return RegionCode.KR;
            case IN: return RegionCode.IN;
            // Every Region2 value without its own case here reports as OPEN.
            default: return RegionCode.OPEN;
        }
    }

    public static Region2 toRegion(RegionCode code) {
        switch (code) {
            case PRC: return Region2.China;
            case PRC2: return Region2.China2;
            case EU3: return Region2.Europe3;
            case KR: return Region2.Korea;
            case IN: return Region2.IN;
            // NA, EU, EU2 and OPEN all become Region2.NA.
            default: return Region2.NA;
        }
    }

    /** Runs one inventory of timeout ms and fetches the tags the module saw. */
    public InventoryResponse inventory(long timeout, int metadata) throws ReaderException {
        // The timeout goes as two bytes, high first, so only its low 16 bits count; 200 is sent as
        // 0x00 0xC8.
        transact(OP_READ_TAGS, new byte[]{(byte) (timeout >> 8), (byte) timeout});
        // The tags are fetched by a second command after the inventory command returns, so the two
        // transact calls must stay in this order.
        byte[] data = transact(OP_GET_TAG_BUFFER, new byte[]{0, (byte) metadata, 0});
        try {
            return new InventoryResponse(data);
        } catch (Exception e) {
            // Any failure while parsing the buffer, including runtime errors from short data, is
            // reported as ReaderParseException.
            throw new ReaderParseException("Bad tag buffer: " + e);
        }
    }

    public ReaderTag[] readTags(long timeout) throws ReaderException {
        InventoryResponse response = inventory(timeout, TAG_METADATA);
        // One host time is used for the whole batch. timestampOffset, phase, protocol and userData
        // keep their defaults.
        long now = System.currentTimeMillis();
        ReaderTag[] tags = new ReaderTag[response.tags.length];
        try {
            for (int i = 0; i < tags.length; i++) {
                TagEntry entry = response.tags[i];
                ReaderTag tag = new ReaderTag();
                tag.epcData.epc = entry.epc;
                tag.epcData.pc = entry.pc;
                tag.antennaPort = entry.extras.antennaPort;
                // The first RSSI byte is read as signed, so 0xC4 becomes -60. A tag without RSSI
                // bytes reports 0.
                tag.rssi = entry.extras.rssiBytes != null ? (byte) entry.extras.rssiBytes[0] : 0;
                // The first read-count byte is taken unsigned, so 0xFF gives 255. A tag without a
                // count reports 1.
                tag.readCount = entry.extras.readCount != null ? entry.extras.readCount[0] & 0xFF : 1;
                tag.frequency = entry.extras.channel;
                tag.timestamp = now;
                tags[i] = tag;
            }
        } catch (RuntimeException e) {
            // Missing extras or empty arrays surface as runtime errors and are reported as
            // ReaderParseException.
            throw new ReaderParseException("Bad tag entry: " + e);
        }
        return tags;
    }

    /**
     * Inventories in the background until stop(), posting each non-empty one on the bus. Bits 8
     * to 15 of option choose the metadata reported with each tag (read count, RSSI and antenna
     * when none).
     */
    public void startRead(int option) throws ReaderException {
        if (this.reading) {
            // A call made while already reading starts no thread, and its option is ignored.
            return;
        }
        this.reading = true;
        // Option 0x0500 gives metadata 0x05, while 0x0012 has zero in bits 8 to 15 and falls back
        // to TAG_METADATA.
        final int metadata = (option >> 8 & 0xFF) != 0 ? option >> 8 & 0xFF : TAG_METADATA;
        // Read once here, so changing asyncOnTime later only affects the next startRead.
        final long onTime = ((Integer) this.values.get("/reader/read/asyncOnTime")).longValue();
        this.readThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // The flag is checked only between inventories, so a stop takes effect once the
                // current one returns.
                while (reading) {
                    try {
                        InventoryResponse response = inventory(onTime, metadata);
                        if (response.tags.length > 0) {
                            messageBus.post(new ResponseMessage(response));
                        }
                    } catch (ReaderException e) {
                        // Only ReaderException is caught: its message is posted and the loop goes
                        // on, while any other exception ends the thread.
                        messageBus.post(new ResponseMessage(e.getMessage()));
                    }
                }
            }
        });
        this.readThread.start();
    }

    public void stop() throws ReaderException {
        this.reading = false;
        // Joining is skipped on the read thread itself, which would otherwise wait for its own end
        // until the timeout ran out.
        if (this.readThread != null && this.readThread != Thread.currentThread()) {
            try {
                // Waits at most 3000 ms, so the thread may still be inside an inventory
                // afterwards.
                this.readThread.join(3000);
            } catch (InterruptedException e) {
                // The interrupt flag is restored rather than swallowed.
                Thread.currentThread().interrupt();
            }
        }
    }

    public void setAntenna(ReaderFilter filter, ReaderIntValue antenna) throws ReaderException {
        // Nothing is sent to the module; the filter and the antenna number are only recorded.
        this.antennaFilter = filter;
        this.values.put("/reader/tagop/antenna", antenna.value);
    }

    public void setAntennaSettings(AntennaSetting[] settings) throws ReaderException {
        this.antennaSettings = settings;
    }

    public void setSelectFilter(ReaderFilter target, ReaderSelectFilter select) throws ReaderException {
        // Replaces any filter stored by setAntenna; nothing is sent to the module here.
        this.antennaFilter = target;
        this.selectFilter = select;
    }

    /** Option byte and filter bytes choosing the tag an operation acts on. */
    public static byte[] filterBytes(ReaderFilter filter) {
        // Only ReaderTagIdFilter and ReaderSearchFilter carry bytes. A null filter or any other
        // kind yields just the option byte 0.
        byte[] epc = null;
        if (filter instanceof ReaderTagIdFilter) {
            epc = ((ReaderTagIdFilter) filter).tagId;
        } else if (filter instanceof ReaderSearchFilter) {
            epc = ((ReaderSearchFilter) filter).data;
        }
        if (epc == null) {
            return new byte[]{0};
        }
        byte[] out = new byte[2 + epc.length];
        out[0] = 1;
        // The length goes as bits in one byte: a 12-byte EPC gives {1, 96, ...} in 14 bytes, and
        // an EPC of 32 bytes or more would wrap.
        out[1] = (byte) (epc.length * 8);
        System.arraycopy(epc, 0, out, 2, epc.length);
        return out;
    }

    public short[] readMemory(ReaderFilter filter, int bank, int address, int words) throws ReaderException {
        byte[] select = filterBytes(filter);
        // The payload is two timeout bytes, the selector, the bank, four address bytes and the
        // word count, so with no filter it is 2 + 1 + 6 = 9 bytes.
        byte[] data = new byte[2 + select.length + 6];
        data[0] = (byte) (TAG_OP_TIMEOUT >> 8);
        data[1] = (byte) TAG_OP_TIMEOUT;
        System.arraycopy(select, 0, data, 2, select.length);
        int at = 2 + select.length;
        data[at] = (byte) bank;
        byte[] addr = intToBytes(address);
        System.arraycopy(addr, 0, data, at + 1, 4);
        // Only the low 8 bits of words are sent, so 256 goes as 0.
        data[at + 5] = (byte) words;
        byte[] reply = transact(OP_READ_TAG_DATA, data);
        short[] out = new short[reply.length / 2];
        for (int i = 0; i < out.length; i++) {
            // Each reply byte pair becomes one word, high byte first, so 0x12 0x34 gives 0x1234;
            // an odd trailing byte is dropped.
            out[i] = (short) ((reply[2 * i] & 0xFF) << 8 | (reply[2 * i + 1] & 0xFF));
        }
        return out;
    }

    public void writeMemory(ReaderFilter filter, int bank, int address, short[] words) throws ReaderException {
        byte[] select = filterBytes(filter);
        // Unlike readMemory, the address comes before the bank and there is no count byte. One
        // word with no filter gives 2 + 1 + 5 + 2 = 10 bytes.
        byte[] data = new byte[2 + select.length + 5 + words.length * 2];
        data[0] = (byte) (TAG_OP_TIMEOUT >> 8);
        data[1] = (byte) TAG_OP_TIMEOUT;
        System.arraycopy(select, 0, data, 2, select.length);
        int at = 2 + select.length;
        System.arraycopy(intToBytes(address), 0, data, at, 4);
        data[at + 4] = (byte) bank;
        for (int i = 0; i < words.length; i++) {
            // Words go high byte first, so 0x1234 is sent as 0x12 0x34.
            data[at + 5 + 2 * i] = (byte) (words[i] >> 8);
            data[at + 6 + 2 * i] = (byte) words[i];
        }
        transact(OP_WRITE_TAG_DATA, data);
    }

    /** Timeout, the tag filter, then the given password. */
    public byte[] tagOpHeader(ReaderFilter filter, int password, int extra) {
        byte[] select = filterBytes(filter);
        // The extra trailing bytes are left zero for the caller to fill: lockTag asks for 4,
        // killTag for 0.
        byte[] data = new byte[2 + select.length + 4 + extra];
        data[0] = (byte) (TAG_OP_TIMEOUT >> 8);
        data[1] = (byte) TAG_OP_TIMEOUT;
        System.arraycopy(select, 0, data, 2, select.length);
        System.arraycopy(intToBytes(password), 0, data, 2 + select.length, 4);
        return data;
    }

    /** Changes the lock bits in mask to action, with the access password set for tag operations. */
    public void lockTag(ReaderFilter filter, int mask, int action) throws ReaderException {
        // The stored access password must be a ReaderIntValue; when it is unset, 0 is sent.
        Object password = this.values.get("/reader/gen2/accessPassword");
        byte[] data = tagOpHeader(filter, password == null ? 0 : ((ReaderIntValue) password).value, 4);
        // Mask then action fill the last four bytes, each high byte first, so mask 0x0300 with
        // action 0x0100 ends the payload with 03 00 01 00.
        int at = data.length - 4;
        data[at] = (byte) (mask >> 8);
        data[at + 1] = (byte) mask;
        data[at + 2] = (byte) (action >> 8);
        data[at + 3] = (byte) action;
        transact(OP_LOCK_TAG, data);
    }

    public void killTag(ReaderFilter filter, int password) throws ReaderException {
        // Unlike lockTag, this uses the password argument rather than the stored access password.
        transact(OP_KILL_TAG, tagOpHeader(filter, password, 0));
    }

    public void resetReader() throws ReaderException {
        try {
            // Also reached from setParam's perma_RESET path.
            super.resetReader();
        } catch (CodeReaderException e) {
            throw new ReaderCodeException(e.getDetail(), e.getErrorMessage());
        } catch (ReaderAppException e) {
            throw new ReaderCommException(e.getErrorMessage());
        }
    }

    public void updateFirmware(String path, RfidFirmwareUpdateListener listener) throws IOException, ReaderException {
        try {
            updateFirmwareWithListener(path, this.messageBus, ModuleType.MODOULE_SLR5300, listener);
        } catch (IOException | ReaderException e) {
            // IOException and ReaderException pass through unchanged; any other failure is
            // wrapped, keeping only its message.
            throw e;
        } catch (Exception e) {
            throw new ReaderException(e.getMessage());
        }
    }
}

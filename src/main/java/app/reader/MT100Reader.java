/*
 * Drives one module through UhfReader: the constructor binds setting paths to handlers that hold
 * this reader, connect gives UhfReader the serial port and opens it, and each operation encodes a
 * parameter block, sends it with a command code and parses the reply frame. readTags is
 * synchronous: an inventory followed by a fetch whose payload becomes TagInfo objects. Background
 * reading, select filters and firmware update always throw OPFAILED_EORROR.
 */
package app.reader;

import app.comm.serial.SerialPort;

import com.honeywell.rfidservice.RfidFirmwareUpdateListener;

import java.util.ArrayList;
import java.util.List;

/**
 * MT100-family reader over AA frames (UhfReader): region, session, frequencies, antennas, version
 * and the password enlarger as settings, inventories through MuliteTagInventry and FetchTag, and
 * tag memory.
 */
public class MT100Reader extends ReaderBase {
    /** Inventory and tag operation time the module is given, in ms. */
    public static final int TAG_OP_TIMEOUT = 1000;

    public final UhfReader reader = new UhfReader();
    public ReaderProfile profile = ReaderProfile.MT100;
    public boolean pwdElarger;
    public UhfReader.RegionConfig regionConfig;
    public MessageBus messageBus = new MessageBus();
    /**
     * Sent with every read, write and lock; killTag takes its password as an argument instead.
     */
    public byte[] accessPassword = new byte[4];

    public MT100Reader() {
        // The last two paths are registered read-only, so setValue rejects writes to the version
        // and the antenna list.
        register("/reader/region/id", Region2.class, null, true, new RegionSetting(this));
        register("/reader/region/hopTable", int[].class, null, true, new FrequencySetting(this));
        register("/reader/gen2/session", Session.class, null, true, new SessionSetting(this));
        register("/reader/pwdElarger", Boolean.class, false, true, new PwdElargerSetting(this));
        register("/reader/version/software", String.class, "", false, new GetVersionCommand(this));
        register("/reader/antenna/connectedPortList", int[].class, null, false, new ConnectedAntennasCommand(this));
    }

    @Override
    public void connect(ReaderModel model, SerialPort port) throws ReaderAppException {
        // Kept on both objects: close goes through reader.port, and ReaderBase.create sets
        // this.port again after connect returns.
        this.port = port;
        this.reader.port = port;
        this.reader.open();
    }

    @Override
    public void close() {
        this.reader.port.close();
    }

    @Override
    public MessageBus getMessageBus() {
        return this.messageBus;
    }

    @Override
    public void addListener(ReaderListener listener) {
        this.listeners.add(listener);
    }

    @Override
    public TagInfo[] readTags(long timeout) throws ReaderAppException {
        // The long timeout is narrowed to int, so values above Integer.MAX_VALUE wrap; no filter
        // is sent with the inventory.
        byte[] inventory = reader.new SelectCommand((int) timeout, null).encode();
        reader.sendCommandData(UhfReader.Command.MuliteTagInventry, inventory);
        // The same flags later size each tag's metadata block through getFlagCount and let
        // UhfReader.TagInfo split that block.
        UhfReader.MetadataFlags flags = reader.new MetadataFlags(UhfReader.MetadataFlag.MetadataFlag_TagReadCount.code
                | UhfReader.MetadataFlag.MetadataFlag_RSSI.code | UhfReader.MetadataFlag.MetadataFlag_AntenaID.code);
        UhfReader.ResponseFrame response = reader.new ResponseFrame();
        response.parse(reader.sendCommandData(UhfReader.Command.FetchTag, flags.toBytes()));
        // payload: metadata flags (2), tag count, then per tag its metadata, a length and
        // PC + EPC + CRC
        byte[] p = response.payload;
        // A null payload yields an empty array; otherwise the count byte is read unsigned, so it
        // is at most 255.
        int count = p == null ? 0 : p[2] & 0xFF;
        List<TagInfo> tags = new ArrayList<>();
        int pos = 3;
        // One timestamp, taken before parsing, is shared by the whole batch.
        long now = System.currentTimeMillis();
        for (int i = 0; i < count; i++) {
            byte[] extra = new byte[flags.getFlagCount()];
            System.arraycopy(p, pos, extra, 0, extra.length);
            pos += extra.length;
            // If getFlagCount gave 5, the first tag's metadata is p[3..7] and its length is at
            // p[8]; a 14-byte tag then spans p[9..22], so the next tag starts at 23.
            int length = p[pos++] & 0xFF;
            byte[] data = new byte[length];
            System.arraycopy(p, pos, data, 0, length);
            pos += length;
            UhfReader.TagInfo tag = reader.new TagInfo(data, length, extra, flags);
            tags.add(new TagInfo(tag.tagData, tag.tagExtra.antennaId, tag.tagCount, tag.tagExtra.rssi, 0, now, null));
        }
        return tags.toArray(new TagInfo[0]);
    }

    @Override
    public void startRead(int option) throws ReaderAppException {
        throw new ReaderAppException(ReaderAppException.ErrorCode.OPFAILED_EORROR, "Background reading is not supported");
    }

    @Override
    public void stop() {
    }

    @Override
    public void setAntenna(TagData filter, int antenna) throws ReaderAppException {
        // The filter is ignored, and only the low 8 bits of antenna are sent.
        reader.new ResponseFrame().parse(reader.sendCommandData(UhfReader.Command.SetAnt, new byte[]{(byte) antenna}));
    }

    @Override
    public void setSelectFilter(TagData filter, SelectFilter select) throws ReaderAppException {
        throw new ReaderAppException(ReaderAppException.ErrorCode.OPFAILED_EORROR, "Select filters are not supported");
    }

    public UhfReader.TagFilter tagFilter(TagData filter) throws ReaderAppException {
        // A non-null filter must be a FilterSpec, or the cast throws ClassCastException.
        return filter == null ? null : reader.new TagFilter((FilterSpec) filter);
    }

    @Override
    public short[] readTagMemory(TagData filter, FilterBankType bank, int address, int words) throws ReaderAppException {
        byte[] params = reader.new TagOperation(TAG_OP_TIMEOUT, bank, address, words, tagFilter(filter), null, accessPassword).encode();
        UhfReader.ResponseFrame response = reader.new ResponseFrame();
        response.parse(reader.sendCommandData(UhfReader.Command.ReadTagMem, params));
        // The word count follows the reply, not the request: payload 12 34 AB CD gives 0x1234 and
        // 0xABCD, and an odd last byte is dropped.
        short[] out = new short[response.length / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (short) ((response.payload[2 * i] & 255) << 8 | (response.payload[2 * i + 1] & 255));
        }
        return out;
    }

    @Override
    public void writeTagMemory(TagData filter, FilterBankType bank, int address, short[] data) throws ReaderAppException {
        // High byte first, so 0x1234 becomes 12 34, the order in which readTagMemory reassembles
        // words.
        byte[] bytes = new byte[data.length * 2];
        for (int i = 0; i < data.length; i++) {
            bytes[2 * i] = (byte) (data[i] >> 8);
            bytes[2 * i + 1] = (byte) data[i];
        }
        byte[] params = reader.new TagOperation(TAG_OP_TIMEOUT, bank, address, bytes, tagFilter(filter), null,
                accessPassword, UhfReader.WriteMode.WordWrite).encode();
        reader.new ResponseFrame().parse(reader.sendCommandData(UhfReader.Command.WriteTagMem, params));
    }

    @Override
    public void lockTag(TagData filter, LockOp op) throws ReaderAppException {
        // LockOp values are 10 bits and fit a short unchanged; for example, EPC_LOCK sends mask
        // 0x030 and action 0x020.
        byte[] params = reader.new TagOperation(TAG_OP_TIMEOUT, tagFilter(filter), accessPassword,
                (short) op.mask, (short) op.action).encode();
        reader.new ResponseFrame().parse(reader.sendCommandData(UhfReader.Command.LockTag, params));
    }

    @Override
    public void killTag(TagData filter, int password) throws ReaderAppException {
        byte[] params = reader.new TagOperation(TAG_OP_TIMEOUT, tagFilter(filter), Crc16.intToByteArray(password)).encode();
        reader.new ResponseFrame().parse(reader.sendCommandData(UhfReader.Command.KillTag, params));
    }

    @Override
    public void updateFirmware(String path, RfidFirmwareUpdateListener listener) throws ReaderAppException {
        throw new ReaderAppException(ReaderAppException.ErrorCode.OPFAILED_EORROR, "Firmware update is not supported");
    }
}

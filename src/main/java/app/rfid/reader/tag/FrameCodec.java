/*
 * Builds and parses the binary frames exchanged with an RFID reader. Each build method fills a
 * Frame with a flags byte, a command code from ReaderCommand, an optional payload and a list of
 * ParamEntry items. Frame.toBytes then serializes it as magic byte, length, flags, command,
 * optional eight extra bytes, payload, parameters and a two-byte checksum. Incoming bytes go the
 * other way: scanFrames finds a frame whose checksum matches, parseFrame splits it into a Frame,
 * and parseReadResult, toParamSet or parseFrequencyBand decode particular replies. Request
 * containers such as ParamSet, ReadEpcRequest, WriteEpcRequest and FilterSet hold typed values in
 * Slot objects that the builders turn into parameter entries.
 */
package app.rfid.reader.tag;

import app.rfid.CommunicationException;
import app.rfid.device.util.Checksum;
import app.rfid.device.log.Log2;
import com.honeywell.rfidservice.readers.base.DefaultCommunication;
import com.honeywell.rfidservice.rfid.AntennaPower;
import com.honeywell.rfidservice.rfid.Gen2;
import com.honeywell.rfidservice.rfid.TagReadOption;
import com.honeywell.rfidservice.utils.ByteUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Frame encoding, decoding and parameter containers for RFID reader.
 */

public class FrameCodec {

    static {
        System.currentTimeMillis();
    }

    /**
     * Start-of-frame marker: toBytes writes it first, and parseFrame and scanFrames accept a frame
     * only if it begins with this byte.
     */
    public static final byte FRAME_MAGIC = (byte) 0xA5;


    /**
     * Joins the first four bytes after a "V" with dots, dropping leading zero bytes; e.g.
     * {0,1,2,3} gives "V1.2.3". Bytes past the fourth are ignored.
     */
    public static String formatVersion(byte[] input) {
        if (4 <= input.length) {
            StringBuilder sb = new StringBuilder();
            sb.append("V");
            for (int i = 0; i < 4; i++) {
                if (input[i] != 0 || 1 != sb.length()) {
                    if (sb.length() > 1) {
                        sb.append(".");
                    }
                    // Bytes are appended as signed ints, so a byte of 0xFF prints as -1.
                    sb.append(input[i]);
                }
            }
            // All four bytes zero leaves just "V", which is shown as "V0".
            if (1 == sb.length()) {
                sb.append("0");
            }
            return sb.toString();
        } else {
            // Fewer than four bytes yields null rather than a partial version.
            return null;
        }
    }
    /**
     * Request with no payload or parameters; toBytes turns it into a seven-byte frame whose length
     * field is 2.
     */
    public static Frame buildGetSupportFrequencyBand() {
        Frame frame = new Frame();
        frame.flags = 5;
        frame.command = ReaderCommand.MID_GET_SUPPORT_FREQUENCY_BAND.code;
        return frame;
    }
    /**
     * Accepts only a reply whose command byte is 4 and looks the band up from the first payload
     * byte with FrequencyBand.fromCode.
     */
    public static FrequencyBand parseFrequencyBand(Frame frame) throws CommunicationException {
        if (0x04 != (int) frame.command) {
            throw new CommunicationException("Command code " + (int) frame.command + " mismatch");
        } else if (1 > frame.payload.length) {
            throw new CommunicationException("No frequency band in command");
        } else {
            return FrequencyBand.fromCode(frame.payload[0]);
        }
    }

    /**
     * Ordered list of inventory parameters, each wrapped in a Slot. toParamSet fills it from a
     * reply and buildCfgEpcBdParam turns it into a configuration frame.
     */
    public static class ParamSet {
        public final List<Slot<?>> params = new ArrayList<>();

        /**
         * Scans slots in insertion order and returns the first value that is an instance of cls,
         * whether or not the slot is marked filled; a null value never matches. Throws when
         * nothing matches, so callers must handle a missing parameter.
         */
        public <T> T getParam(Class<T> cls) throws CommunicationException {
            for (Slot<?> slot : params) {
                if (cls.isInstance(slot.value)) {
                    return cls.cast(slot.value);
                }
            }
            throw new CommunicationException("No " + cls.getName());
        }

        /**
         * Three ints sent as parameter type 5. toParamSet fills them from payload bytes 4 to 6
         * read as signed bytes, and buildCfgEpcBdParam sends the low byte of each.
         */
        public static class TripleParam {
            public int first;
            public int second;
            public int third;
        }

        /**
         * code is both the wire byte and the value fromInt accepts, so fromInt(f.code) returns f
         * for each constant.
         */
        public enum InventoryFlag {
            FLAG_A(0),
            FLAG_B(1),
            FLAG_AB(2);

            public byte code;

            InventoryFlag(int code) {
                this.code = (byte) (code & 0xFF);
            }

            /**
             * Only 0, 1 and 2 map to a constant; any other value, including a byte read as
             * negative, throws.
             */
            public static InventoryFlag fromInt(int i) throws CommunicationException {
                switch (i) {
                    case 0:
                        return FLAG_A;
                    case 1:
                        return FLAG_B;
                    case 2:
                        return FLAG_AB;
                    default:
                        throw new CommunicationException("Cannot transfer int(" + i + ") to InventoryFlag");
                }
            }
        }

        public static class QValue {
            public int q;

            /**
             * -1 is replaced by 4, and every other value is stored unchanged. toParamSet passes a
             * signed byte, so a reply byte of 0xFF arrives here as -1 and becomes 4.
             */
            public QValue setQ(int qVal) {
                q = -1 == qVal ? 4 : qVal;
                return this;
            }
        }

        /**
         * Wire codes 0 to 3 in declaration order; fromInt is the inverse of code.
         */
        public enum Session {
            SESSION_0(0),
            SESSION_1(1),
            SESSION_2(2),
            SESSION_3(3);

            public byte code;

            Session(int code) {
                this.code = (byte) (code & 0xFF);
            }

            public static Session fromInt(int i) throws CommunicationException {
                switch (i) {
                    case 0:
                        return SESSION_0;
                    case 1:
                        return SESSION_1;
                    case 2:
                        return SESSION_2;
                    case 3:
                        return SESSION_3;
                    default:
                        throw new CommunicationException("Cannot transfer int(" + i + ") to Session");
                }
            }

            /**
             * Maps by the stored code onto the Gen2.Session constant of the same number.
             */
            public Gen2.Session toGen2Session() throws CommunicationException {
                switch (this.code) {
                    case 0:
                        return Gen2.Session.Session0;
                    case 1:
                        return Gen2.Session.Session1;
                    case 2:
                        return Gen2.Session.Session2;
                    case 3:
                        return Gen2.Session.Session3;
                    default:
                        throw new CommunicationException("Failed to transfer Session(" + (int) this.code + ") to Gen2.Session");
                }
            }
        }

        /**
         * Each constant has a 1-based index and a 0-based code, both equal to its position in
         * declaration order; the middle constructor argument is discarded. So SPEED_700K has index
         * 5 and code 4, and fromIndex(5) and fromCode(4) both return it.
         */
        public enum BaseBandSpeed {
            SPEED_550K(1, 1, 0),
            SPEED_250K(2, 3, 1),
            SPEED_200K(3, 5, 2),
            SPEED_150K(4, 7, 3),
            SPEED_700K(5, 11, 4),
            SPEED_300K(6, 12, 5),
            SPEED_50K(7, 13, 6),
            SPEED_400K(8, 15, 7);

            public int index;
            public byte code;

            BaseBandSpeed(int index, int unused, int code) {
                this.index = index;
                this.code = (byte) (code & 0xFF);
            }

            /**
             * Valid indexes run from 1 to values().length, here 1 to 8, and one is subtracted to
             * get the array position.
             */
            public static BaseBandSpeed fromIndex(int idx) throws CommunicationException {
                if (0 >= idx || idx > BaseBandSpeed.values().length) {
                    throw new CommunicationException("Failed to get EPCBaseBandSpeed from index(" + idx + ")");
                }
                return BaseBandSpeed.values()[idx - 1];
            }

            /**
             * Looks up by array position, which matches each code because codes follow declaration
             * order; valid codes are 0 to 7.
             */
            public static BaseBandSpeed fromCode(int code) throws CommunicationException {
                if (0 > code || code >= BaseBandSpeed.values().length) {
                    throw new CommunicationException("Failed to transfer int(" + code + ") to EPCBaseBandSpeed");
                }
                return BaseBandSpeed.values()[code];
            }
        }
    }

    public enum AutoMode {
        NOT_AUTO(0),
        AUTO(1);

        public byte code;

        AutoMode(int code) {
            this.code = (byte) (code & 0xFF);
        }
    }

    /**
     * In-memory form of one frame. Outgoing frames set payload and params and are serialized by
     * toBytes. Frames from parseFrame carry everything after the header, parameters included, in
     * payload, and payloadLength gives how many of its bytes are valid.
     */
    public static class Frame {
        public byte flags;
        public byte command;
        /**
         * Always eight bytes; written by toBytes and read by parseFrame only when flags has bit
         * 0x40 set.
         */
        public byte[] extraBytes = new byte[8];
        public byte[] payload = null;
        /**
         * Set only by parseFrame, while toBytes uses payload.length. The payload array can be
         * longer than this when parseFrame reused a caller's buffer.
         */
        public int payloadLength = 0;
        public List<ParamEntry> params = new ArrayList<>();

        public Frame() {
        }

        /**
         * Computes the length field first, then writes each part at a running position. The array
         * size, the length field and the write order must agree, or the checksum lands in the
         * wrong place.
         */
        public byte[] toBytes() {
            int paramTotal = 0;
            for (ParamEntry entry : this.params) {
                // A withLength entry costs its type byte plus data, and any other entry adds two
                // length bytes. E.g. one withLength entry with one data byte plus one filter entry
                // with six data bytes add 2 + 9 = 11.
                paramTotal += entry.withLength ? entry.data.length + 1 : entry.data.length + 3;
            }
            int payloadSize = this.payload != null ? this.payload.length : 0;
            // The length field counts flags and command (the 2), extra bytes, payload and
            // parameters, but not the magic byte, the length field itself or the checksum.
            int totalData = payloadSize + 2 + paramTotal;

            if ((this.flags & 0x40) != 0) {
                totalData += 8;
            }

            // The 5 bytes outside the length field are the magic byte, two length bytes and two
            // checksum bytes. A frame with no payload or parameters has length 2 and is 7 bytes
            // long.
            byte[] result = new byte[totalData + 5];

            // Header
            int position = 0;
            result[position++] = FRAME_MAGIC;
            // short2byte with true writes the length in the same byte order that parseFrame and
            // scanFrames read back with bytes2Short and true.
            System.arraycopy(ByteUtils.short2byte((short) (totalData & 0xFFFF), true), 0, result, position, 2);
            position += 2;
            result[position++] = this.flags;
            result[position++] = this.command;

            // Copy extra bytes when bit 0x40 of the flags is set
            if ((result[position - 2] & 0x40) != 0) {
                System.arraycopy(this.extraBytes, 0, result, position, this.extraBytes.length);
                position += this.extraBytes.length;
            }
            // Copy payload bytes
            if (payloadSize > 0) {
                System.arraycopy(this.payload, 0, result, position, payloadSize);
                position += payloadSize;
            }
            // Copy params to result
            for (ParamEntry entry : this.params) {
                result[position++] = entry.type;
                if (!entry.withLength) {
                    // Entries that are not withLength get an explicit two-byte length, high byte
                    // first.
                    result[position++] = (byte) ((entry.data.length >>> 8) & 0xFF);
                    result[position++] = (byte) (entry.data.length & 0xFF);
                }
                System.arraycopy(entry.data, 0, result, position, entry.data.length);
                position += entry.data.length;
            }
            // The checksum covers the length field through the last parameter byte, which is
            // everything except the magic byte and the two checksum bytes: totalData + 2 bytes
            // starting at index 1. scanFrames recomputes over the same span.
            byte[] checksumData = new byte[result.length - 3];
            System.arraycopy(result, 1, checksumData, 0, result.length - 3);
            int checksum = Checksum.calculate(checksumData);
            // The checksum fills the last two bytes, high byte first.
            result[position++] = (byte) ((checksum >>> 8) & 0xFF);
            result[position] = (byte) (checksum & 0xFF);
            return result;
        }
    }

    /**
     * Holder that records whether a value was set; setValue sets filled to true even for a null
     * value. Most builders skip unfilled slots, and FilterSet uses filled to pick its next free
     * slot.
     */
    public static class Slot<T> {
        public boolean filled = false;
        public T value = null;

        public Slot() {
        }

        public Slot(T val) {
            this.setValue(val);
        }

        public Slot<T> setValue(T val) {
            this.value = val;
            this.filled = true;
            return this;
        }
    }

    /**
     * One parameter: a type byte and data. When withLength is true, toBytes writes no length bytes
     * and the receiver must know the data size from the type; when it is false, a two-byte length
     * is added.
     */
    public static class ParamEntry {
        public byte type;
        public byte[] data;
        public boolean withLength = true;
    }

    /**
     * 查询标签基带版本
     */
    public static Frame buildQueryBasebandVer() {
        Frame frame = new Frame();
        frame.flags = 1;
        frame.command = ReaderCommand.MID_QUERY_BASEBAND_VER.code;
        return frame;
    }


    /**
     * 读盘点参数
     */
    public static Frame buildQueryEpcBdParam() {
        Frame frame = new Frame();
        frame.flags = 2;
        frame.command = ReaderCommand.MID_QUERY_EPC_BD_PARAM.code;
        return frame;
    }

    /**
     * Decodes a seven-byte inventory-parameter reply with command 12: byte 0 is the speed code, 1
     * the Q value, 2 the session, 3 the inventory flag and 4 to 6 the triple. Any other command or
     * payload length returns null.
     */
    public static ParamSet toParamSet(Frame frame) {
        ParamSet result = null;
        if (12 == frame.command && 7 == frame.payloadLength) {
            ParamSet paramSet = new ParamSet();
            // An enum byte with no matching constant is logged and the whole set is dropped, so
            // the result is null rather than a partial set.
            try {
                // The speed byte is read unsigned while session and flag are read signed; either
                // way an out-of-range byte throws.
                paramSet.params.add(new Slot<>(ParamSet.BaseBandSpeed.fromCode(frame.payload[0] & 0xFF)));
                paramSet.params.add(new Slot<>(ParamSet.Session.fromInt(frame.payload[2])));
                paramSet.params.add(new Slot<>(ParamSet.InventoryFlag.fromInt(frame.payload[3])));
            } catch (CommunicationException e) {
                Log2.log(e);
                return result;
            }
            // Added after the enum slots, so slot order is speed, session, flag, Q, triple;
            // getParam finds values by type, not position.
            paramSet.params.add(new Slot<>(new ParamSet.QValue().setQ(frame.payload[1])));
            ParamSet.TripleParam tripleParam = new ParamSet.TripleParam();
            tripleParam.first = frame.payload[4];
            tripleParam.second = frame.payload[5];
            tripleParam.third = frame.payload[6];
            paramSet.params.add(new Slot<>(tripleParam));
            result = paramSet;
        }
        return result;
    }

    /**
     * 发送盘点参数
     *
     * @param DataEntry 盘点参数
     */
    public static Frame buildCfgEpcBdParam(ParamSet DataEntry) {
        // Each filled slot becomes one parameter with no length bytes: type 1 speed code, 2 Q, 3
        // session, 4 inventory flag, 5 the triple's three low bytes. E.g. SPEED_250K and Q 4 give
        // entries 01 01 and 02 04, while unfilled slots and other value types add nothing.
        Frame frame = new Frame();
        frame.flags = 2;
        frame.command = ReaderCommand.MID_CFG_EPC_BD_PARAM.code;
        for (Slot<?> slot : DataEntry.params) {
            ParamEntry entry = null;
            if ((slot.value instanceof ParamSet.BaseBandSpeed) && slot.filled) {
                ParamSet.BaseBandSpeed baseSpeed = (ParamSet.BaseBandSpeed) slot.value;
                entry = new ParamEntry();
                entry.type = 1;
                entry.data = new byte[]{baseSpeed.code};
            } else if ((slot.value instanceof ParamSet.QValue) && slot.filled) {
                ParamSet.QValue qval = (ParamSet.QValue) slot.value;
                entry = new ParamEntry();
                entry.type = 2;
                entry.data = new byte[]{(byte) (qval.q & 0xFF)};
            } else if ((slot.value instanceof ParamSet.Session) && slot.filled) {
                ParamSet.Session sess = (ParamSet.Session) slot.value;
                entry = new ParamEntry();
                entry.type = 3;
                entry.data = new byte[]{sess.code};
            } else if ((slot.value instanceof ParamSet.InventoryFlag) && slot.filled) {
                ParamSet.InventoryFlag flag = (ParamSet.InventoryFlag) slot.value;
                entry = new ParamEntry();
                entry.type = 4;
                entry.data = new byte[]{flag.code};
            } else if ((slot.value instanceof ParamSet.TripleParam) && slot.filled) {
                ParamSet.TripleParam param = (ParamSet.TripleParam) slot.value;
                entry = new ParamEntry();
                entry.type = 5;
                entry.data = new byte[]{(byte) (param.first & 0xff), (byte) (param.second & 0xff), (byte) (param.third & 0xff)};
            }
            if (null != entry) {
                frame.params.add(entry);
            }
        }
        return frame;
    }


    /**
     * EPC 标签读取
     *
     */
    public static Frame buildReadEpcTag(ReadEpcRequest DataEntry) throws CommunicationException {
        // Payload byte 0 is a bit set built from selectedBits values 1 to 8, with bit n-1 for
        // value n, and byte 1 is the low byte of flags. Parameters follow in list order, each
        // without length bytes. Returns null for an empty selection or for a FourByteParam that is
        // not four bytes.
        short offset = 0;
        Frame frame = new Frame();
        frame.flags = 2;
        frame.command = ReaderCommand.MID_READ_EPC_TAG.code;
        frame.payload = new byte[2];
        // An empty selection produces no frame at all, so callers must check for null.
        if (0 >= DataEntry.selectedBits.size()) {
            return null;
        }
        for (Integer bitIndex : DataEntry.selectedBits) {
            if (8 >= bitIndex) {
                byte[] bArr = frame.payload;
                // E.g. selectedBits {1, 3} sets bits 0 and 2, giving 0x05.
                bArr[0] = (byte) ((byte) ((1 << (bitIndex - 1)) & 0xff) | bArr[0]);
            } else if (24 >= bitIndex) {
                offset = (short) (offset | ((short) ((1 << (bitIndex - 9)) & 0xffff)));
            }
        }
        if (offset != 0) {
            ByteUtils.short2byte(offset, true);
        }
        frame.payload[1] = (byte) (DataEntry.flags & 0xff);
        for (Slot<?> entry : DataEntry.params) {
            byte typeCode = 1;
            // Mask sends type 2 with the low bytes of offset and mask, then, only when length is
            // nonzero, type 12 with length as two bytes.
            if ((entry.value instanceof ReadEpcRequest.MaskParam ) && entry.filled) {
                ReadEpcRequest.MaskParam maskParam = (ReadEpcRequest.MaskParam) entry.value;
                ParamEntry param = new ParamEntry();
                param.type = 2;
                param.data = new byte[2];
                param.data[0] = (byte) (maskParam.offset & 0xff);
                param.data[1] = (byte) (maskParam.mask & 0xff);
                frame.params.add(param);
                if (0 == maskParam.length) {
                    continue;
                }
                typeCode = 12;
                ParamEntry paramMaskLength = new ParamEntry();
                paramMaskLength.type = typeCode;
                paramMaskLength.data = new byte[2];
                System.arraycopy(ByteUtils.short2byte((short) maskParam.length, true), 0, paramMaskLength.data, 0, 2);
                frame.params.add(paramMaskLength);
            } else if ((entry.value instanceof ReadEpcRequest.PeriodParam) && entry.filled) {
                // PeriodParam, TimeWindowParam and AntennaRangeParam share one layout under types
                // 3, 4 and 9: start as two bytes, then the low byte of end.
                typeCode = 3;
                ReadEpcRequest.PeriodParam periodParam = (ReadEpcRequest.PeriodParam) entry.value;
                ParamEntry paramPeriod = new ParamEntry();
                paramPeriod.type = typeCode;
                paramPeriod.data = new byte[3];
                System.arraycopy(ByteUtils.short2byte((short) periodParam.start, true), 0, paramPeriod.data, 0, 2);
                paramPeriod.data[2] = (byte) (periodParam.end & 0xff);
                frame.params.add(paramPeriod);
            } else if ((entry.value instanceof ReadEpcRequest.TimeWindowParam) && entry.filled) {
                typeCode = 4;
                ReadEpcRequest.TimeWindowParam timeWindowParam = (ReadEpcRequest.TimeWindowParam) entry.value;
                ParamEntry paramTimeWindow = new ParamEntry();
                paramTimeWindow.type = typeCode;
                paramTimeWindow.data = new byte[3];
                System.arraycopy(ByteUtils.short2byte((short) timeWindowParam.start, true), 0, paramTimeWindow.data, 0, 2);
                paramTimeWindow.data[2] = (byte) (timeWindowParam.end & 0xff);
                frame.params.add(paramTimeWindow);
            } else if ((entry.value instanceof ReadEpcRequest.AntennaRangeParam) && entry.filled) {
                typeCode = 9;
                ReadEpcRequest.AntennaRangeParam antennaRangeParam = (ReadEpcRequest.AntennaRangeParam) entry.value;
                ParamEntry paramAntennaRange = new ParamEntry();
                paramAntennaRange.type = typeCode;
                paramAntennaRange.data = new byte[3];
                System.arraycopy(ByteUtils.short2byte((short) antennaRangeParam.start, true), 0, paramAntennaRange.data, 0, 2);
                paramAntennaRange.data[2] = (byte) (antennaRangeParam.end & 0xff);
                frame.params.add(paramAntennaRange);
            } else if ((entry.value instanceof ReadEpcRequest.FourByteParam) && entry.filled) {
                typeCode = 5;
                ReadEpcRequest.FourByteParam fourByteParam = (ReadEpcRequest.FourByteParam) entry.value;
                // A wrong length aborts the whole frame with null, discarding entries already
                // added.
                if (4 != fourByteParam.bytes.length) {
                    return null;
                }
                ParamEntry paramFourByte = new ParamEntry();
                paramFourByte.type = typeCode;
                paramFourByte.data = new byte[4];
                System.arraycopy(fourByteParam.bytes, 0, paramFourByte.data, 0, 4);
                frame.params.add(paramFourByte);
            } else if ((entry.value instanceof ReadEpcRequest.SelectParam) && entry.filled) {
                typeCode = 10;
                ReadEpcRequest.SelectParam selectParam = (ReadEpcRequest.SelectParam) entry.value;
                ParamEntry paramSelect = new ParamEntry();
                paramSelect.type = typeCode;
                // Ten data bytes: value1 to value7 fill the first seven and the last three stay
                // zero.
                paramSelect.data = new byte[10];
                paramSelect.data[0] = selectParam.value1;
                paramSelect.data[1] = selectParam.value2;
                paramSelect.data[2] = selectParam.value3;
                paramSelect.data[3] = selectParam.value4;
                paramSelect.data[4] = selectParam.value5;
                paramSelect.data[5] = selectParam.value6;
                paramSelect.data[6] = selectParam.value7;
                frame.params.add(paramSelect);
            } else if ((entry.value instanceof ReadEpcRequest.OptionFlagParam) && entry.filled) {
                // The four boolean options (types 6, 7, 8 and 11) are sent as a single byte 1 only
                // when enabled; a disabled option is left out rather than sent as 0.
                if (!((ReadEpcRequest.OptionFlagParam) entry.value).enabled) {
                    continue;
                }
                typeCode = 6;
                ParamEntry paramOptionFlag = new ParamEntry();
                paramOptionFlag.type = typeCode;
                paramOptionFlag.data = new byte[1];
                paramOptionFlag.data[0] = 1;
                frame.params.add(paramOptionFlag);
            } else if ((entry.value instanceof ReadEpcRequest.TagOverrideParam) && entry.filled) {
                if (!((ReadEpcRequest.TagOverrideParam) entry.value).enabled) {
                    continue;
                }
                typeCode = 7;
                ParamEntry paramTagOverride = new ParamEntry();
                paramTagOverride.type = typeCode;
                paramTagOverride.data = new byte[1];
                paramTagOverride.data[0] = 1;
                frame.params.add(paramTagOverride);
            } else if ((entry.value instanceof ReadEpcRequest.TagFocusParam) && entry.filled) {
                if (!((ReadEpcRequest.TagFocusParam) entry.value).enabled) {
                    continue;
                }
                typeCode = 8;
                ParamEntry paramTagFocus = new ParamEntry();
                paramTagFocus.type = typeCode;
                paramTagFocus.data = new byte[1];
                paramTagFocus.data[0] = 1;
                frame.params.add(paramTagFocus);
            } else if ((entry.value instanceof ReadEpcRequest.TidFlagParam) && entry.filled) {
                if (!((ReadEpcRequest.TidFlagParam) entry.value).enabled) {
                    continue;
                }
                typeCode = 11;
                ParamEntry paramTidFlag = new ParamEntry();
                paramTidFlag.type = typeCode;
                paramTidFlag.data = new byte[1];
                paramTidFlag.data[0] = 1;
                frame.params.add(paramTidFlag);
            }
        }
        return frame;
    }

    public static Frame buildQueryReaderInfo() {
        Frame frame = new Frame();
        frame.flags = 1;
        frame.command = ReaderCommand.MID_QUERY_READER_INFO.code;
        return frame;
    }

    public static Frame buildQueryReaderPower() {
        Frame frame = new Frame();
        frame.flags = 2;
        frame.command = ReaderCommand.MID_QUERY_READER_POWER.code;
        return frame;
    }

    /**
     * Adds one parameter per antenna, using the low byte of the antenna id as the type and
     * readPower / 100 as the single data byte. E.g. readPower 3000 on antenna 1 gives entry 01 1E,
     * and integer division drops any remainder.
     */
    public static Frame buildCfgReaderPower(AntennaPower... antennaPowers) {
        Frame frame = new Frame();
        frame.flags = 2;
        frame.command = ReaderCommand.MID_CFG_READER_POWER.code;
        // A null array gives a frame with no parameters.
        if (null != antennaPowers) {
            int i = 0;
            while (i < antennaPowers.length) {
                ParamEntry entry = new ParamEntry();
                entry.type = (byte) (antennaPowers[i].getAntennaId() & 255);
                entry.data = new byte[]{(byte) ((antennaPowers[i].getReadPower() / 100) & 255)};
                frame.params.add(entry);
                i++;
            }
        }
        return frame;
    }

    public static Frame buildQueryReaderRfFreq() {
        Frame frame = new Frame();
        frame.flags = 2;
        frame.command = ReaderCommand.MID_QUERY_READER_RF_FREQ.code;
        return frame;
    }

    /**
     * The band's code becomes the one-byte payload.
     */
    public static Frame buildCfgReaderRfFreq(FrequencyBand frequencyBand) {
        Frame frame = new Frame();
        frame.flags = 2;
        frame.command = ReaderCommand.MID_CFG_READER_RF_FREQ.code;
        frame.payload = new byte[1];
        frame.payload[0] = frequencyBand.code;
        return frame;
    }

    public static Frame buildStop() {
        Frame frame = new Frame();
        frame.flags = 2;
        frame.command = ReaderCommand.MID_STOP.code;
        return frame;
    }

    /**
     * 写标签的数据包参数
     */
    public static class WriteEpcRequest {
        public int mode;
        public int pcValue;
        /**
         * Must be non-null: its length sizes the payload and it is copied in from payload byte 6.
         */
        public byte[] epc;
        public List<Integer> selectedBits = new ArrayList<>();
        /**
         * buildWriteEpcTag encodes EpcIdParam, AccessParam and FilterSet values here and ignores
         * other types.
         */
        public List<Slot<?>> params = new ArrayList<>();

        public static class AccessParam {
            public int value;
        }

        public static class EpcIdParam {
            public byte[] bytes;
        }
    }

    /**
     * 盘点的数据包参数
     */
    public static class ReadEpcRequest {
        /**
         * Only the low byte is sent, as payload byte 1.
         */
        public int flags;
        /**
         * Values 1 to 8 each set one bit of payload byte 0.
         */
        public List<Integer> selectedBits = new ArrayList<>();
        public final List<Slot<?>> params = new ArrayList<>();

        /**
         * Rejects a slot when an existing value is an instance of the new value's class, which
         * keeps one parameter per type; slot.value must not be null. Adding to params directly
         * bypasses this check.
         */
        public boolean addParam(Slot<?> slot) {
            Class<?> valueType = slot.value.getClass();
            for (Slot<?> s : this.params) {
                if (valueType.isInstance(s.value)) {
                    return false;
                }
            }
            this.params.add(slot);
            return true;
        }

        public static class TidFlagParam {
            public boolean enabled;
        }

        public static class TagFocusParam {
            public boolean enabled;
        }

        public static class TagOverrideParam {
            public boolean enabled;
        }

        public static class OptionFlagParam {
            public boolean enabled;
        }

        /**
         * IntParam and MarkerParam have no branch in buildReadEpcTag, so slots holding them add
         * nothing to the frame.
         */
        public static class IntParam {
            public int value;
        }

        public static class MarkerParam {}

        public static class SelectParam {
            public byte value1;
            public byte value2;
            public byte value3;
            public byte value4;
            public byte value5;
            public byte value6;
            public byte value7;
        }

        public static class FourByteParam {
            public byte[] bytes;
        }

        public static class AntennaRangeParam {
            public int start;
            public int end;
        }

        public static class TimeWindowParam {
            public int start;
            public int end;
        }

        public static class PeriodParam {
            public int start;
            public int end;
        }

        public static class MaskParam {
            public int offset;
            public int length;
            public int mask;
        }
    }

    /**
     * 写标签的命令
     */
    public static Frame buildWriteEpcTag(WriteEpcRequest DataEntry) throws CommunicationException {
        // Payload layout: byte 0 selected bits, byte 1 mode, bytes 2-3 pcValue, bytes 4-5 EPC
        // length, then the EPC; e.g. a 12-byte EPC gives an 18-byte payload with 12 in the length
        // field. Unlike buildReadEpcTag, an empty selection is allowed and leaves byte 0 zero.
        short offset = 0;
        Frame frame = new Frame();
        frame.flags = 2;
        frame.command = ReaderCommand.MID_WRITE_EPC_TAG.code;
        frame.payload = new byte[DataEntry.epc.length + 6];
        for (Integer bitIndex : DataEntry.selectedBits) {
            if (8 >= bitIndex) {
                byte[] bArr = frame.payload;
                bArr[0] = (byte) ((byte) ((1 << (bitIndex - 1)) & 0xff) | bArr[0]);
            } else if (24 >= bitIndex) {
                offset = (short) (offset | ((short) ((1 << (bitIndex - 9)) & 0xffff)));
            }
        }
        if (offset != 0) {
            ByteUtils.short2byte(offset, true);
        }
        frame.payload[1] = (byte) (DataEntry.mode & 0xff);
        System.arraycopy(ByteUtils.short2byte((short) DataEntry.pcValue, true), 0, frame.payload, 2, 2);
        System.arraycopy(ByteUtils.short2byte((short) (DataEntry.epc.length & 0xff), true), 0, frame.payload, 4, 2);
        System.arraycopy(DataEntry.epc, 0, frame.payload, 6, DataEntry.epc.length);
        for (Slot<?> pair : DataEntry.params) {
            ParamEntry entry = null;
            // EpcIdParam with null bytes is skipped and a length other than four aborts the frame
            // with null; otherwise it becomes type 2 with the four bytes.
            if ((pair.value instanceof WriteEpcRequest.EpcIdParam) && pair.filled) {
                if (((WriteEpcRequest.EpcIdParam) pair.value).bytes == null) {
                    continue;
                } else if (4 != (((WriteEpcRequest.EpcIdParam) pair.value).bytes.length)) {
                    return null;
                }
                entry = new ParamEntry();
                entry.type = 2;
                entry.data = new byte[4];
                System.arraycopy(((WriteEpcRequest.EpcIdParam) pair.value).bytes, 0, entry.data, 0, ((WriteEpcRequest.EpcIdParam) pair.value).bytes.length);
            } else if ((pair.value instanceof WriteEpcRequest.AccessParam) && pair.filled) {
                entry = new ParamEntry();
                entry.type = 3;
                entry.data = new byte[]{(byte) (((WriteEpcRequest.AccessParam) pair.value).value & 0xff)};
            } else if (pair.value instanceof FilterSet) {
                entry = buildFilterParam((byte) 1, ((FilterSet) pair.value).primaryFilter.value);
            }
            if (null != entry) {
                frame.params.add(entry);
            }
        }
        return frame;
    }

    /**
     * 过滤器参数
     */
    public static class FilterSet {
        /**
         * Three filter slots filled in order by addFilter; buildCfgFilter sends each filled one
         * with type 1, 2 or 3 according to its position.
         */
        public Slot<FilterSpec> primaryFilter = new Slot<>();
        public Slot<FilterSpec> secondaryFilter = new Slot<>();
        public Slot<FilterSpec> tertiaryFilter = new Slot<>();

        /**
         * Stores into the first unfilled slot in the order primary, secondary, tertiary, keeping
         * the caller's object. Returns false once all three are filled.
         */
        public boolean addFilter(FilterSpec pair) {
            if (!this.primaryFilter.filled) {
                this.primaryFilter.value = pair;
                this.primaryFilter.filled = true;
                return true;
            } else if (!this.secondaryFilter.filled) {
                this.secondaryFilter.value = pair;
                this.secondaryFilter.filled = true;
                return true;
            } else if (this.tertiaryFilter.filled) {
                return false;
            } else {
                this.tertiaryFilter.value = pair;
                this.tertiaryFilter.filled = true;
                return true;
            }
        }

        /**
         * hexData holds at most 62 hex digits, and bitOffset is shifted left four bits when
         * encoded.
         */
        public static class FilterSpec {
            public int bank;
            public short bitOffset;
            public String hexData;
        }
    }

    /**
     * Data layout: bank byte, bitOffset << 4 as two bytes, the data length in bits at four per hex
     * digit, then the hex digits as bytes. withLength is false, so toBytes also writes a two-byte
     * length.
     */
    public static ParamEntry buildFilterParam(byte pType, FilterSet.FilterSpec spec) throws CommunicationException {
        ParamEntry entry = new ParamEntry();
        entry.type = pType;
        entry.withLength = false;
        // hexLength / 2 + 0.9, truncated, rounds an odd digit count up: "ABC" gives 1.5 + 0.9 =
        // 2.4, so 2 data bytes and a 6-byte array, and "ABCD" gives 2.9, also 2.
        entry.data = new byte[((int) ((((float) spec.hexData.length()) / 2.0f) + 0.9d)) + 4];
        entry.data[0] = (byte) (spec.bank & 255);
        System.arraycopy(ByteUtils.short2byte((short) (spec.bitOffset << 4), true), 0, entry.data, 1, 2);
        // Checked after sizing; 62 digits make 248 bits, which still fits the one-byte bit count.
        if (spec.hexData.length() > 62) {
            throw new CommunicationException("Filter data too long<" + spec.hexData.length() + ">");
        }
        // E.g. 8 digits give 32 bits.
        entry.data[3] = (byte) ((spec.hexData.length() << 2) & 255);
        if (1 <= (spec.hexData.length() & 1)) {
            // The padding digit is written back into spec.hexData, so the caller's spec is changed
            // and a later call with it encodes 4 more bits.
            spec.hexData += "0";
        }
        System.arraycopy(ByteUtils.hexStr2Bytes(spec.hexData), 0, entry.data, 4, spec.hexData.length() >>> 1);
        return entry;
    }


    /**
     * 设置过滤器命令
     *
     * @param Filters 过滤器参数
     */
    public static Frame buildCfgFilter(FilterSet Filters) throws CommunicationException {
        // Filters are added in slot order with types 1 to 3; a filter with more than 62 hex digits
        // makes the whole call throw.
        Frame frame = new Frame();
        frame.flags = 2;
        frame.command = ReaderCommand.MID_CFG_FILTER.code;
        if (Filters.primaryFilter.filled) {
            ParamEntry entry = buildFilterParam((byte) 1, Filters.primaryFilter.value);
            frame.params.add(entry);
        }
        if (Filters.secondaryFilter.filled) {
            ParamEntry entry = buildFilterParam((byte) 2, Filters.secondaryFilter.value);
            frame.params.add(entry);

        }
        if (Filters.tertiaryFilter.filled) {
            ParamEntry entry = buildFilterParam((byte) 3, Filters.tertiaryFilter.value);
            frame.params.add(entry);
        }
        return frame;
    }

    /**
     * Payload layout: version as four bytes, the low 16 bits of the file length as two bytes, then
     * the file. A null file gives a six-byte payload with length 0, and a 1000-byte file gives a
     * 1006-byte payload.
     */
    public static Frame buildSoftUpgrade(int pVersion, byte[] pFiledata) {
        int i = 0;
        if (!(pFiledata == null)) {
            i = pFiledata.length;
        }
        Frame frame = new Frame();
        frame.flags = 4;
        frame.command = ReaderCommand.MID_SOFT_UPGRADE.code;
        frame.payload = new byte[(i + 6)];
        System.arraycopy(ByteUtils.int2byte(pVersion, true), 0, frame.payload, 0, 4);
        System.arraycopy(ByteUtils.short2byte((short)i, true), 0, frame.payload, 4, 2);
        if (!(pFiledata == null)) {
            System.arraycopy(pFiledata, 0, frame.payload, 6, i);
        }
        return frame;
    }

    /**
     * Same payload layout as buildSoftUpgrade under a different command code.
     */
    public static Frame buildBdSoftUpgrade(int pVersion, byte[] pFiledata) {
        int i = 0;
        if (!(pFiledata == null)) {
            i = pFiledata.length;
        }
        Frame frame = new Frame();
        frame.flags = 4;
        frame.command = ReaderCommand.MID_BD_SOFT_UPGRADE.code;
        frame.payload = new byte[(i + 6)];
        System.arraycopy(ByteUtils.int2byte(pVersion, true), 0, frame.payload, 0, 4);
        System.arraycopy(ByteUtils.short2byte((short)i, true), 0, frame.payload, 4, 2);
        if (!(pFiledata == null)) {
            System.arraycopy(pFiledata, 0, frame.payload, 6, i);
        }
        return frame;
    }

    public static Frame buildQueryRfidTemp() {
        Frame frame = new Frame();
        frame.flags = 2;
        frame.command = ReaderCommand.MID_QUERY_RFID_TEMP.code;
        return frame;
    }

    /**
     * length is the frame's full size on the wire, so a caller can advance past it in its buffer.
     */
    public static class ParsedFrame {
        public Frame frame;
        public int length;
    }

    /**
     * Splits one frame starting at offset into a Frame. Returns null when the magic byte is
     * missing or the declared length does not fit or is shorter than the header; the checksum
     * bytes are not read. result and payloadData may be passed in for reuse, and when payloadData
     * is large enough it becomes the payload, so callers must rely on payloadLength.
     */
    public static ParsedFrame parseFrame(byte[] buffer, int offset, int bufferLen, ParsedFrame result, byte[] payloadData) {
        // Detect binary frame.
        if (buffer == null || offset < 0 || offset >= buffer.length || bufferLen < 7 || (buffer[offset] & 0xFF) != 0xA5) {
            return null;
        }

        // Check rest frame length
        int remaining = offset + bufferLen > buffer.length ? buffer.length - offset : bufferLen;
        // remaining is bufferLen clamped to the bytes left in the array; 7 is the smallest frame,
        // with magic, length, flags, command and checksum.
        if (remaining < 7) {
            return null;
        }
        // frameLen is the length field: flags, command, extra bytes and data, without the 5 bytes
        // of magic, length and checksum.
        int frameLen = ByteUtils.bytes2Short(buffer, offset + 1, true) & 0xFFFF;
        if (frameLen > remaining) {
            return null;
        }
        // The header counted in frameLen is flags and command, plus eight extra bytes when bit
        // 0x40 is set.
        int headerLen = (buffer[offset + 3] & 0x40) != 0 ? 10 : 2;
        if (frameLen < headerLen || offset + frameLen + 3 > buffer.length) {
            return null;
        }
        if (result == null) {
            result = new ParsedFrame();
        }
        // Full wire size, e.g. 7 for an empty frame with length field 2.
        result.length = frameLen + 5;

        // Parse frame.
        int pos = offset + 3, dataLen;
        result.frame = new Frame();
        result.frame.flags = buffer[pos++];
        result.frame.command = buffer[pos++];
        if ((result.frame.flags & 0x40) != 0) {
            System.arraycopy(buffer, pos, result.frame.extraBytes, 0, 8);
            pos += 8;
        }
        result.frame.payload = payloadData;
        // Everything between header and checksum: frameLen - 2, or frameLen - 10 with extra bytes.
        // E.g. frameLen 5 without 0x40 gives pos = offset + 5 and dataLen 3. Parameter bytes are
        // included in the payload, not split out.
        dataLen = frameLen + offset - pos + 3;
        if (payloadData == null || payloadData.length < dataLen) {
            result.frame.payload = new byte[dataLen];
        }
        result.frame.payloadLength = dataLen;
        System.arraycopy(buffer, pos, result.frame.payload, 0, dataLen);
        return result;
    }

    /**
     * True when a fixed-size value of maxLen bytes fits after the type byte at off, checked
     * against the array length.
     */
    public static boolean hasFrameAt(byte[] buffer, int off, int maxLen) {
        return 0 <= findFrameLength(buffer, off, maxLen);
    }

    /**
     * With a negative payloadLen the value has variable size: the two-byte length after the type
     * byte is read and returned if type, length and value fit in the array. Otherwise payloadLen
     * is a fixed size, returned if type plus value fit. Returns -1 when they do not fit; bounds
     * use payload.length, not a frame's payloadLength.
     */
    public static int findFrameLength(byte[] payload, int offset, int payloadLen) {
        int pos = offset, frameLen;
        if (0 > payloadLen) {
            if (3 + pos > payload.length) return -1;
            frameLen = ByteUtils.bytes2Short(payload, pos + 1, true) & 0xFFFF;
            if (3 + pos + frameLen > payload.length) return -1;
            return frameLen;
        }
        if (1 + pos + payloadLen > payload.length) return -1;
        return payloadLen;
    }

    /**
     * Payload layout: two-byte EPC length, the EPC, two-byte PC, one RSSI byte, then tagged items
     * until payloadLength. Fixed items are a type byte and a value, and variable ones (types 3, 4,
     * 5, 12, 14) add a two-byte length. An unknown type or an item that does not fit returns null
     * for the whole tag.
     */
    public static TagData parseReadResult(Frame frame, int flags, TagReadOption option) {
        byte[] payload;
        if ((payload = frame.payload) == null || frame.payloadLength < 5) return null;

        int pos = 0;
        int epcLen = ByteUtils.bytes2Short(payload, pos, true) & 0xFFFF;
        pos += 2;

        // Needs room for EPC, PC and RSSI; e.g. EPC length 12 needs at least 17 bytes.
        if (frame.payloadLength < pos + epcLen + 2 + 1) return null;
        TagData result = new TagData();
        result.epc = new byte[epcLen];
        System.arraycopy(payload, pos, result.epc, 0, epcLen);
        pos += epcLen;
        result.pc = ByteUtils.bytes2Short(payload, pos, true);
        pos += 2;
        result.rssi = payload[pos++];
        // Default port, replaced if a type 16 item follows.
        result.antennaPort = 1;

        int dataLen;
        while (pos < frame.payloadLength) {
            switch (payload[pos]) {
                case 1:
                    if (!hasFrameAt(payload, pos, 2)) return null;
                    // Two-byte value read as a short and divided by 100: 3000 gives 30.0.
                    result.phase = (float) ByteUtils.bytes2Short(payload, pos + 1, true) / 100f;
                    pos += 3;
                    break;
                case 2:
                    if (!hasFrameAt(payload, pos, 1)) return null;
                    result.flags = payload[pos + 1];
                    pos += 2;
                    break;
                case 3: {
                    if (0 > (dataLen = findFrameLength(payload, pos, -1))) return null;
                    result.userData = new byte[dataLen];
                    System.arraycopy(payload, pos + 3, result.userData, 0, dataLen);
                    pos += 3 + dataLen;
                }
                break;
                case 4: {
                    if (0 > (dataLen = findFrameLength(payload, pos, -1))) return null;
                    result.reservedData = new byte[dataLen];
                    System.arraycopy(payload, pos + 3, result.reservedData, 0, dataLen);
                    pos += 3 + dataLen;
                }
                break;
                case 5: {
                    if (0 > (dataLen = findFrameLength(payload, pos, -1))) return null;
                    result.accessData = new byte[dataLen];
                    System.arraycopy(payload, pos + 3, result.accessData, 0, dataLen);
                    pos += 3 + dataLen;
                }
                break;
                // Types 6, 8 and 10 are read and skipped, and their values are not stored.
                case 6: {
                    if (!hasFrameAt(payload, pos, 1)) return null;
                    byte pwd = payload[pos + 1];
                    pos += 2;
                }
                break;
                case 7: {
                    // Eight-byte value after the type byte; e.g. a high half of 2500 and a low
                    // half of 7 give 7 * 1000 + 2 = 7002.
                    if (!hasFrameAt(payload, pos, 8)) return null;

                    // Parse the time stamp.
                    long stamp = ByteUtils.byte2long(payload, pos + 1, true);

                    // Low 32 bits are scaled up by 1000, high 32 bits scaled down by 1000
                    result.timestamp = 1000L * (stamp & 0xFFFFFFFFL) + (stamp >>> 32) / 1000L;
                    pos += 9;
                }
                break;
                case 8: {
                    if (!hasFrameAt(payload, pos, 4)) return null;
                    int firstChannel = ByteUtils.byte2int(payload, pos + 1, true);
                    pos += 5;
                }
                break;
                case 9: {
                    if (!hasFrameAt(payload, pos, 4)) return null;
                    result.channel = ByteUtils.byte2int(payload, pos + 1, true);
                    pos += 5;
                }
                break;
                case 16: {
                    if (!hasFrameAt(payload, pos, 4)) return null;
                    result.antennaPort = ByteUtils.byte2int(payload, pos + 1, true);
                    pos += 5;
                }
                break;
                case 10: {
                    if (!hasFrameAt(payload, pos, 1)) return null;
                    byte perm = payload[pos + 1];
                    pos += 2;
                }
                break;
                case 11:
                    if (!hasFrameAt(payload, pos, 8)) return null;
                    result.extraData = new byte[8];
                    System.arraycopy(payload, pos + 1, result.extraData, 0, 8);
                    pos += 9;
                    break;
                case 12: {
                    if (0 > (dataLen = findFrameLength(payload, pos, -1))) return null;
                    result.tid = new byte[dataLen];
                    System.arraycopy(payload, pos + 3, result.tid, 0, dataLen);
                    pos += 3 + dataLen;
                }
                break;
                case 13:
                    if (!hasFrameAt(payload, pos, 10)) return null;
                    result.killData = new byte[10];
                    System.arraycopy(payload, pos + 1, result.killData, 0, 10);
                    pos += 11;
                    break;
                case 14: {
                    if (0 > (dataLen = findFrameLength(payload, pos, -1))) return null;
                    result.bankData = new byte[dataLen];
                    System.arraycopy(payload, pos + 3, result.bankData, 0, dataLen);
                    pos += 3 + dataLen;
                }
                break;
                case 15:
                    if (!hasFrameAt(payload, pos, 2)) return null;
                    result.lockData = new byte[2];
                    System.arraycopy(payload, pos + 1, result.lockData, 0, 2);
                    pos += 3;
                    break;
                default:
                    return null;
            }
        }
        // Only when no nonzero flags item came back is bankInfoData chosen from the caller's
        // flags: 0 access data, 1 the TID or else the EPC, 3 reserved data, any other value user
        // data. The chosen array is shared, not copied, and may be null.
        if (result.flags == 0) {
            if (flags == 0) {
                result.bankInfoData = result.accessData;
            } else if (flags == 1) {
                // Use the TID when present, the EPC otherwise.
                result.bankInfoData = null == result.tid ? result.epc : result.tid;
            } else if (flags == 3) {
                result.bankInfoData = result.reservedData;
            } else {
                result.bankInfoData = result.userData;
            }
        }
        return result;
    }

    /**
     * Tests bit 0x20 of a raw flags byte, the same bit that isInventoryBitSet tests on a frame.
     */
    public static boolean isFlagBitSet(byte flags) {
        return (flags & 0b00100000) != 0;
    }

    /**
     * Tests bit 0x02 of the frame's flags.
     */
    public static boolean isSessionBitSet(Frame frame) {
        return (frame.flags & 0b00000010) != 0;
    }

    public static boolean isInventoryBitSet(Frame frame) {
        return (frame.flags & 0b00100000) != 0;
    }

    /**
     * Tests bit 0x10 of the frame's flags.
     */
    public static boolean isAccessBitSet(Frame frame) {
        return (frame.flags & 0b00010000) != 0;
    }

    /**
     * Accepts 0 to 15 and -1; any other id is rejected.
     */
    public static boolean isValidAntennaId(int id) {
        return (id >= 0 && id <= 0x0f) || (-1 == id);
    }

    /**
     * tx is a serialized request and rx a serialized reply in the toBytes layout. tx[4] is the
     * request's command byte and rx[3] the reply's flags byte, which must be 16; with that flags
     * value, bit 0x40 is clear and rx[8] is the fourth payload byte, which must equal the
     * request's command.
     */
    public static boolean matchesResponse(byte[] tx, byte[] rx) {
        return rx.length >= 9 &&
                16 == rx[3] &&
                rx[8] == tx[4];
    }

    /**
     * Parses a frame at the start of the array with a fresh result and payload, and returns null
     * on the same conditions as parseFrame.
     */
    public static ParsedFrame parseFrameFromBytes(byte[] data) {
        return parseFrame(data, 0, data.length, null, null);
    }

    /**
     * Searches from offset for len bytes, with the end clamped to the array. complete stays false
     * unless a frame with a matching checksum is found; then start is its start and length its total
     * size. A candidate cut off by the end of the data is reported in start and ends the search.
     */
    public static DefaultCommunication.FrameResult scanFrames(byte[] packet, int offset, int len) {
        DefaultCommunication.FrameResult result = new DefaultCommunication.FrameResult();
        result.complete = false;
        int end = offset + len;
        if (end > packet.length) {
            end = packet.length;
        }
        int next;
        for (int i = offset; i < end; i = next) {
            next = i + 1;
            // A candidate is the magic byte followed by a byte with its top bit clear, or by the
            // end of the data.
            if (FRAME_MAGIC == packet[i] && (next >= end || (packet[next] & 0x80) == 0)) {
                // Five or fewer bytes after the magic byte cannot yet hold length, flags, command
                // and checksum, so the position is reported and the caller can wait for more data.
                if (next >= end - 5) {
                    result.start = i;
                    return result;
                }
                short frameLen = ByteUtils.bytes2Short(packet, next, true);
                // A length above 256 is treated as noise, and the scan moves on by one byte.
                if (256 >= frameLen) {
                    int overhead = frameLen + 5;
                    int remaining = end - i;
                    if (overhead > remaining) {
                        result.start = i;
                        return result;
                    }
                    // frameLen + 2 bytes from the length field through the last data byte, the
                    // same span toBytes checksums. E.g. a 7-byte frame from toBytes with length 2
                    // at offset 0 checksums bytes 1 to 4 and yields start 0, length 7.
                    byte[] frameData = new byte[frameLen + 2];
                    System.arraycopy(packet, next, frameData, 0, frameData.length);
                    int computedCrc = Checksum.calculate(frameData);
                    byte[] crcBytes = new byte[]{packet[next + frameLen + 2], packet[next + frameLen + 3]};
                    int receivedCrc = ByteUtils.bytes2Short(crcBytes, true);
                    if (computedCrc == receivedCrc) {
                        result.start = i;
                        result.length = overhead;
                        result.complete = true;
                        return result;
                    }
                    // Checksum mismatch: go on without recording this position
                    continue;
                }
            }
            // Past a non-candidate byte or an oversized length, start moves to the next byte, so
            // bytes before start can be dropped.
            result.start = next;
        }
        return result;
    }

}

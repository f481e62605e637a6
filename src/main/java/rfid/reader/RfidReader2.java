/*
 * Drives a serial-attached RFID reader module: it builds outgoing frames (0xFF start byte, length,
 * opcode, payload, two CRC bytes), sends them through serialPort and decodes the replies. Most
 * configuration calls wrap an inner frame from buildFrame inside opcode 0xAA and pass it to
 * sendFrame. sendFrame writes the frame and then lets the synchronized readResponse poll for one
 * reply and check its CRC, opcode and status; Response.parseFrame splits it, and parseResponse or
 * Response.parseData turn the payload into Java values. FrameParser is a separate path: it scans a
 * shared Registry.Buffer of streamed bytes, collects tag records and keeps any incomplete frame at
 * the buffer start for the next pass. Both firmware methods enter the bootloader, write the image
 * block by block, send a checksum and then send a final opcode.
 */
package rfid.reader;

import a.rfid.RfidDriver;
import app.comm.serial.ResetRequiredException;
import app.comm.serial.SerialPort;
import app.reader.CodeReaderException;
import app.reader.Crc16;
import app.reader.MessageBus;
import app.reader.ModuleType;
import app.reader.ReaderAppException;
import app.reader.Region2;
import app.reader.ResponseMessage;
import app.rfid.device.log.Log2;
import app.util.logging.Logger;

import com.honeywell.rfidservice.RfidFirmwareUpdateListener;
import com.thingmagic.ReaderCodeException;
import com.thingmagic.ReaderCommException;
import com.thingmagic.ReaderException;
import com.thingmagic.ReaderFatalException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Per-reader state lives in serialPort, busy and configValues; readResponse is synchronized on
 * this instance.
 */
public class RfidReader2 {
    /**
     * Bytes of firmware sent per WRITEFLASH frame. The frame carries blockSize/4 as a word count,
     * and the payload is blockSize + 6 bytes in a one-byte length field, so the value must be a
     * multiple of 4 and no more than 249. The default 128 gives 32 words and a 134-byte payload.
     */
    public int blockSize = 128;

    /**
     * Sends the QuicklyStop OEM command. With async the frame is only written and no reply is
     * awaited; otherwise sendFrame waits for the reply and checks it. Both paths clear busy on
     * exit, including when an exception is thrown. FrameParser sets quicklyStopSeen when it meets
     * a reply frame carrying this command code, which is where an async reply can be noticed.
     */
    public void quicklyStop(boolean async) throws ReaderException {
        // With no payload, buildFrame yields the ten prefix bytes, AA 49, checksum 0xF3 (0xAA +
        // 0x49 = 0xF3) and 0xBB, 14 bytes in all; wrapping them in opcode 0xAA makes a 19-byte
        // frame starting FF 0E AA.
        Byte[] data = buildFrame(OemCommand.QuicklyStop.code, new Byte[]{});
        byte[] frame = buildCommandWithData(FirmwareOp.SLRMO_OP.code, data);
        Response response = null;
        try {
            if (async) {
                serialPort.write(frame, 0, frame.length);
            } else {
                response = sendFrame(frame);
            }
        } catch (ResetRequiredException e) {
            // The serial layer's ResetRequiredException is rethrown as ReaderException, so callers
            // handle one exception family; describe() supplies the message.
            throw new ReaderException(e.describe());
        } finally {
            this.busy = false;
        }
        if (!async && response != null) {
            if (response.status != 0) {
                // The status is printed twice; for example, 0x400 reads as ErrorCode:400(16)
                // 1024(10).
                throw new ReaderException(String.format("ErrorCode:%x(16) %d(10)", response.status, response.status));
            }
        }
    }

    /**
     * Decodes the two-byte flag word at the head of a tag record: bits 0 to 7 of the second byte
     * say which optional metadata fields follow, and extraLength is their combined size.
     */
    public class PcWord {
        public PcWord(byte[] flags) throws Exception {
            // reverseToShort combines the bytes high byte first, so {0x00, 0x8B} gives 0x008B;
            // parseFlags examines only the low eight bits.
            this.flags = RfidReader2.reverseToShort(RfidReader2.this, flags);
            parseFlags();
        }

        public int flags;
        public boolean afi;
        public boolean nsi;
        public boolean ebv;
        public boolean dsfid;
        public boolean xpc;
        public boolean userMem;
        public boolean sensor;
        public boolean crcPrefix;
        public int extraLength;

        /**
         * Resets extraLength, then walks bits 0 to 7, setting one boolean per bit and adding that
         * field's size: 1, 1, 1, 3, 4, 2, 1 and 2 bytes, 15 at most. Example: flags 0x8B has bits
         * 0, 1, 3 and 7 set, giving 1 + 1 + 3 + 2 = 7. For bit 7 the count excludes the variable
         * user data; callers add that from the bit count stored in the last two metadata bytes.
         */
        public final void parseFlags() {
            extraLength = 0;
            for (int i = 0; i < 8; i++) {
                boolean flag = ((1 << i) & flags) > 0;
                switch (i) {
                    case 0:
                        afi = flag;
                        if (flag) {
                            extraLength += 1;
                        }
                        break;
                    case 1:
                        nsi = flag;
                        if (flag) {
                            extraLength += 1;
                        }
                        break;
                    case 2:
                        ebv = flag;
                        if (flag) {
                            extraLength += 1;
                        }
                        break;
                    case 3:
                        dsfid = flag;
                        if (flag) {
                            extraLength += 3;
                        }
                        break;
                    case 4:
                        xpc = flag;
                        if (flag) {
                            extraLength += 4;
                        }
                        break;
                    case 5:
                        userMem = flag;
                        if (flag) {
                            extraLength += 2;
                        }
                        break;
                    case 6:
                        sensor = flag;
                        if (flag) {
                            extraLength += 1;
                        }
                        break;
                    case 7:
                        crcPrefix = flag;
                        if (flag) {
                            extraLength += 2;
                        }
                        break;
                }
            }
        }

        public int getExtraLength() {
            return extraLength;
        }

        public boolean isDsfid() {
            return dsfid;
        }

        public boolean isUserMem() {
            return userMem;
        }

        public boolean isNsi() {
            return nsi;
        }

        public boolean isEbv() {
            return ebv;
        }

        public boolean isCrcPrefix() {
            return crcPrefix;
        }

        public boolean isSensor() {
            return sensor;
        }

        public boolean isAfi() {
            return afi;
        }

        public boolean isXpc() {
            return xpc;
        }
    }

    /**
     * Holds one decoded tag: the 2-byte PC, the EPC and the 2-byte CRC taken from tagData, plus
     * the optional metadata copied into extras.
     */
    public class TagEntry {
        public TagExtras extras = new TagExtras();
        public RfidReader2 outer = RfidReader2.this;

        public byte[] epc;
        public byte[] crc;
        public byte[] pc;
        public int epcLength;

        /**
         * epcDataLength counts PC, EPC and CRC together, so the EPC is 4 bytes shorter: 16 gives a
         * 12-byte EPC at offsets 2 to 13 and the CRC at 14 and 15. tagData must hold epcDataLength
         * bytes, and extraData must hold every field that header flags, or arraycopy throws.
         */
        public TagEntry(byte[] tagData, int epcDataLength, byte[] extraData, PcWord header) throws Exception {
            this.epcLength = epcDataLength - 4;
            pc = new byte[2];
            System.arraycopy(tagData, 0, pc, 0, 2);
            epc = new byte[epcLength];
            System.arraycopy(tagData, 2, epc, 0, epcLength);
            crc = new byte[2];
            System.arraycopy(tagData, epcLength + 2, crc, 0, 2);
            // index advances through extraData in the same bit order and by the same sizes as
            // PcWord.parseFlags. A change to one must be mirrored in the other, or later fields
            // are read from the wrong offset.
            int index = 0;
            // metadata in flag order: read count, RSSI, antenna, frequency, time, phase,
            // protocol, data
            if (header.isAfi()) {
                extras.readCount = new byte[1];
                System.arraycopy(extraData, index, extras.readCount, 0, 1);
                index += 1;
            }
            if (header.isNsi()) {
                extras.rssiBytes = new byte[]{extraData[index]};
                index += 1;
            }
            if (header.isEbv()) {
                // Only the low four bits name the port, so a byte of 0x21 gives antenna 1.
                extras.antennaPort = extraData[index] & 0xF;
                index += 1;
            }
            if (header.isDsfid()) {
                byte[] frequency = new byte[3];
                System.arraycopy(extraData, index, frequency, 0, 3);
                // The three bytes are read high byte first; for example, 0x0D 0xF7 0x32 gives
                // 915250.
                extras.channel = RfidReader2.reverseToInt(RfidReader2.this, frequency);
                index += 3;
            }
            if (header.isXpc()) {
                extras.timeBytes = new byte[4];
                System.arraycopy(extraData, index, extras.timeBytes, 0, 4);
                index += 4;
            }
            if (header.isUserMem()) {
                extras.phaseBytes = new byte[2];
                System.arraycopy(extraData, index, extras.phaseBytes, 0, 2);
                index += 2;
            }
            if (header.isSensor()) {
                extras.typeBytes = new byte[1];
                extras.typeBytes[0] = extraData[index];
                index += 1;
            }
            if (header.isCrcPrefix()) {
                byte[] lenb = new byte[2];
                System.arraycopy(extraData, index, lenb, 0, 2);
                // The two bytes are a length in bits, so 64 yields 8 user bytes. Fewer than 8 bits
                // gives 0, and userBytes stays null. The bit count itself is skipped by index += 2
                // before the data is copied.
                int i = RfidReader2.reverseToShort(RfidReader2.this, lenb) / 8;
                index += 2;
                if (i > 0) {
                    extras.userBytes = new byte[i];
                    System.arraycopy(extraData, index, extras.userBytes, 0, i);
                }
            }
        }
    }

    /**
     * Optional per-tag metadata. Each array stays null, and antennaPort and channel stay 0, when
     * the matching flag bit was clear.
     */
    public class TagExtras {
        public byte[] readCount;
        public byte[] rssiBytes;
        public int antennaPort;
        public int channel;
        public byte[] timeBytes;
        public byte[] phaseBytes;
        public byte[] typeBytes;
        public byte[] userBytes;
    }

    /**
     * Decodes an inventory reply payload laid out as a flag word and a kind byte. Kind 0 is
     * followed by a list of tag records; any other kind is followed by a single record and its
     * user memory words.
     */
    public class InventoryResponse {
        public int kind;
        public byte[] pc;
        public int wordCount;
        public byte[] epc;
        public PcWord header;
        public byte[] userData;

        public TagEntry[] tags;

        public InventoryResponse(byte[] data) throws Exception {
            int i;
            try {
                byte[] pcword = new byte[2];

                System.arraycopy(data, 0, pcword, 0, 2);
                header = new PcWord(pcword);
                // kind 0 selects the multi-tag layout with a count at data[3]; other values select
                // the layout whose tag count sits at data[8].
                kind = data[2];
                if (kind == 0) {
                    i = data[3];
                    tags = new TagEntry[i];
                    if (i > 0) {
                        int pos = 4;
                        for (int ii = 0; ii < tags.length; ii++) {
                            short spc = 0;
                            // When bit 7 is set, the last two metadata bytes hold a user-data
                            // length in bits. That length must be known before the metadata
                            // block's full size can be computed.
                            if (header.crcPrefix) {
                                byte[] pcb = new byte[2];
                                System.arraycopy(data, pos + header.getExtraLength() - 2, pcb, 0, 2);
                                spc = RfidReader2.reverseToShort(RfidReader2.this, pcb);
                            }
                            // Metadata size: for example, extraLength 7 with a stored bit count of
                            // 32 gives 7 + 4 = 11 bytes.
                            int cc = header.getExtraLength() + spc / 8;
                            byte[] extra = new byte[cc];
                            System.arraycopy(data, pos, extra, 0, cc);
                            pos += cc;
                            byte[] lenb = new byte[2];
                            System.arraycopy(data, pos, lenb, 0, 2);
                            pos += 2;
                            // The two-byte field is a bit count covering PC, EPC and CRC. 128 bits
                            // gives (128 - 32) / 8 + 4 = 16 bytes, which TagEntry splits into a
                            // 2-byte PC, a 12-byte EPC and a 2-byte CRC.
                            int epcDataLength = (RfidReader2.reverseToShort(RfidReader2.this, lenb) - 32) / 8 + 4;
                            int remaining = epcDataLength;
                            byte[] edata = new byte[epcDataLength];
                            System.arraycopy(data, pos, edata, 0, epcDataLength);
                            tags[ii] = new TagEntry(edata, remaining, extra, header);
                            // Each record is metadata, a 2-byte length and the tag bytes, so pos
                            // ends exactly at the next record's metadata.
                            pos += remaining;
                        }
                    }
                } else {

                    RfidReader2.bytesToInt(RfidReader2.this, data, 3);
                    // wordCount is in 16-bit words, so userData below gets wordCount * 2 bytes.
                    wordCount = data[7];
                    i = data[8];
                    tags = new TagEntry[i];
                    if (i > 0) {
                        // This layout reads the first record: metadata from offset 9, then a
                        // length byte, PC, EPC and user words. Its results go to pc, epc and
                        // userData.
                        byte[] extra = new byte[header.getExtraLength()];
                        System.arraycopy(data, 9, extra, 0, extra.length);
                        int pos = 9 + extra.length;

                        // pcLength includes the 2 PC bytes, so a value of 14 leaves a 12-byte EPC.
                        int pcLength = data[pos];
                        pos++;
                        pc = new byte[2];
                        epc = new byte[pcLength - 2];
                        System.arraycopy(data, pos, pc, 0, 2);
                        pos += 2;
                        System.arraycopy(data, pos, epc, 0, epc.length);
                        pos += epc.length;
                        userData = new byte[wordCount * 2];
                        System.arraycopy(data, pos, userData, 0, wordCount * 2);
                    }
                }
            } catch (Exception e) {
                throw e;
            }
        }
    }

    /**
     * Parses the frames buffered in a Registry.Buffer, from readIndex up to writeIndex, in one
     * constructor call. Tag records go to tags; reply frames carrying buildFrame's text prefix set
     * commandCode and the quickly*Seen flags; marker frames set xtsjFound. The shown handlers
     * catch errors and store them in failed and error, so callers check those fields. The buffer's
     * indices are rewritten to show what remains.
     */
    public class FrameParser {
        /**
         * Set when parsing stopped on an exception; error holds that exception.
         */
        public boolean failed;
        public Exception error;
        /**
         * Set by prefixed reply frames whose command code matches OemCommand.QuicklyRead or
         * OemCommand.QuicklyStop.
         */
        public boolean quicklyReadSeen;
        public boolean quicklyStopSeen;
        /**
         * Command code from the last prefixed reply frame, kept as a short.
         */
        public short commandCode;
        /**
         * Flag word of the last tag record parsed.
         */
        public PcWord header;
        public TagEntry[] tags;
        public boolean xtsjFound;
        /**
         * True once any tag record was accepted; used to publish partial results when parsing
         * stops early.
         */
        public boolean hasTags;

        /**
         * pos is the index of the length byte, just after 0xFF. The CRC covers len + 4 bytes
         * (length, opcode, two status bytes and len payload bytes) and is stored high byte first
         * right after them; len 14 puts it at pos + 18 and pos + 19. A mismatch is logged and
         * thrown as ReaderCommException with "failed crc check" in its message, which the
         * constructor's handler looks for.
         */
        public final void verifyCrc(Registry.Buffer data, int pos, int len) throws Exception {
            short crc = RfidReader2.calcCrc16(data.data, pos, len + 4);
            if (data.data[pos + len + 4] != (byte) (((int) crc >> 8) & 0xFF)
                    || data.data[pos + len + 5] != (byte) (((int) crc) & 0xFF)) {
                Log2.debug("MYINFO", "crc failed pos :" + pos +
                        " len:" + (len + 5 + 2)+ //包含初始pos时的1位FF，所以+1
                        " check data:" +
                        RfidReader2.this.bytesToHexRange(data.data, pos - 1, len + 5 + 2));
                throw new ReaderCommException(String.format("failed crc check.  Message crc 0x%X%X data crc 0x%X%X", data.data[pos + len + 4], data.data[pos + len + 5], ((int) crc >> 8) & 0xFF, ((int) crc) & 0xFF));
            }
        }

        /**
         * Scans frames one by one. Each frame is 0xFF, a length byte, an opcode, two status bytes,
         * the payload and two CRC bytes, len + 7 bytes in all. Incomplete trailing data is moved
         * to the buffer start and left for a later call.
         */
        public FrameParser(Registry.Buffer data) throws ReaderException {

            List<TagEntry> tagList = new ArrayList<TagEntry>();
            // pos is the local cursor; the buffer's indices are written only at the exits below.
            int pos = data.readIndex;
            Logger.info("readindex:" + data.readIndex + "  writeIndex:" + data.writeIndex);
            failed = false;
            xtsjFound = false;
            hasTags = false;
            try {
                int len;

                while (true) {
                    if (pos >= data.writeIndex) {
                        break;
                    }
                    String startInfo = "st pos:" + pos;

                    //从第一个ff开始才算有效数据
                    boolean sofFound = true;
                    // Bytes before the next 0xFF are junk: readIndex and pos jump to that 0xFF, so
                    // the search does not repeat them.
                    if ((byte) (data.data[pos] & 0xFF) != (byte) 0xFF) {
                        sofFound = false;
                        for (int i = pos + 1; i < data.writeIndex; i++) {
                            if (data.data[i] == (byte) 0xFF) {
                                data.readIndex = i;
                                Logger.info("FF is not first,pos is " + i + " but at:" + i);
                                pos = i;    //去掉前部杂质
                                sofFound = true;
                                break;
                            }
                        }
                    }

                    // No start byte anywhere after pos. In strict mode, a buffer that canRecover()
                    // refuses is emptied and the call ends without an error; otherwise an
                    // exception is thrown.
                    if (!sofFound) {
                        if (data.strict) {
                            if (!data.canRecover()) {
                                data.writeIndex = data.readIndex = 0;
                                Logger.info("errdata pass no sof found");
                                return;
                            }
                            Logger.info("errdata too many 1++++++++++++");
                        }
                        // Sums every byte from index 0, not from pos, to tell an all-zero buffer
                        // apart from ordinary junk; a sum of 0 produces a different error message.
                        int sum = 0;
                        for (int i = 0; i < data.writeIndex; i++) {
                            sum += data.data[i] & 0xFF;
                        }
                        Logger.info(startInfo + "=" + Crc16.byteToHex(data.data[pos]) + " sofFound not");
                        if (sum == 0) {
                            throw new ReaderCommException(String.format("blue set happend error，reboot"));
                        }
                        throw new ReaderCommException(String.format("No FF Found"));
                    }

                    // Steps past the 0xFF. If it was the last buffered byte, there is no length
                    // byte yet, so the frame is treated as incomplete with len 0.
                    boolean incomplete = false;
                    if (pos < data.writeIndex) {
                        pos++;
                    } else {
                        incomplete = true;
                    }
                    int dataSrc;
                    if (pos >= data.writeIndex) {
                        len = 0;
                        dataSrc = 0;
                        incomplete = true;
                    } else {
                        // dataSrc marks the length byte, the first byte covered by the CRC.
                        dataSrc = pos;
                        len = data.data[pos++] & 0xFF;
                    }
                    // Whole frame size from the 0xFF: len plus the start, length, opcode, two
                    // status and two CRC bytes. For example, len 14 needs 21 bytes.
                    int crcLen = len + 2 + 1 + 2 + 2; //msglen status  crc

                    // pos is dataSrc + 1 here, so writeIndex - pos + 2 equals the bytes from the
                    // 0xFF to writeIndex. With the 0xFF at 0, len 14 and writeIndex 20, the frame
                    // is one byte short and parsing waits for more data.
                    if (crcLen > data.writeIndex - pos + 2 || incomplete) {
                        // Waiting is bounded by data.timeout, measured from data.startTime. Once
                        // it is exceeded, the ReaderException is caught below, and its
                        // length-not-enough branch empties the buffer.
                        if (System.currentTimeMillis() - data.startTime > data.timeout) {
                            Logger.info("length not enough and time out");
                            throw new ReaderException("length not enough and time out");
                        }
                        // Tags from frames already complete in this pass are published even though
                        // the call stops on a partial frame.
                        if (hasTags) {
                            tags = new TagEntry[tagList.size()];
                            tagList.toArray(tags);
                            Logger.info("get tag:"+tags.length);
                        }
                        // When the length byte was read, pos - 2 is the index of the 0xFF, so the
                        // partial frame is shifted to index 0 and the indices reset. If the 0xFF
                        // is already at 0, pos is 2 and nothing moves.
                        if(pos > 2) {
                            System.arraycopy(data.data, pos - 2, data.data, 0, (data.writeIndex - pos + 2));
                            data.readIndex = 0;
                            data.writeIndex = data.writeIndex - pos + 2;
                            Logger.info("move rest bytes first rdx:"+data.readIndex + "  wdx:"+data.writeIndex+" "+RfidReader2.this.bytesToHexRange(data.data,0,data.writeIndex));
                        }
                        return;
                    }

                    // The opcode byte; 0xAA (FirmwareOp.SLRMO_OP) frames get the extra status
                    // handling below.
                    int oemFlag = data.data[pos++] & 0xFF;
                    if (data.strict) {
                        // look for the start of a following frame inside this one
                        boolean nextFrameFound = false;
                        // In strict mode, before the CRC check, looks inside this frame's span for
                        // a later 0xFF followed two bytes on by 0xAA. That is the pattern of a
                        // frame start whose opcode is 0xAA, so a bad frame can be skipped to that
                        // point instead of over its full length.
                        int next = dataSrc + 1;
                        int end = crcLen + dataSrc;
                        for (; next < end; next++) {
                            if ((data.data[next] & 0xFF) == 0xFF) {
                                if (next + 2 < end && (data.data[next + 2] & 0xFF) == 0xAA) {
                                    nextFrameFound = true;
                                    break;
                                }
                            }
                        }

                        try {
                            // Strict mode checks the CRC before reading status; non-strict mode
                            // checks it only after a branch below has parsed the frame body.
                            verifyCrc(data, dataSrc, len);
                        } catch (Exception e) {
                            if (data.canRecover()) {
                                Logger.info("errdata too many 2++++++++++++++");
                                throw e;
                            }
                            // Resuming at the nested 0xFF lets a frame that starts inside a
                            // corrupted one still be parsed.
                            if (nextFrameFound) {
                                pos = next;
                                Logger.info("pass the errdata1:" + RfidReader2.this.bytesToHexRange(data.data, dataSrc - 1, pos - dataSrc + 1) + " and go on");
                            } else {
                                // pos is dataSrc + 2 here, so pos + len + 4 is dataSrc + len + 6,
                                // the first byte after this frame's CRC.
                                pos = pos + len + 4;
                                Logger.info("pass the errdata2:" + RfidReader2.this.bytesToHexRange(data.data, dataSrc - 1, pos - dataSrc + 1) + " and go on");
                            }
                            continue;
                        }
                    }

                    // Two status bytes after the opcode, read through data.readShort.
                    int t = data.readShort(pos);
                    pos += 2;

                    // For any opcode other than 0xAA, a nonzero status, 0x7Fxx included, raises
                    // ReaderCodeException here. The assert check below therefore sees a nonzero
                    // status only on 0xAA frames.
                    if (oemFlag != FirmwareOp.SLRMO_OP.getCode() && t != 0) {
                        throw new ReaderCodeException(t);
                    }

                    // Status values with 0x7F in the high byte, such as 0x7F01, are raised as
                    // ReaderFatalException rather than an ordinary code error.
                    if ((t & 0x7f00) == 0x7f00) {
                        Logger.info("7FXX 7FXX pos:"+(pos-2)+"="+ String.format("%x",t));
                        throw new ReaderFatalException(String.format("Reader assert 0x%x", t));
                    }
                    if (t != 0) {
                        Logger.info("!TM_SUCCESS pos:"+(pos-2)+"="+ String.format("%x",t));
                        throw new ReaderCodeException(t);
                    }

                    // The four compared values equal the char codes of the first four bytes of the
                    // ten-byte text prefix buildFrame writes. This branch handles replies that
                    // carry an OEM command rather than tag data.
                    if (data.data[pos] == 77 && data.data[pos + 1] == 111 && data.data[pos + 2] == 100 && data.data[pos + 3] == 117) {
                        // Skips the ten prefix bytes to reach the two-byte command code.
                        pos += 10;
                        // Command code high byte first, the order in which buildFrame writes it.
                        commandCode = (short) (((data.data[pos] & 0xFF) << 8) | data.data[pos + 1]);
                        pos += 2;
                        // Steps over the checksum byte and the 0xBB trailer that buildFrame
                        // appends after the command. For a 14-byte payload, pos is then dataSrc +
                        // 18, the first CRC byte, and the start-byte search at the top of the loop
                        // resumes from there.
                        pos += 2;
                        // Non-strict buffers get the CRC check here, once the frame type is known;
                        // a failure jumps to the catch below.
                        if (!data.strict) {
                            verifyCrc(data, dataSrc, len);
                        }
                        // Masking with 0xFFFF compares the short as an unsigned value, so a code
                        // such as 0xAA49, which is negative as a short, matches
                        // OemCommand.QuicklyStop.code.
                        if ((commandCode & 0xFFFF) == OemCommand.QuicklyRead.code) {
                            quicklyReadSeen = true;
                        } else if ((commandCode & 0xFFFF) == OemCommand.QuicklyStop.code) {
                            quicklyStopSeen = true;
                        }
                        continue;
                    }

                    // Frames whose body opens with this fixed four-byte marker only set xtsjFound;
                    // the four bytes after the marker are stepped over.
                    if (data.data[pos] == 88    // X
                            && data.data[pos + 1] == 84
                            && data.data[pos + 2] == 83
                            && data.data[pos + 3] == 74) {
                        xtsjFound = true;
                        pos += 4;
                        pos += 2;
                        if((data.data[(pos-2)] & 0x70) != 0){
                            pos += 0;
                        }
                        pos += 2;
                        if (!data.strict) {
                            verifyCrc(data, dataSrc, len);
                        }
                        continue;
                    }

                    TagEntry tagEntry = null;

                    // Anything else is a tag record: a flag word, metadata sized by that word, a
                    // length byte and the tag bytes, then the frame CRC.
                    byte[] pcb = new byte[2];
                    System.arraycopy(data.data, pos, pcb, 0, 2);
                    pos += 2;
                    header = new PcWord(pcb);

                    int spc = 0;
                    // As in InventoryResponse, the user-data bit count sits in the last two
                    // metadata bytes and must be read ahead to size the block.
                    if (header.crcPrefix) {
                        pcb = new byte[2];
                        System.arraycopy(data.data, pos + header.getExtraLength() - 2, pcb, 0, 2);
                        spc = RfidReader2.reverseToShort(RfidReader2.this, pcb);
                    }

                    int cc = header.getExtraLength() + spc / 8;
                    byte[] extra = new byte[cc];
                    System.arraycopy(data.data, pos, extra, 0, cc);
                    pos += cc;

                    // Ends the loop when the buffer runs out right after the metadata; the
                    // bookkeeping after the loop then empties the buffer.
                    if (pos >= data.writeIndex) {
                        break;
                    }
                    // The length byte covers PC, EPC and CRC; for example, 16 gives a 12-byte EPC.
                    int epcLength = data.data[pos++];
                    byte[] ed = new byte[epcLength];
                    System.arraycopy(data.data, pos, ed, 0, ed.length);
                    tagEntry = new TagEntry(ed, epcLength, extra, header);
                    pos += ed.length;

                    // A record is accepted only when bytes remain after it. pos then skips the two
                    // frame CRC bytes, the CRC is checked in non-strict mode, and the tag joins
                    // tagList.
                    if (pos < data.writeIndex) {
                        pos += 2;
                        if (!data.strict) {
                            verifyCrc(data, dataSrc, len);
                        }
                        tagList.add(tagEntry);
                        hasTags = true;
                        continue;
                    }

                    // The tag bytes reached writeIndex, so the record is not added, the loop ends
                    // and the buffer is emptied below.
                    break;
                }

                // When every buffered byte was consumed, both indices reset to 0 so the next fill
                // starts at the front of the array.
                if(pos >= data.writeIndex){
                    data.writeIndex = 0;
                    data.readIndex = 0;
                }else {
                    data.readIndex = pos;
                    data.writeIndex -= pos;
                }
                // Publishes every accepted tag, possibly none, as an array.
                tags = new TagEntry[tagList.size()];
                tagList.toArray(tags);
                Logger.info("ok tag:"+tags.length);
            } catch (ReaderException ex1) {
                Logger.info("A1-- "+ex1.getMessage());
                // A CRC failure from verifyCrc leaves readIndex at the cursor position reached.
                if (ex1.getMessage().contains("failed crc check")) {
                    //tags not complete
                    data.readIndex = pos;
                }
                // The timeout raised above discards all buffered data.
                if (ex1.getMessage().contains("length not enough")) {
                    data.writeIndex = 0;
                    data.readIndex = 0;
                }
                if(hasTags) {
                    tags = new TagEntry[tagList.size()];
                    tagList.toArray(tags);
                }
                Logger.error("revd data:"+ RfidReader2.this.bytesToHexRange(data.data,0,data.writeIndex));
                this.failed = true;
                this.error = ex1;
            } catch (Exception ex2) {
                String eout = " ";
                StackTraceElement[] elems = ex2.getStackTrace();
                for (int i = 0; i < elems.length; i++) {
                    eout += elems[i].toString() + "\r\n";
                }
                Logger.info("A2-- "+ex2.getMessage() + eout);
                Logger.error("revd data:"+ RfidReader2.this.bytesToHexRange(data.data,0,data.writeIndex));
                this.failed = true;
                this.error = ex2;
            }
        }
    }

    /**
     * Two-byte OEM command codes, split into high and low bytes by buildFrame. OEM_WRITE and
     * OEM_READ carry the writeConfig and sendConfigValues traffic, quicklyStop sends QuicklyStop,
     * and FrameParser matches replies against QuicklyRead and QuicklyStop.
     */
    public enum OemCommand {
        OEM_FORMAT              (0xAA2A),
        OEM_WRITE               (0xAA02),
        OEM_READ                (0xAA03),
        QuicklyRead             (0xAA48),
        QuicklyStop             (0xAA49),

        KUNRUI_ChangeAreaPwd                (0xAAE8),
        KUNRUI_ChangeAreaLock               (0xAAE9),
        KUNRUI_ChangeAreaLockwithoutPwd      (0xAAEA),

        ;

        public int code;

        OemCommand(int code) {
            this.code = code;
        }
    }

    /**
     * Table-driven CRC over len bytes from offset, starting at 0xFFFF. Each byte is folded in as
     * two 4-bit steps, high nibble first: the top four CRC bits index crcTable, and the nibble is
     * shifted in at the bottom. readResponse and FrameParser.verifyCrc use it to check replies;
     * outgoing frames use computeCrc instead.
     */
    public static short calcCrc16(byte[] data, int offset, int len) {
        int crc = 0xffff;
        for (int i = offset; i < offset + len; i++) {
            byte b = data[i];
            crc = crcTable[(crc >> 12)] ^ (crc << 4 | ((int) b >> 4 & 0xf));
            // Masks off the bits pushed above 16 by the 4-bit shift before the next table lookup.
            crc &= 0xffff;
            crc = crcTable[(crc >> 12)] ^ (crc << 4 | ((int) b >> 0 & 0xf));
            crc &= 0xffff;
        }
        return (short) (crc);
    }


    /**
     * One reply frame as split by parseFrame; status stays -1 until a frame is parsed.
     */
    public class Response {
        public Response() {
            status = -1;
        }

        public byte[] crc;
        public int length;
        public byte[] data;
        public int status;

        /**
         * Decodes a configuration read reply. Bytes 12 and 13 hold the first record's key, and
         * each record is that 2-byte key plus a 4-byte value, so values begin at 14 and later
         * records start every 6 bytes. Returns null when status is nonzero. A key absent from
         * ConfigKey.fromCode yields null, and the switch then throws NullPointerException.
         */
        public Object parseData() throws Exception {
            if (status != 0) {
                return null;
            }
            ConfigKey key = ConfigKey.fromCode(data[12] << 8 | data[13]);
            switch (key) {
                case SELECT_FILTER_DATA: {
                    // Number of 6-byte records after the 12 leading bytes. A 60-byte payload gives
                    // 8 records and 32 filter bytes, returned as 64 hex characters.
                    int r = (data.length - 12) / 6;
                    List<Byte> temp = new ArrayList<Byte>();
                    for (int i = 1; i <= r; i++) {
                        temp.add(data[14 + (i - 1) * 6]);
                        temp.add(data[14 + (i - 1) * 6 + 1]);
                        temp.add(data[14 + (i - 1) * 6 + 2]);
                        temp.add(data[14 + (i - 1) * 6 + 3]);
                    }
                    Byte[] bts = new Byte[temp.size()];
                    byte[] datatemp = new byte[temp.size()];
                    temp.toArray(bts);
                    for (int i = 0; i < datatemp.length; i++) {
                        datatemp[i] = bts[i];
                    }
                    return bytesToHex(datatemp);
                }
                case FREQUENCY: {
                    List<Integer> fs = new ArrayList<Integer>();
                    // Scans the 50 frequency records that writeConfig writes. Only records whose
                    // first value byte is the 0xA5 marker count, and their other three bytes form
                    // the frequency, so zero-filled slots are skipped.
                    for (int i = 1; i <= 50; i++) {
                        if ((data[14 + (i - 1) * 6] & 0xFF) != 0xA5) {
                            continue;
                        }
                        fs.add((data[15 + (i - 1) * 6] & 0xFF) << 16 | (data[16 + (i - 1) * 6] & 0xFF) << 8 | (data[17 + (i - 1) * 6] & 0xFF));
                    }
                    Integer[] fsb = new Integer[fs.size()];
                    fs.toArray(fsb);
                    return fsb;
                }
                case TARGET: {
                    // Inverse of writeConfig's TARGET encoding: with bit 16 set, bit 0 gives 0 or
                    // 1; with it clear, 2 or 3. For example, 0x00010001 returns 1 and 0x00000000
                    // returns 2.
                    int value = (data[14] & 0xFF) << 24 | (data[15] & 0xFF) << 16 | (data[16] & 0xFF) << 8 | (data[17] & 0xFF);
                    int lowBit = value & 1;
                    if ((value & 0x10000) != 0) {
                        return lowBit != 0 ? 1 : 0;
                    }
                    return lowBit != 0 ? 3 : 2;
                }
                case Q_VALUE: {
                    int value = (data[14] & 0xFF) << 24 | (data[15] & 0xFF) << 16 | (data[16] & 0xFF) << 8 | (data[17] & 0xFF);
                    // 0 means writeConfig stored -1; otherwise the low byte is the value, so
                    // 0x00010004 returns 4.
                    if (value == 0) {
                        return -1;
                    } else {
                        return value & 0xFF;
                    }
                }
                case BLUE_NAME: {
                    // Bytes 16 and 17 are the low half of the header value that writeConfig builds
                    // as 0xA5A5 << 16 | length.
                    int nameLength = (data[16] & 0xFF) << 8 | data[17] & 0xFF;
                    List<Byte> name = new ArrayList<Byte>();
                    for (int i = 0; i < nameLength; i++) {
                        byte b;
                        // Each 4-character chunk follows its own 2-byte key, so chunk starts step
                        // by 6: characters 0 to 3 at 20, 4 to 7 at 26, 8 to 11 at 32, 12 to 15 at
                        // 38. Indexes from 16 on are skipped, matching the 16-character cut
                        // writeConfig applies.
                        if (i >= 0 && i < 4) {
                            b = data[i + 20];
                        } else if (i >= 4 && i < 8) {
                            b = data[i + 22];
                        } else if (i >= 8 && i < 12) {
                            b = data[i + 24];
                        } else if (i >= 12 && i < 16) {
                            b = data[i + 26];
                        } else {
                            continue;
                        }
                        name.add(b);
                    }
                    byte[] result = new byte[name.size()];
                    for (int i = 0; i < result.length; i++) {
                        result[i] = name.get(i);
                    }
                    return result;
                }
                default:
                    // Other keys hold one 4-byte big-endian integer at bytes 14 to 17.
                    return (data[14] & 0xFF) << 24 | (data[15] & 0xFF) << 16 | (data[16] & 0xFF) << 8 | (data[17] & 0xFF);
            }
        }

        /**
         * Splits a buffer laid out as start byte, length, opcode, two status bytes, length data
         * bytes and two CRC bytes; readResponse has already checked the CRC, opcode and status.
         * The copy assumes data2 holds length + 7 bytes.
         */
        public void parseFrame(byte[] data2) {
            int offset = 0;
            this.crc = new byte[2];
            byte stx = data2[offset++];
            this.length = data2[offset++] & 0xFF;
            byte cmd = data2[offset++];
            this.status = ((data2[offset++] << 8) | data2[offset++]);
            this.data = new byte[this.length];
            System.arraycopy(data2, offset, this.data, 0, this.length);
            this.crc[0] = data2[offset + this.length];
            this.crc[1] = data2[offset + this.length + 1];
        }
    }

    /**
     * Sixteen entries, indexed by the CRC's top four bits in calcCrc16.
     */
    public static int[] crcTable =    //CRC-16/CCITT
            {0x0000, 0x1021, 0x2042, 0x3063, 0x4084, 0x50a5, 0x60c6, 0x70e7,
                    0x8108, 0x9129, 0xa14a, 0xb16b, 0xc18c, 0xd1ad, 0xe1ce, 0xf1ef};
    /**
     * Port used by every command; set once by the constructor.
     */
    public SerialPort serialPort;
    /**
     * quicklyStop clears this in a finally block, whether or not sending succeeds.
     */
    public boolean busy;
    /**
     * First byte of every frame built here; readResponse and FrameParser look for the same 0xFF.
     */
    public byte frameHead = (byte) 0xff;
    /**
     * Scratch map reused by writeConfig and sendConfigValues. Each clears it and stores one key,
     * so its contents describe only the last call.
     */
    public Map<ConfigKey, String> configValues = new HashMap<ConfigKey, String>();

    /**
     * Bitwise CRC step for one byte, used by computeCrc for outgoing frames. Eight rounds take the
     * data bits most significant first. Each round notes the top CRC bit, shifts the CRC left,
     * shifts the data bit in at bit 0, and XORs 0x1021 if the noted bit was 1.
     */
    public final short crc16Update(short wCrc, byte DbData) {
        int wTmp = wCrc;
        byte[] wData = new byte[16];
        boolean[] pdwData = new boolean[16];
        boolean bLsb;
        byte ptr = (byte) 0x80;

        // one round per data bit, most significant bit first
        for (int bit = 0; bit < 8; bit++) {
            // These arrays only extract bits: after the reversals below, pdwData[0] holds bit 15
            // of wTmp, the bit about to be shifted out.
            wData[0] = (byte) ((0xff00 & wTmp) >> 8);
            wData[1] = (byte) (wTmp & 0xff);
            for (int i = 0; i < 8; i++) {
                if ((((int) wData[0] >> i) & 1) == 1)
                    pdwData[i] = true;
                else
                    pdwData[i] = false;
            }
            for (int i = 8; i < 16; i++) {
                if ((((int) wData[1] >> i - 8) & 1) == 1)
                    pdwData[i] = true;
                else
                    pdwData[i] = false;
            }
            // Reverses the high byte's eight bits so index 0 holds its most significant bit; the
            // next loop does the same for the low byte.
            for (int i = 0; i < 4; i++) {
                bLsb = pdwData[i];
                pdwData[i] = pdwData[7 - i];
                pdwData[7 - i] = bLsb;
            }

            for (int i = 8; i < 12; i++) {
                bLsb = pdwData[i];
                pdwData[i] = pdwData[23 - i];
                pdwData[23 - i] = bLsb;
            }

            bLsb = pdwData[0];
            wTmp = (short) (wTmp << 1);
            if ((byte) (DbData & ptr) != 0) {
                wTmp++;
                wTmp = (short) wTmp;
            }
            if (bLsb != false)
                wTmp = (short) (wTmp ^ 0x1021);
            // & 0x7f stops sign extension: 0x80 as a byte is -128, and -128 >> 1 is -64, whose low
            // seven bits are 0x40.
            ptr = (byte) (ptr >> 1 & 0x7f);
        }
        return (short) wTmp;
    }

    /**
     * Firmware update with progress callbacks. Enters the bootloader, then writes the file in
     * blockSize pieces with WRITEFLASH, starting at a base address chosen by module type. It then
     * rereads the file to send a per-column checksum with CHECKFIRMWARE, and finally sends
     * CarrytoProgram. With a listener, block failures go to onUpdateFailed and the method returns;
     * without one they are thrown. A checksum rejection returns without throwing in both cases.
     */
    public void updateFirmwareWithListener(String path, MessageBus bus, ModuleType type, RfidFirmwareUpdateListener listener) throws Exception {
        File file = new File(path);
        InputStream inputFile = new FileInputStream(file);
        byte[] dataContent = null;
        try {
            // Opcode-only frame FF 00 09 plus CRC; a nonzero status aborts before any block is
            // written.
            byte[] command = buildCommand(FirmwareOp.BOOTLOADER.code);
            Response res = sendFrame(command);
            if (res.status != 0) {
                inputFile.close();
                throw new Exception("无法执行到bootloader");
            }
        } catch (Exception e1) {
            inputFile.close();
            throw e1;
        }

        //从文件读取固件内容
        int length;
        try {
            // The file size is taken from available() before any read; dataContent is sized from
            // it for the checksum pass.
            length = inputFile.available();
        } catch (IOException e1) {
            throw e1;
        }
        dataContent = new byte[length];
        int baseAddr;
        // Flash start address chosen by module type; both the WRITEFLASH addresses and the
        // CHECKFIRMWARE request use it.
        if (type == ModuleType.MODOULE_SLR5300) {
            baseAddr = 134230016;
        } else {
            baseAddr = 1064960;
        }
        int maddr = baseAddr;
        int left = length;
        int bytesLast64;
        int lastFlag_1m1m1m;
        byte[] fileData = null;
        // Last percentage handed to the listener, so onProgressChanged fires only when the integer
        // percent changes.
        int lastPercent = 0;
        //升级读取文件并逐次向模块写入数据包
        while (left > 0) {
            try {
                //判断是否为最后一包数据，并赋值lastFlag_1m1m1m 和 bytesLast64
                if (left >= blockSize) {
                    // A full block. Its flag is 0xFF only when it ends the file exactly; for
                    // example, a 256-byte file with blockSize 128 marks its second block as last.
                    fileData = new byte[blockSize];
                    inputFile.read(fileData, 0, blockSize);
                    if (left == blockSize) {
                        lastFlag_1m1m1m = 0xff;
                    } else {
                        lastFlag_1m1m1m = 0x00;
                    }
                    bytesLast64 = blockSize;
                } else { //最后一包
                    // Final short block. It must be a whole number of 4-byte words because the
                    // frame counts words: 44 bytes is 11 words, while 45 is rejected.
                    fileData = new byte[left];
                    inputFile.read(fileData, 0, left);
                    lastFlag_1m1m1m = 0xff;
                    bytesLast64 = left;
                    if (left % 4 != 0) {
                        Log2.error("honRfid", "!!!!!!!! Firmware file length exception");
                        throw new Exception("File length exception!");
                    }
                }
                int dataElements64Len = fileData.length / 4;
                byte[] addressValue = intToBytes(maddr);

                List<Byte> sb = new ArrayList<Byte>();
                // WRITEFLASH payload: last-block flag, 4-byte big-endian address, word count, then
                // the data. A 128-byte block makes a 134-byte payload.
                sb.add((byte) lastFlag_1m1m1m);
                for (int i = 0; i < 4; i++) {
                    sb.add(addressValue[i]);
                }
                sb.add((byte) dataElements64Len);
                for (int i = 0; i < fileData.length; i++) {
                    sb.add(fileData[i]);
                }

                Byte[] bt = new Byte[sb.size()];
                sb.toArray(bt);
                //buildCommandWithData(操作,数据)
                byte[] command = buildCommandWithData(FirmwareOp.WRITEFLASH.code, bt);
                Log2.debug("honRfid", "FirmwareLoad_5300 bytes_Hexstr: " + bytesToHex(command));
                Response res = sendFrame(command);
                if (res.status != 0) {
                    Log2.error("honRfid", "!!!!!!!! Failed to read firmware file.");
                    throw new Exception("Failed to update firmware: " + res.status);
                } else {
                    // The address and remaining count move only after the module accepts the
                    // block. A 300-byte file with blockSize 128 is written at base, base + 128 and
                    // base + 256, the last block being 44 bytes with flag 0xFF.
                    maddr += bytesLast64;
                    left -= bytesLast64;
                }
                // Fraction written so far; for example, 128 of 300 bytes posts about 0.427.
                bus.post(new ResponseMessage((float) ((maddr - baseAddr) * 1.0 / length)));
                if (listener != null) {
                    // Whole percent, truncated: 128 of 300 gives 42, then 85, then 100.
                    int pro = (int) ((maddr - baseAddr) * 100.0f / length);
                    if (pro != lastPercent) {
                        listener.onProgressChanged(pro);
                        lastPercent = pro;
                    }
                }
            } catch (Exception ex) {
                Log2.error("honRfid", "!!!!!!!! Firmware update failed!");
                ex.printStackTrace();
                inputFile.close();
                if (listener == null) {
                    throw ex;
                }
                listener.onUpdateFailed();
                return;
            }
        }

        inputFile.close();
        // A second stream rereads the whole file for the checksum, since the first was consumed
        // and closed.
        InputStream inputFile1 = new FileInputStream(file);
        try {
            inputFile1.read(dataContent, 0, length);
            if (length / 4 < 0 && length / 4 > 32) {
                throw new Exception("长度不对");
            }
            int cmdData2_lastFlag_1m1m1m = length / 4;
            byte[] checksumValue = new byte[4];
            int checkKey0 = 0;
            int checkKey1 = 0;
            int checkKey2 = 0;
            int checkKey3 = 0;
            // Sums bytes by position modulo 4 into four column sums. Only the low byte of each is
            // sent, which is the same whether the bytes are summed signed or unsigned. Example: 01
            // 02 03 04 05 06 07 08 gives 06 08 0A 0C.
            for (int i = 0; i < length; i++) {
                if (i % 4 == 0) {
                    checkKey0 += dataContent[i];
                } else if (i % 4 == 1) {
                    checkKey1 += dataContent[i];
                } else if (i % 4 == 2) {
                    checkKey2 += dataContent[i];
                } else if (i % 4 == 3) {
                    checkKey3 += dataContent[i];
                }
            }

            checksumValue[0] = (byte) (checkKey0 & 0xff);
            checksumValue[1] = (byte) (checkKey1 & 0xff);
            checksumValue[2] = (byte) (checkKey2 & 0xff);
            checksumValue[3] = (byte) (checkKey3 & 0xff);
            // CHECKFIRMWARE payload: base address, word count (length / 4, e.g. 75 for 300 bytes)
            // and the four checksum bytes, 12 bytes in all, each integer big-endian.
            byte[] addressValue2 = intToBytes(baseAddr);
            List<Byte> sb2 = new ArrayList<Byte>();
            for (int i = 0; i < 4; i++) {
                sb2.add((byte) addressValue2[i]);
            }
            byte[] length2 = intToBytes(cmdData2_lastFlag_1m1m1m);
            for (int i = 0; i < 4; i++) {
                sb2.add((byte) length2[i]);
            }
            for (int i = 0; i < 4; i++) {
                sb2.add((byte) checksumValue[i]);
            }

            Byte[] bt2 = new Byte[sb2.size()];
            sb2.toArray(bt2);

            byte[] command2 = buildCommandWithData(FirmwareOp.CHECKFIRMWARE.code, bt2);
            Response res = sendFrame(command2);
            // A rejected checksum reports failure to the listener, if any, and returns without
            // throwing and without sending the final opcode.
            if (res.status != 0) {
                Log2.error("honRfid", "!!!!!!!! Firmware update checksum failed!");
                if (listener != null) {
                    listener.onUpdateFailed();
                }
                return;
            }

            // Waits 5 seconds before CarrytoProgram; sendFrame's own checks still throw on a bad
            // reply.
            Thread.sleep(5000);
            byte[] command3 = buildCommand(FirmwareOp.CarrytoProgram.code);
            res = sendFrame(command3);
            Log2.error("honRfid", "\n======== Update finish successful ========\n");
            bus.post(new ResponseMessage("Update finish:successful"));
            if (listener != null) {
                listener.onUpdateFinished();
            }
        } finally {
            inputFile1.close();
        }

    }


    /**
     * Firmware update without a listener, writing at the fixed flash address 134230016. It first
     * writes APP_SIGN = 0 through writeConfig, then enters the bootloader, writes the file in
     * blockSize pieces and sends the column checksum with CHECKFIRMWARE. After 5 seconds it sends
     * BOOLOADORAPP. Failures are thrown rather than reported through a callback.
     */
    public void updateFirmware(String path, MessageBus bus) throws Exception {
        File file = new File(path);
        InputStream inputFile = new FileInputStream(file);
        byte[] dataContent = null;
        int length;

        try {
            length = inputFile.available();
        } catch (IOException e) {
            inputFile.close();
            throw e;
        }
        dataContent = new byte[length];

        try {
            // APP_SIGN is written as 0 before the bootloader command is sent.
            writeConfig(ConfigKey.APP_SIGN, "0");
        } catch (Exception e) {
            inputFile.close();
            throw e;
        }

        try {
            byte[] cmd = buildCommand(FirmwareOp.BOOTLOADER.code);
            Response res = sendFrame(cmd);
            if (res.status != 0) {
                inputFile.close();
                throw new Exception("无法执行到bootloader");
            }
        } catch (Exception e) {
            inputFile.close();
            throw e;
        }
        // Half-second pause after the bootloader accepts the command, before the first block.
        Thread.sleep(500);
        int remain = length;

        int addr = 134230016;
        while (remain > 0) {
            byte[] temp64 = null;
            int lastFlag = 0;
            int len = 0;
            try {
                if (remain >= blockSize) {
                    temp64 = new byte[blockSize];
                    inputFile.read(temp64, 0, blockSize);
                    // Flag 0xFF marks the final block, including a full-size block that ends the
                    // file exactly.
                    lastFlag = remain == blockSize ? 0xFF : 0x00;
                    len = blockSize;
                } else {
                    temp64 = new byte[remain];
                    inputFile.read(temp64, 0, remain);
                    lastFlag = 0xFF;
                    len = remain;
                    // The short final block must be whole 4-byte words, since the frame carries
                    // temp64.length / 4.
                    if (remain % 4 != 0) {
                        throw new Exception("升级文件长度错误");
                    }
                }
                byte[] addrb = intToBytes(addr);
                List<Byte> sb = new ArrayList<Byte>();
                sb.add((byte) lastFlag);
                for (int i = 0; i < 4; i++) {
                    sb.add(addrb[i]);
                }
                sb.add((byte) (temp64.length / 4));
                for (int i = 0; i < temp64.length; i++) {
                    sb.add(temp64[i]);
                }

                Byte[] bt = new Byte[sb.size()];
                sb.toArray(bt);

                byte[] command = buildCommandWithData(FirmwareOp.WRITEFLASH.code, bt);
                Response res = sendFrame(command);
                if (res.status != 0) {
                    throw new Exception("写升级文件失败 error:" + res.status);
                } else {
                    addr += len;
                    remain -= len;
                }
                // Progress as the fraction of the file written, measured from the fixed start
                // address.
                bus.post(new ResponseMessage((float) ((addr - 134230016) * 1.0 / length)));
            } catch (Exception ex) {
                inputFile.close();
                throw ex;
            }
        }
        inputFile.close();
        InputStream inputFile1 = new FileInputStream(file);
        try {
            inputFile1.read(dataContent, 0, length);
            if (length / 4 < 0 && length / 4 > 32) {
                throw new Exception("长度不对");
            }
            // Word count sent with the checksum; for example, 75 for a 300-byte file.
            int keyLen = length / 4;
            byte[] checkKey = new byte[4];
            int checkKey0 = 0;
            int checkKey1 = 0;
            int checkKey2 = 0;
            int checkKey3 = 0;
            // Same column checksum as updateFirmwareWithListener: byte i goes to sum i % 4, and
            // only each sum's low byte is sent.
            for (int i = 0; i < dataContent.length; i++) {
                if (i % 4 == 0) {
                    checkKey0 += dataContent[i];
                } else if (i % 4 == 1) {
                    checkKey1 += dataContent[i];
                } else if (i % 4 == 2) {
                    checkKey2 += dataContent[i];
                } else if (i % 4 == 3) {
                    checkKey3 += dataContent[i];
                }
            }

            checkKey[0] = (byte) (checkKey0 & 0xff);
            checkKey[1] = (byte) (checkKey1 & 0xff);
            checkKey[2] = (byte) (checkKey2 & 0xff);
            checkKey[3] = (byte) (checkKey3 & 0xff);
            // 12-byte check payload: start address, word count and checksum.
            byte[] addrb = intToBytes(134230016);
            List<Byte> sb = new ArrayList<Byte>();
            for (int i = 0; i < 4; i++) {
                sb.add(addrb[i]);
            }
            byte[] keyb = intToBytes(keyLen);
            for (int i = 0; i < 4; i++) {
                sb.add(keyb[i]);
            }
            for (int i = 0; i < 4; i++) {
                sb.add(checkKey[i]);
            }

            Byte[] bt = new Byte[sb.size()];
            sb.toArray(bt);

            byte[] cmd2 = buildCommandWithData(FirmwareOp.CHECKFIRMWARE.code, bt);
            Response res = sendFrame(cmd2);
            if (res.status != 0) {
                inputFile1.close();
                throw new Exception("校验升级文件失败");
            }
        } finally {
            inputFile1.close();
        }
        // 5-second wait, then BOOLOADORAPP; only the post to bus follows.
        Thread.sleep(5000);
        byte[] command3 = buildCommand(FirmwareOp.BOOLOADORAPP.code);
        sendFrame(command3);
        bus.post(new ResponseMessage("Update finish:successful"));
    }

    /**
     * Reads four bytes at startIndex, high byte first, so 00 00 01 02 gives 258. Throws when fewer
     * than four bytes remain.
     */
    public static int bytesToInt(RfidReader2 rfidReader2, byte[] values, int startIndex) throws Exception {
        if (values.length < startIndex + 4) {
            throw new Exception("BytesToInt");
        }
        return (values[startIndex] & 0xFF) << 24 |
                (values[startIndex + 1] & 0xFF) << 16 |
                (values[startIndex + 2] & 0xFF) << 8 |
                (values[startIndex + 3] & 0xFF);
    }

    /**
     * Combines two bytes high byte first, so {0x12, 0x34} gives 0x1234. The result is a signed
     * short, so {0x80, 0x00} gives -32768. Exactly two bytes are required.
     */
    public static short reverseToShort(RfidReader2 rfidReader2, byte[] values) throws Exception {
        if (values.length != 2) {
            throw new Exception("ReverseToShort");
        }
        return (short) (
                ((values[0] & 0xFF) << 8) |
                        ((values[1] & 0xFF))
        );
    }

    /**
     * Combines 1 to 4 bytes, first byte most significant: {0x01, 0x02, 0x03} gives 0x010203
     * (66051). Other lengths throw.
     */
    public static int reverseToInt(RfidReader2 rfidReader2, byte[] values) throws Exception {
        if (values.length > 4 || values.length < 1) {
            throw new Exception("ReverseToInt");
        }
        int value = 0;
        for (int i = 0; i < values.length; i++) {
            value |= ((values[i] & 0xFF) << ((values.length - 1 - i) * 8));
        }
        return value;
    }

    /**
     * Frame for an opcode with no payload: FF, length 0, the opcode, then the two CRC bytes from
     * computeCrc, 5 bytes in all.
     */
    public final byte[] buildCommand(int code) {
        byte[] cmd = new byte[5];
        cmd[0] = frameHead;
        cmd[1] = 0x00;
        cmd[2] = (byte) code;
        byte[] crc = computeCrc(cmd);
        cmd[3] = crc[0];
        cmd[4] = crc[1];
        return cmd;
    }

    /**
     * Outer frame: FF, payload length, opcode, payload, two CRC bytes. The length is cast to one
     * byte, so payloads must stay at or below 255 bytes. computeCrc runs before the CRC slots are
     * filled, and it does not read them.
     */
    public final byte[] buildCommandWithData(int op, Byte[] data) {
        byte[] cmd = new byte[data.length + 5];
        cmd[0] = frameHead;
        cmd[1] = (byte) data.length;
        cmd[2] = (byte) op;
        for (int i = 0; i < data.length; i++) {
            cmd[3 + i] = data[i];
        }
        byte[] crc = computeCrc(cmd);
        cmd[cmd.length - 2] = crc[0];
        cmd[cmd.length - 1] = crc[1];
        return cmd;
    }

    /**
     * Inner OEM frame: the ten-byte text prefix, the command code high byte first, the payload, a
     * checksum byte and 0xBB. The checksum is the low byte of the sum of the command and payload
     * bytes; the prefix is not included. Example: command 0xAA40 with payload AA 01 sums 0xAA +
     * 0x40 + 0xAA + 0x01 = 405, giving 0x95.
     */
    public final Byte[] buildFrame(int oemCommand, Byte[] data) {
        List<Byte> bytes = new ArrayList<Byte>();
        List<Byte> stringBytes = new ArrayList<Byte>();
        bytes.add((byte) ((oemCommand & 0xFF00) >> 8));
        bytes.add((byte) ((oemCommand & 0xFF)));
        bytes.addAll(Arrays.asList(data));
        Byte[] b2 = new Byte[bytes.size()];
        bytes.toArray(b2);
        int sum = 0;
        for (int i = 0; i < b2.length; i++) {
            // Summing signed Byte values still yields the right low byte, because & 0xff keeps the
            // sum modulo 256.
            sum += b2[i];
        }
        bytes.add((byte) (sum & 0xff));
        // Fixed trailer byte; FrameParser's prefixed-reply branch steps over the checksum and this
        // byte together.
        bytes.add((byte) (0xBB & 0xff));
        stringBytes.addAll(Arrays.asList(new Byte[]{(byte) 'M', (byte) 'o', (byte) 'd', (byte) 'u', (byte) 'l', (byte) 'e', (byte) 't', (byte) 'e', (byte) 'c', (byte) 'h'}));
        stringBytes.addAll(bytes);
        //stringBytes是所有元素的封装
        Byte[] bts = new Byte[stringBytes.size()];
        stringBytes.toArray(bts);
        return bts;
    }

    /**
     * CRC over the length byte, the opcode and the payload (data[1] through data[length - 3]),
     * starting from 0xFFFF and stepping crc16Update byte by byte. It is returned high byte first,
     * the order in which buildCommand and buildCommandWithData write it.
     */
    public final byte[] computeCrc(byte[] data) {
        short crc = crc16Update((short) 0xffff, data[1]);
        crc = crc16Update(crc, data[2]);
        byte[] result = new byte[2];
        // A zero length byte means no payload, so only the length and the opcode are covered.
        if (data[1] != 0) {
            for (int i = 0; i < data.length - 5; i++) {
                crc = crc16Update(crc, data[i + 3]);
            }
        }
        result[0] = (byte) ((0xff00 & crc) >> 8);
        result[1] = (byte) (crc & 0xff);
        return result;
    }

    /**
     * Two upper-case hex digits per byte with no separator; for example, {0x0A, 0xFF} gives
     * "0AFF".
     */
    public final String bytesToHex(byte[] bytes) {
        StringBuffer sb = new StringBuffer(bytes.length);
        String sTemp;
        for (int i = 0; i < bytes.length; i++) {
            sTemp = Integer.toHexString(0xFF & bytes[i]);
            if (sTemp.length() < 2)
                sb.append(0);
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Like bytesToHex, over count bytes from offset. Returns "" only when count exceeds the array
     * length; offset + count must also stay within the array, or the loop throws.
     */
    public final String bytesToHexRange(byte[] bytes, int offset, int count) {
        if (count > bytes.length) {
            return "";
        }
        StringBuffer sb = new StringBuffer(count);
        String sTemp;
        for (int i = offset; i < (offset + count); i++) {
            sTemp = Integer.toHexString(0xFF & bytes[i]);
            if (sTemp.length() < 2) {
                sb.append(0);
            }
            sb.append(sTemp.toUpperCase());
        }
        return sb.toString();
    }

    /**
     * Big-endian split: 0x12345678 gives 12 34 56 78.
     */
    public final byte[] intToBytes(int value) {
        byte[] src = new byte[4];
        src[0] = (byte) ((value >> 24) & 0xFF);
        src[1] = (byte) ((value >> 16) & 0xFF);
        src[2] = (byte) ((value >> 8) & 0xFF);
        src[3] = (byte) (value & 0xff);
        return src;
    }

    /**
     * Sends the RESET config command (code 0xAA, then 0x01) inside inner frame 0xAA40 and outer
     * opcode 0xAA. The inner frame is the prefix, AA 40 AA 01, checksum 0x95 and 0xBB, 16 bytes in
     * all. A nonzero status is raised as CodeReaderException.
     */
    public void resetReader() throws ResetRequiredException, ReaderException, CodeReaderException {
        List<Byte> sb = new ArrayList<Byte>();
        sb.add((byte) Command.RESET.code);
        sb.add((byte) 0x01);
        Response response = sendFrame(buildCommandWithData(0xAA, buildFrame(0xAA40, sb.toArray(new Byte[sb.size()]))));
        Log2.error("honRfid", "receiveMessage rdcr=OptoBth(dad) 1a");

        if (response.status != 0)
            throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, response.status);

    }

    /**
     * Sends a fixed, ready-made frame (not built by buildCommand) and maps reply data byte 2. 0x02
     * gives -1; 0x10 to 0x15 give 0 to 5 from the low nibble (0x13 gives 3); any other value is
     * logged and gives -1.
     */
    public int getProfileId() throws CodeReaderException, ResetRequiredException, ReaderException {

        Response respone = sendFrame(new byte[]{(byte) 0xff, 0x02, 0x6b, 0x05, 0x02, 0x3a, 0x6d});

        if (respone.status != 0)
            throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, respone.status);

        int val = respone.data[2];

        if (val == 0x02) {
            return -1;
        } else if (val >= 0x10 && val <= 0x15) {
            return (val & 0x0f);
        }
        Log2.error("honRfid", "Invalid profile id.");
        return -1;
    }

    /**
     * Sends one of six fixed frames, the row at index profileId; row n carries 0x10 + n, the value
     * getProfileId maps back to n. Ids of 6 or more send nothing and return normally, and negative
     * ids fail on the array index.
     */
    public void setProfileId(int profileId) throws ResetRequiredException, ReaderException, CodeReaderException {
        byte[][] frames = {
                {(byte) 0xff, 0x03, (byte) 0x9b, 0x05, 0x02, 0x10, (byte) 0xde, (byte) 0xf8},
                {(byte) 0xff, 0x03, (byte) 0x9b, 0x05, 0x02, 0x11, (byte) 0xde, (byte) 0xf9},
                {(byte) 0xff, 0x03, (byte) 0x9b, 0x05, 0x02, 0x12, (byte) 0xde, (byte) 0xfa},
                {(byte) 0xff, 0x03, (byte) 0x9b, 0x05, 0x02, 0x13, (byte) 0xde, (byte) 0xfb},
                {(byte) 0xff, 0x03, (byte) 0x9b, 0x05, 0x02, 0x14, (byte) 0xde, (byte) 0xfc},
                {(byte) 0xff, 0x03, (byte) 0x9b, 0x05, 0x02, 0x15, (byte) 0xde, (byte) 0xfd}};
        if (profileId < 6) {
            Response response = sendFrame(frames[profileId]);
            if (response.status != 0) {
                throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, response.status);
            }
        }
    }

    /**
     * Requests the frequency table (FRENQENCY code, read flag 0x00). parseResponse returns an
     * Integer when the reply's first value byte is 0x5A or 0x01, and this method turns that into
     * an empty array; otherwise it returns the int[] table.
     */
    public int[] getFrequencyTable() throws ResetRequiredException, ReaderException, CodeReaderException {
        List<Byte> sb = new ArrayList<Byte>();
        sb.add((byte) Command.FRENQENCY.code);
        sb.add((byte) 0x00);
        Response response = sendFrame(buildCommandWithData(0xAA, buildFrame(0xAA40, sb.toArray(new Byte[sb.size()]))));
        Log2.error("honRfid", "receiveMessage rdcr=OptoBth(dad) 1h");

        if (response.status != 0)
            throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, response.status);

        Object data = parseResponse(response.data);
        if (data instanceof Integer) {
            return new int[0];
        }

        return (int[]) (data);
    }

    /**
     * Reads a single frequency. The 0x01 after the read flag requests one value, and parseResponse
     * decodes a reply whose first value byte is 0x01 as one 4-byte integer.
     */
    public int getFrequency() throws ResetRequiredException, ReaderException, CodeReaderException {

        List<Byte> x = new ArrayList<Byte>();
        x.add((byte) Command.FRENQENCY.code);

        x.add((byte) 0x00);
        x.add((byte) 0x01);

        byte[] frame = buildCommandWithData(0xAA, buildFrame(0xAA40, x.toArray(new Byte[x.size()])));
        Response response = sendFrame(frame);
        Log2.error("honRfid", "receiveMessage rdcr=OptoBth(dad) 1f");

        if (response.status != 0) {
            throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, response.status);
        }

        int freq = (int) (parseResponse(response.data));
        // 90 equals 0x5A, the value parseResponse returns for the default marker, so the default
        // setting is reported as -1.
        if (freq == 90) {
            return -1;
        }
        return freq;
    }

    /**
     * Returns the Region2 decoded by parseResponse: unknown region bytes decode as Region2.OPEN,
     * and the default marker 0x5A as Region2.NA.
     */
    public Object getRegion() throws ResetRequiredException, ReaderException, CodeReaderException {
        List<Byte> sb = new ArrayList<Byte>();
        sb.add((byte) Command.REGION.code);
        sb.add((byte) 0x00);
        Response response = sendFrame(buildCommandWithData(0xAA, buildFrame(0xAA40, sb.toArray(new Byte[sb.size()]))));
        Log2.error("honRfid", "receiveMessage rdcr=OptoBth(dad) 1k");

        if (response.status != 0)
            throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, response.status);

        return parseResponse(response.data);
    }

    /**
     * Power table read. The layout of the returned short[] depends on reply size (see
     * parseResponse), and a default marker gives {90, 0, 0, 0}.
     */
    public short[] getAntennaPower() throws CodeReaderException, ResetRequiredException, ReaderException {
        List<Byte> sb = new ArrayList<Byte>();
        sb.add((byte) Command.ANTNPOWER.code);
        sb.add((byte) 0x00);

        Byte[] data = buildFrame(0xAA40, sb.toArray(new Byte[sb.size()]));
        byte[] frame = buildCommandWithData(0xAA, data);

        Response response = sendFrame(frame);
        Log2.error("honRfid", "receiveMessage rdcr=OptoBth(dad) 16");
        if (response.status != 0) {
            throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, response.status);
        }
        return (short[]) (parseResponse(response.data));

    }

    /**
     * Writes a frequency table: FRENQENCY, write flag 0x01, then either 0x5A for the default, or a
     * byte count (4 per entry), the 0x95 key and each entry from Crc16.intToByteArray. The count
     * is one byte, so 63 entries (252 bytes) is the most it can express.
     */
    public void setFrequencyTable(int[] freqTable, boolean setDefault) throws ResetRequiredException, ReaderException, CodeReaderException {
        List<Byte> x = new ArrayList<Byte>();
        x.add((byte) Command.FRENQENCY.code);
        x.add((byte) 0x01);
        if (setDefault) {
            x.add((byte) 0x5a);
        } else {
            x.add((byte) (freqTable.length * 4));
            x.add((byte) 0x95);
            for (int i = 0; i < freqTable.length; i++) {
                byte[] buffer = Crc16.intToByteArray(freqTable[i]);
                for (int ii = 0; ii < buffer.length; ii++) {
                    x.add(buffer[ii]);
                }
            }
        }
        byte[] frame = buildCommandWithData(0xAA, buildFrame(0xAA40, x.toArray(new Byte[x.size()])));
        Response response = sendFrame(frame);
        Log2.error("honRfid", "receiveMessage rdcr=OptoBth(dad) 1i");
        if (response.status != 0) {
            throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, response.status);
        }
    }

    /**
     * Writes one frequency: after the write flag come 0x05, the 0x95 key, 0x01 for a single value,
     * then the value's bytes. setDefault sends 0x5A instead.
     */
    public void setFrequency(int freq, boolean setDefault) throws ResetRequiredException, ReaderException, CodeReaderException {
        List<Byte> x = new ArrayList<Byte>();
        x.add((byte) Command.FRENQENCY.code);
        x.add((byte) 0x01);
        if (setDefault) {
            x.add((byte) 0x5a);
        } else {
            x.add((byte) 0x05);
            x.add((byte) 0x95);
            x.add((byte) 0x01);
            byte[] buf = Crc16.intToByteArray(freq);
            for (int i = 0; i < buf.length; i++) {
                x.add(buf[i]);
            }
        }
        byte[] frame = buildCommandWithData(0xAA, buildFrame(0xAA40, x.toArray(new Byte[x.size()])));
        Response response = sendFrame(frame);
        Log2.error("honRfid", "receiveMessage rdcr=OptoBth(dad) 1g");
        if (response.status != 0) {
            throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, response.status);
        }
    }

    /**
     * Writes a Gen2 protocol parameter as PROTOCOL, 0x01, 0x05, the parameter code and its encoded
     * value, or 0x5A when setDefault is true.
     */
    public void setProtocolParam(Gen2Param param, int value, boolean setDefault) throws ResetRequiredException, ReaderException, CodeReaderException {
        List<Byte> x = new ArrayList<Byte>();
        x.add((byte) Command.PROTOCOL.code);
        x.add((byte) 0x01);
        if (setDefault) {
            x.add((byte) 0x5a);
        } else {
            x.add((byte) 0x05); // length
            x.add((byte) param.code);
            switch (param) {
                case Gen2_Session:
                    x.add((byte) value);
                    break;
                // Target 0 and 1 send 01 followed by the value; 2 sends 00 00 and any other value
                // 00 01. parseResponse reverses this, so 00 01 reads back as 3.
                case Gen2_Target:
                    if (value == 0 || value == 1) {
                        x.add((byte) 0x01);
                        x.add((byte) value);
                    } else {
                        x.add((byte) 0x00);
                        if (value == 2) {
                            x.add((byte) 0x00);
                        } else {
                            x.add((byte) 0x01);
                        }
                    }
                    break;
                case Gen2_M:
                    x.add((byte) value);
                    break;
                // A Q of -1 sends a lone 00; other values send 01 and the value, so 4 sends 01 04.
                // parseResponse maps 00 back to -1.
                case Gen2_Q:
                    if (value != -1) {
                        x.add((byte) 0x01);
                        x.add((byte) value);
                    } else {
                        x.add((byte) 0x00);
                    }
                    break;
                default:
            }
        }
        byte[] frame = buildCommandWithData(0xAA, buildFrame(0xAA40, x.toArray(new Byte[x.size()])));
        Response response = sendFrame(frame);
        Log2.error("honRfid", "receiveMessage rdcr=OptoBth(dad) 1c");
        if (response.status != 0) {
            throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, response.status);
        }
    }

    /**
     * Reads one Gen2 parameter (read flag 0x00, length 0x05, code) and unboxes parseResponse's
     * result to int; 90 is the default marker 0x5A.
     */
    public Object getProtocolParam(Gen2Param param) throws ResetRequiredException, ReaderException, CodeReaderException {
        List<Byte> x = new ArrayList<Byte>();
        x.add((byte) Command.PROTOCOL.code);
        x.add((byte) 0x00);
        x.add((byte) 0x05); // length
        x.add((byte) param.code);

        Response response = sendFrame(buildCommandWithData(0xAA, buildFrame(0xAA40, x.toArray(new Byte[x.size()]))));
        Log2.error("honRfid", "receiveMessage rdcr=OptoBth(dad) 1b");
        if (response.status != 0) {
            throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, response.status);
        }

        int code = (int) (parseResponse(response.data));
        if (code == 90) {
            return 90;
        }
        return code;
    }

    /**
     * Writes one reader option as READERCONFIG, 0x01, 0x01, the option code and a one-byte value,
     * or 0x5A when setDefault is true; the value is truncated to a byte.
     */
    public void setReaderConfig(AntennaOption option, int value, boolean setDefault) throws ResetRequiredException, ReaderException, CodeReaderException {
        List<Byte> x = new ArrayList<Byte>();
        x.add((byte) Command.READERCONFIG.code);
        x.add((byte) 0x01);
        if (setDefault) {
            x.add((byte) 0x5a);
        } else {
            x.add((byte) 0x01); // length
            x.add((byte) option.code);
            x.add((byte) value);
        }
        byte[] frame = buildCommandWithData(0xAA, buildFrame(0xAA40, x.toArray(new Byte[x.size()])));
        Response response = sendFrame(frame);
        Log2.error("honRfid", "receiveMessage rdcr=OptoBth(dad) 1e");

        if (response.status != 0) {
            throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, response.status);
        }
    }

    /**
     * Reads one option. parseResponse returns 90 for the 0x5A default marker; when byte 14 is 0x01
     * it returns reply byte 16 as a signed value.
     */
    public int getReaderConfig(AntennaOption option) throws ResetRequiredException, ReaderException, CodeReaderException {
        List<Byte> x = new ArrayList<Byte>();
        x.add((byte) Command.READERCONFIG.code);
        x.add((byte) 0x00);
        x.add((byte) 0x01); // length
        x.add((byte) option.code);

        byte[] frame = buildCommandWithData(0xAA, buildFrame(0xAA40, x.toArray(new Byte[x.size()])));
        Response response = sendFrame(frame);
        Log2.error("honRfid", "receiveMessage rdcr=OptoBth(dad) 1d");

        if (response.status != 0) {
            throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, response.status);
        }
        int config = (int) (parseResponse(response.data));
        if (config == 90)
            return 90;
        return (config);
    }

    /**
     * Writes per-antenna power. a1, a2 and a3 are parallel arrays, and a2 and a3 must be at least
     * as long as a1. Each antenna becomes a record of its number and one value from each array;
     * setDefault sends only 0x5A.
     */
    public void setAntennaPower(short[] a1, short[] a2, short[] a3, boolean setDefault) throws ResetRequiredException, ReaderException, CodeReaderException {
        List<Byte> x = new ArrayList<Byte>();
        x.add((byte) Command.ANTNPOWER.code);
        x.add((byte) 0x01);
        if (setDefault) {
            x.add((byte) 0x5a);
        } else {
            // data-length
            x.add((byte) 0x00);
            // data
            x.add((byte) 0x91); // key
            x.add((byte) 0x04); // power-entry-length

            for (int i = 0; i < a1.length; i++) {
                // Antenna numbers run 1, 2, 3 and so on, except when exactly four entries are
                // given; then they go out as 1, 3, 2, 4. parseResponse swaps the second and third
                // records' values on the way back.
                int index = i + 1;
                if (i == 1 && a1.length == 4)
                    index = i + 2;
                else if (i == 2 && a1.length == 4)
                    index = i;
                x.add((byte) (index)); // antenna #,
                byte[] temp = Crc16.shortToBytes(a1[i]);
                for (int j = 0; j < temp.length; j++) {
                    x.add(temp[j]);
                }
                temp = Crc16.shortToBytes(a2[i]);
                for (int j = 0; j < temp.length; j++) {
                    x.add(temp[j]);
                }
                temp = Crc16.shortToBytes(a3[i]);
                for (int j = 0; j < temp.length; j++) {
                    x.add(temp[j]);
                }
            }
            // Once all records are added, the byte at index 2 is overwritten with size - 4. If
            // Crc16.shortToBytes yields two bytes, four antennas give 5 + 4 × 7 = 33 entries, and
            // 29 is stored.
            x.set(2, (byte) (x.size() - 4)); // data length
        }

        byte[] frame = buildCommandWithData(0xAA, buildFrame(0xAA40, x.toArray(new Byte[x.size()])));
        Response response = sendFrame(frame);
        Log2.error("honRfid", "receiveMessage rdcr=OptoBth(dad) 5");
        if (response.status != 0) {
            throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, response.status);
        }
    }

    /**
     * Sends REGION with the write flag and one code looked up in Registry.REGION_CODES for the
     * matching RfidDriver.RegionCode; setDefault sends 0x5A instead.
     */
    public void setRegion(Region2 region, boolean setDefault) throws ResetRequiredException, ReaderException, CodeReaderException {
        List<Byte> x = new ArrayList<Byte>();
        x.add((byte) Command.REGION.code);
        x.add((byte) 0x01);

        byte regionValue;
        if (setDefault) {
            regionValue = 0x5a;
        } else {
            if (region == Region2.NA) {
                regionValue = (byte) (int) Registry.REGION_CODES.get(RfidDriver.RegionCode.NA);
            } else if (region == Region2.China) {
                regionValue = (byte) (int) Registry.REGION_CODES.get(RfidDriver.RegionCode.PRC);
            } else if (region == Region2.Europe3) {
                regionValue = (byte) (int) Registry.REGION_CODES.get(RfidDriver.RegionCode.EU3);
            } else if (region == Region2.China2) {
                regionValue = (byte) (int) Registry.REGION_CODES.get(RfidDriver.RegionCode.PRC2);
            } else if (region == Region2.Korea) {
                regionValue = (byte) (int) Registry.REGION_CODES.get(RfidDriver.RegionCode.KR);
            } else if (region == Region2.IN) {
                regionValue = (byte) (int) Registry.REGION_CODES.get(RfidDriver.RegionCode.IN);
            } else {
                regionValue = (byte) (int) Registry.REGION_CODES.get(RfidDriver.RegionCode.NA);
            }
        }
        x.add(regionValue);

        byte[] frame = buildCommandWithData(0xAA, buildFrame(0xAA40, x.toArray(new Byte[x.size()])));
        Response response = sendFrame(frame);
        Log2.error("honRfid", "receiveMessage rdcr=OptoBth(dad) 1j");

        if (response.status != 0) {
            throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, response.status);
        }
    }

    /**
     * Decodes a config-command reply payload: byte 12 picks the Command whose decoder runs, and
     * values start at byte 14. Several decoders treat byte 14 equal to 0x5A (90) as the default
     * marker. A code missing from Command.fromCode gives null, and switching on null throws
     * NullPointerException.
     */
    public Object parseResponse(byte[] data) {
        Command c = Command.fromCode(data[12] & 0xFF);
        switch (c) {
            case RUNTOAPP: {
                int value = (data[14] & 0xFF) << 24 | (data[15] & 0xFF) << 16 | (data[16] & 0xFF) << 8 | (data[17] & 0xFF);
                // True only for the exact 4-byte value 0xA5A55A5A.
                return value == 0xA5A55A5A;
            }
            case BAUDRATE:
                return (data[14] & 0xFF) << 24 | (data[15] & 0xFF) << 16 | (data[16] & 0xFF) << 8 | (data[17] & 0xFF);
            case ANTNPOWER: {
                int index;

                if (data[14] == (byte) (90)) {
                    return new short[]{90, 0, 0, 0};
                }

                short[] val;
                // Payloads of 24 to 59 bytes: one leading byte, then 7-byte records of an antenna
                // number and three 16-bit values; four records fill the 17 slots exactly.
                if (data.length - 14 >= 24 && data.length - 14 < 60) {
                    val = new short[17];
                    index = 1;
                    val[0] = data[14];
                    int i = 15;
                    do {
                        val[index++] = data[i];
                        val[index++] = (short) ((data[i + 1] & 0xFF) << 8 | (data[i + 2] & 0xFF));
                        val[index++] = (short) ((data[i + 3] & 0xFF) << 8 | (data[i + 4] & 0xFF));
                        val[index++] = (short) ((data[i + 5] & 0xFF) << 8 | (data[i + 6] & 0xFF));
                        i += 7;
                        // After the third record, swaps the three values of records two and three
                        // (slots 6 to 8 and 10 to 12) but not their antenna numbers. This mirrors
                        // the 1, 3, 2, 4 numbering that setAntennaPower uses for four entries.
                        if (index == 13) {
                            short tdays = val[6];
                            val[6] = val[10];
                            val[10] = tdays;
                            tdays = val[7];
                            val[7] = val[11];
                            val[11] = tdays;
                            tdays = val[8];
                            val[8] = val[12];
                            val[12] = tdays;
                        }
                    } while (i < data.length);
                } else if (data.length - 14 >= 60 && data.length - 14 < 100) {
                    val = new short[36];
                    index = 4;
                    val[0] = data[14];
                    val[1] = data[15];
                    val[2] = data[16];
                    val[3] = data[17];
                    int i = 18;
                    do {
                        val[index++] = data[i];
                        val[index++] = (short) ((data[i + 1] & 0xFF) << 8 | (data[i + 2] & 0xFF));
                        val[index++] = (short) ((data[i + 3] & 0xFF) << 8 | (data[i + 4] & 0xFF));
                        val[index++] = (short) ((data[i + 5] & 0xFF) << 8 | (data[i + 6] & 0xFF));
                        i += 7;
                    } while (i < data.length);
                } else if (data.length - 14 >= 116) {
                    val = new short[68];
                    index = 4;
                    val[0] = data[14];
                    val[1] = data[15];
                    val[2] = data[16];
                    val[3] = data[17];
                    int i = 18;
                    do {
                        val[index++] = data[i];
                        val[index++] = (short) ((data[i + 1] & 0xFF) << 8 | (data[i + 2] & 0xFF));
                        val[index++] = (short) ((data[i + 3] & 0xFF) << 8 | (data[i + 4] & 0xFF));
                        val[index++] = (short) ((data[i + 5] & 0xFF) << 8 | (data[i + 6] & 0xFF));
                        i += 7;
                    } while (i < data.length);
                } else {
                    // Any other size, including 100 to 115 bytes, is read as one record: the
                    // antenna byte at 17 and three values at 18 to 23.
                    val = new short[4];
                    val[0] = data[17];
                    val[1] = (short) (((data[18] & 0xFF) << 8) | (data[19] & 0xFF));
                    val[2] = (short) (((data[20] & 0xFF) << 8) | (data[21] & 0xFF));
                    val[3] = (short) (((data[22] & 0xFF) << 8) | (data[23] & 0xFF));
                }
                return val;
            }
            case FRENQENCY: {
                // The default marker is returned as the Integer 0x5A (90).
                if (data[14] == (byte) 0x5a) {
                    return 0x5a;
                }

                // 0x01 marks a single value in bytes 15 to 18; anything else is read as a table of
                // 4-byte values from byte 14 on.
                if (data[14] == 0x01) {
                    return ((data[15] & 0xFF) << 24 | (data[16] & 0xFF) << 16 | (data[17] & 0xFF) << 8 | (data[18] & 0xFF));
                } else { // frequency table

                    List<Integer> list = new ArrayList<Integer>();
                    for (int i = 14; i < data.length; i += 4) {
                        list.add((data[i + 0] & 0xFF) << 24 |
                                (data[i + 1] & 0xFF) << 16 |
                                (data[i + 2] & 0xFF) << 8 |
                                (data[i + 3] & 0xFF));
                    }
                    int i = 0;
                    int farray[] = new int[list.size()];
                    for (i = 0; i < list.size(); i++) {
                        farray[i] = list.get(i);
                    }
                    return farray;
                }
            }
            case REGION: {
                // Bytes without a case, such as 0x02, leave the result at Region2.OPEN.
                Region2 region = Region2.OPEN;
                byte type = data[14];
                switch (type) {
                    case 0x01:
                        region = Region2.NA;
                        break;
                    case 0x03:
                        region = Region2.Korea;
                        break;
                    case 0x04:
                        region = Region2.IN;
                        break;
                    case 0x05:
                        region = Region2.Unknown;
                        break;
                    case 0x06:
                        region = Region2.China;
                        break;
                    case 0x08:
                        region = Region2.Europe3;
                        break;
                    case 0x0a:
                        region = Region2.China2;
                        break;
                    // The default marker is reported as NA.
                    case 0x5a:
                        region = Region2.NA;
                        break;
                }
                return region;
            }
            case READERCONFIG: {

                if ((data[14] & 0xFF) == 90) {
                    return 90;
                }

                if (data[14] == 0x01) {
                    // The option value sits at byte 16 and is widened from a signed byte, so 0xFF
                    // comes back as -1.
                    return (int) data[16];
                }

                return null;
            }
            case PROTOCOL: {

                if (data[14] == (byte) 90) {
                    return 90;
                }

                // 0x05 is the length byte that the get and set requests send; byte 15 then names
                // the parameter, and bytes from 16 on hold its value. Other leading bytes return
                // null.
                if (data[14] == 0x05) {
                    Gen2Param param = Gen2Param.fromCode(data[15]);
                    switch (param) {
                        case Gen2_Session:
                            return (int) data[16];
                        case Gen2_Target:
                            if (data[16] == 0x00) {
                                if (data[17] == 0x00) {
                                    return 2;
                                } else {
                                    return 3;
                                }
                            } else {
                                if (data[17] == 0x00) {
                                    return 0;
                                } else {
                                    return 1;
                                }
                            }
                        case Gen2_M:
                            return (data[16] & 0xff);
                        case Gen2_Q:
                            if (data[16] == 0) {
                                return -1;
                            } else {
                                return (data[17] & 0xff);
                            }
                    }
                }
                return null;
            }
            default:
                break;
        }
        return null;
    }

    /**
     * Receive area for readResponse. length starts at 2 and is set to 5 + the length byte once a
     * frame passes every check.
     */
    public static class ReceiveBuffer {
        public byte[] bytes;
        public int length;

        public ReceiveBuffer(int size) {
            this.bytes = new byte[size];
            this.length = 2;
        }
    }


    /**
     * Writes the frame, then waits up to 3000 ms for a reply whose opcode matches frame[2], using
     * a fresh 256-byte buffer, and splits the reply with Response.parseFrame.
     */
    public final Response sendFrame(byte[] frame) throws ResetRequiredException, ReaderException {
        Response response = new Response();
        serialPort.write(frame, 0, frame.length);
        ReceiveBuffer receiveBuffer = new ReceiveBuffer(256);
        // frame[2] is the request opcode, masked to 0..255 so it can be compared with the reply's
        // opcode byte.
        readResponse(3000, receiveBuffer, (int) frame[2] & 0xFF);
        response.parseFrame(receiveBuffer.bytes);
        return response;
    }


    /**
     * Polls every 20 ms, until the timeout, for a reply. It realigns the reply so the 0xFF start
     * sits at index 0 and reads the rest. It then checks CRC, opcode and status, throwing
     * ReaderCommException, ReaderFatalException or ReaderCodeException on failure. Synchronized on
     * the reader, so two callers cannot interleave their reads here.
     */
    public final synchronized void readResponse(final int timeout, ReceiveBuffer receiveBuffer, int expectedCmd) throws ReaderException {
        boolean foundStart = false;
        boolean frameRead = false;
        long start = System.currentTimeMillis();
        byte be;

        while ((System.currentTimeMillis() - start) < (long) timeout) {
            try {
                // An interrupt is printed and the loop keeps polling; InterruptedException clears
                // the thread's interrupt flag.
                Thread.sleep(20);
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }

            try {
                // Each pass reads the first 7 bytes of a reply: start, length, opcode, two status
                // bytes and two more bytes.
                this.serialPort.read(receiveBuffer.bytes, 0, 7);
            } catch (ResetRequiredException e) {
                throw new ReaderCommException(e.describe());
            }

            Log2.debug("honRfid", "FirmwareLoad_5300 bytes_Hexstr dataA:" + String.format("%02x", (byte)(receiveBuffer.bytes[0] & 0xFF)));
            be = (byte)(receiveBuffer.bytes[0] & 0xFF);
            // Start byte in place: polling stops, and the remaining length bytes are read after
            // the loop.
            if(be == (byte)0xFF) {
                foundStart = true;
                break;
            }

            boolean foundLen = false;
            // Otherwise looks for 0xFF in bytes 1 to 5 and moves it to the front. Example: a 0xFF
            // at index 2 shifts 5 bytes down, then len + 2 more bytes are read at offset 5,
            // completing len + 7 bytes.
            for(int i = 1; i < 6; i++) {
                Log2.error("honRfid", "FirmwareLoad_5300 bytes_Hexstr data:" + String.format("%02x", receiveBuffer.bytes[i]));
                if (receiveBuffer.bytes[i] == (byte) 0xFF) {
                    System.arraycopy(receiveBuffer.bytes, i, receiveBuffer.bytes, 0, (7 - i));
                    // The length byte is now at index 1. A frame longer than the buffer flushes
                    // the port and fails before reading.
                    if (7 + (receiveBuffer.bytes[1] & 0xFF) > receiveBuffer.bytes.length) {
                        this.serialPort.flush();
                        throw new ReaderCommException(String.format("Response length %d exceeds buffer size %d",
                                (receiveBuffer.bytes[1] & 0xFF), receiveBuffer.bytes.length));
                    }
                    try {
                        this.serialPort.read(receiveBuffer.bytes, (7 - i), (receiveBuffer.bytes[1] & 0xFF) + i);
                        foundLen = true;
                    } catch (ResetRequiredException e) {
                        throw new ReaderCommException(e.describe());
                    }
                    break;
                }
            }

            if(foundLen){
                foundStart = true;
                frameRead = true;
                break;
            }
        }

        // No start byte before the timeout: the port is flushed and ReaderCommException is raised.
        if (!foundStart) {
            this.serialPort.flush();
            throw new ReaderCommException(String.format("No FF Found"));
        }

        // len + 7 must fit the buffer, so with sendFrame's 256-byte buffer the length byte can be
        // at most 249.
        int len = receiveBuffer.bytes[1] & 0xFF;
        if (len + 7 > receiveBuffer.bytes.length) {
            this.serialPort.flush();
            throw new ReaderCommException(String.format("Response length %d exceeds buffer size %d",
                    len, receiveBuffer.bytes.length));
        }
        // Only the path where 0xFF was at index 0 still needs the len bytes after the first seven.
        if (len != 0 && !frameRead) {
            try {
                this.serialPort.read(receiveBuffer.bytes, 7, len);
            } catch (ResetRequiredException e) {
                throw new ReaderCommException(e.describe());
            }
        }

        // The CRC covers len + 4 bytes from the length byte and is compared, high byte first, with
        // bytes len + 5 and len + 6.
        short crc = calcCrc16(receiveBuffer.bytes, 1, len + 4);
        if (receiveBuffer.bytes[len + 5] != (byte) ((crc >> 8) & 0xFF)
                || receiveBuffer.bytes[len + 6] != (byte) (crc & 0xFF)) {
            throw new ReaderCommException(String.format(
                    "Reader failed crc check.  Message crc %x %x data crc %x %x",
                    receiveBuffer.bytes[len + 5], receiveBuffer.bytes[len + 6], ((crc >> 8) & 0xFF), (crc & 0xFF)));
        }

        // The reply opcode must equal the request's opcode or be 47; a mismatch is reported as an
        // external reset.
        if (receiveBuffer.bytes[2] != (byte) expectedCmd && receiveBuffer.bytes[2] != 47) {
            throw new ReaderCommException(
                    String.format(
                            "Device was reset externally.  Response opcode (%02x) did not match command (%02x)", receiveBuffer.bytes[2], expectedCmd));
        }

        int statusCode = ((receiveBuffer.bytes[3] & 0xFF) << 8) | ((receiveBuffer.bytes[4] & 0xFF) << 0);
        // A high byte of 0x7F marks an assert: bytes 5 to 8 give a line number and bytes 9 to len
        // + 4 a text, both placed in the ReaderFatalException message.
        if ((statusCode & 0x7f00) == 0x7f00) {
            int line = (((receiveBuffer.bytes[5] & 0xFF) << 24) |
                    ((receiveBuffer.bytes[6] & 0xFF) << 16) |
                    ((receiveBuffer.bytes[7] & 0xFF) << 8) |
                    ((receiveBuffer.bytes[8] & 0xFF) << 0));
            throw new ReaderFatalException(String.format("Reader assert 0x%x at %s:%d", statusCode, new String(receiveBuffer.bytes,
                    9, len - 4), line));
        }

        if (statusCode != 0) {
            throw new ReaderCodeException(statusCode);
        }

        // Length of the frame without its CRC: start, length, opcode, two status bytes and the
        // data.
        receiveBuffer.length = 5 + (receiveBuffer.bytes[1] & 0xFF);
    }

    /**
     * Stores the port only; no bytes are exchanged until a command is sent.
     */
    public RfidReader2(SerialPort port) {
        this.serialPort = port;
    }


    /**
     * Config command codes, placed first in the inner payload and read back from reply byte 12 by
     * parseResponse.
     */
    public enum Command {
        RUNTOAPP(4), BAUDRATE(6), ANTNPOWER(0x91), FRENQENCY(0x95),
        REGION(0x97), READERCONFIG(0x9A), PROTOCOL(0x9B),
        RESET(0xAA), READYUPDATE(0xAB);

        public int code;

        Command(int code) {
            this.code = code;
        }

        /**
         * The cases are the decimal forms of the codes above (145 = 0x91, 149 = 0x95, 170 = 0xAA);
         * unknown codes return null.
         */
        public static Command fromCode(int code) {
            switch (code) {
                case 145:
                    return ANTNPOWER;
                case 149:
                    return FRENQENCY;
                case 151:
                    return REGION;
                case 154:
                    return READERCONFIG;
                case 155:
                    return PROTOCOL;
                case 6:
                    return BAUDRATE;
                case 4:
                    return RUNTOAPP;
                case 170:
                    return RESET;
                case 171:
                    return READYUPDATE;
                default:
                    return null;
            }
        }
    }

    /**
     * Option codes that setReaderConfig and getReaderConfig send as one byte.
     */
    public enum AntennaOption {
        Antenna_Identifier(0),
        Transmit_Mode(1),
        Maximum_EPC_Length(2),
        GPIO_Antenna_Switch(3),
        Check_Antenna_Connection(4),
        Record_highest_RSSI(6),
        TagData_Identifier(8),;

        public int code;

        AntennaOption(int code) {
            this.code = code;
        }
    }

    /**
     * Gen2 parameter codes; setProtocolParam and parseResponse encode and decode each one in its
     * own way.
     */
    public enum Gen2Param {
        Gen2_Session(0),
        Gen2_Target(1),
        Gen2_M(2),
        Gen2_Q(0x12),;

        public int code;

        Gen2Param(int code) {
            this.code = code;
        }

        /**
         * Maps a reply's parameter byte back to the enum. Unknown codes return null, which makes
         * parseResponse's switch throw NullPointerException.
         */
        public static Gen2Param fromCode(int code) {
            switch (code) {
                case 0x0:
                    return Gen2_Session;

                case 0x1:
                    return Gen2_Target;

                case 0x2:
                    return Gen2_M;

                case 0x12:
                    return Gen2_Q;

                default:
                    return null;
            }
        }
    }

    /**
     * Configuration keys written by writeConfig and read by sendConfigValues. Multi-record values
     * use consecutive keys after their base: SELECT_FILTER_DATA reads 0x406 to 0x40D, FREQUENCY
     * 0x413 to 0x444 (0x413 + 49), and BLUE_NAME 0x500 to 0x504. These ranges fall in the gaps
     * between the listed codes.
     */
    public enum ConfigKey {
        APP_SIGN(0x400),
        WORK_MODE(0x401),
        TIMEOUT(0x402),
        SELECT_OPTION(0x403),
        SELECT_ADDRESS(0x404),
        SELECT_LENGTH(0x405),
        SELECT_FILTER_DATA(0x406),
        RFU(0x40e),
        XBUPDA(0x40f),

        POWER(0x410),
        REGION(0x411),

        RFU2(0x412),
        FREQUENCY(0x413),

        HIGH_RSSI(0x445),
        SESSION(0x446),
        TARGET(0x447),
        SENDTIME(0x448),
        Q_VALUE(0x449),
        READ_BANK(0x44a),
        READ_ADDRESS(0x44b),
        READ_LENGTH(0x44c),
        READ_PASSWORD(0x44d),
        READ_MODE(0x450),
        BLUE_NAME(0x500),;


        public int code;

        private ConfigKey(int code) {
            this.code = code;
        }

        /**
         * The decimal cases match the codes above, e.g. 1043 = 0x413 and 1280 = 0x500.
         * Continuation keys such as 0x414, and unknown codes, return null.
         */
        public static ConfigKey fromCode(int code) {
            switch (code) {
                case 1024:
                    return APP_SIGN;
                case 1025:
                    return WORK_MODE;
                case 1026:
                    return TIMEOUT;
                case 1027:
                    return SELECT_OPTION;
                case 1028:
                    return SELECT_ADDRESS;
                case 1029:
                    return SELECT_LENGTH;
                case 1030:
                    return SELECT_FILTER_DATA;
                case 1038:
                    return RFU;
                case 1039:
                    return XBUPDA;
                case 1040:
                    return POWER;
                case 1041:
                    return REGION;
                case 1042:
                    return RFU2;
                case 1043:
                    return FREQUENCY;
                case 1093:
                    return HIGH_RSSI;
                case 1094:
                    return SESSION;
                case 1095:
                    return TARGET;
                case 1096:
                    return SENDTIME;
                case 1097:
                    return Q_VALUE;
                case 1098:
                    return READ_BANK;
                case 1099:
                    return READ_ADDRESS;
                case 1100:
                    return READ_LENGTH;
                case 1101:
                    return READ_PASSWORD;
                case 1104:
                    return READ_MODE;
                case 1280:
                    return BLUE_NAME;
            }
            return null;
        }
    }

    /**
     * Outer-frame opcodes written at frame[2]. SLRMO_OP carries inner OEM frames; the others drive
     * the firmware update sequence.
     */
    public enum FirmwareOp {
        SLRMO_OP(0xAA),
        BOOTLOADER(0x09),
        WRITEFLASH(0x01),
        READFLASH(0x02),
        CarrytoProgram(0x04),
        CHECKFIRMWARE(0x08),
        BOOLOADORAPP(0x0C),;

        public int code;

        FirmwareOp(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }

    /**
     * Writes one key. The value string is encoded into 6-byte records (2-byte key, 4-byte value)
     * and split into 60-byte chunks, and each chunk is sent as an OEM_WRITE inner frame in opcode
     * 0xAA. Returns false at the first chunk with a nonzero status, after earlier chunks were
     * already sent; serial and reader errors propagate.
     */
    public boolean writeConfig(ConfigKey key, String value) throws Exception {
        // configValues is reset to a single entry, so the loop below runs once.
        configValues.clear();
        configValues.put(key, value);
        List<Byte[]> sb = new ArrayList<Byte[]>();
        List<Byte> params = new ArrayList<Byte>();
        if (configValues.size() > 0) {
            for (Map.Entry<ConfigKey, String> entry : configValues.entrySet()) {
                ConfigKey k = entry.getKey();
                String v = configValues.get(k);
                params.add((byte) ((k.code & 0xFF00) >> 8));
                params.add((byte) ((k.code & 0xFF)));
                switch (k) {
                    case APP_SIGN:
                    case WORK_MODE:
                    case TIMEOUT:
                    case SELECT_OPTION:
                    case SELECT_ADDRESS:
                    case SELECT_LENGTH:
                    case RFU:
                    case XBUPDA:
                    case POWER:
                    case REGION:
                    case HIGH_RSSI:
                    case SESSION:
                    case SENDTIME:
                    case READ_BANK:
                    case READ_ADDRESS:
                    case READ_LENGTH:
                    case READ_PASSWORD:
                    case READ_MODE: {
                        // Plain keys take a decimal integer string, sent big-endian;
                        // Integer.parseInt throws NumberFormatException for anything else.
                        byte[] buffer = intToBytes(Integer.parseInt(v));
                        for (int i = 0; i < buffer.length; i++) {
                            params.add(buffer[i]);
                        }
                    }
                    break;

                    case SELECT_FILTER_DATA: {
                        // Pads the hex string with '0' to a multiple of 8 digits (4 bytes), so
                        // "ABCDEF" becomes "ABCDEF00". An empty string adds no value bytes after
                        // the key.
                        if (v.length() % 8 != 0) {
                            int padding = (8 - v.length() % 8);
                            for (int i = 0; i < padding; i++) {
                                v += "0";
                            }
                        }
                        byte[] buf = new byte[v.length() / 2];
                        for (int i = 0; i < buf.length; i++) {
                            try {
                                // Any digit pair that is not valid hex becomes "Data Format
                                // error".
                                buf[i] = (byte) Integer.parseInt(v.substring(i * 2, i * 2 + 2), 16);
                            } catch (Exception ex) {
                                throw new Exception("Data Format error");
                            }
                        }
                        // Each 4-byte group forms one record; groups after the first get their own
                        // key bytes first.
                        for (int i = 0; i < buf.length / 4; i++) {
                            if (i != 0) {
                                params.add((byte) (((k.code + 1) & 0xFF00) >> 8));
                                params.add((byte) (((k.code + 1) & 0xFF)));
                            }
                            params.add(buf[i * 4 + 0]);
                            params.add(buf[i * 4 + 1]);
                            params.add(buf[i * 4 + 2]);
                            params.add(buf[i * 4 + 3]);
                        }
                    }
                    break;

                    case FREQUENCY: {
                        String[] bfs;
                        // Frequencies are decimal and separated by commas, or by spaces when no
                        // comma appears, e.g. "915250,920000".
                        if (v.contains(",")) {
                            bfs = v.split(",");
                        } else {
                            bfs = v.split(" ");
                        }
                        int base = Integer.parseInt(bfs[0]);
                        byte[] buf = intToBytes(base);
                        // The top byte of each nonzero entry is replaced by the 0xA5 marker that
                        // Response.parseData looks for, so values must fit in 24 bits; 915250
                        // becomes A5 0D F7 32.
                        buf[0] = (byte) 0xA5;
                        for (int i = 0; i < buf.length; i++) {
                            params.add(buf[i]);
                        }
                        // Always fills keys 0x414 to 0x444, 49 records after the base and 300
                        // bytes in all. Entries beyond 50 are ignored, and missing ones are
                        // written as zero.
                        for (int i = 1; i < 50; i++) {
                            params.add((byte) (((k.code + i) & 0xFF00) >> 8));
                            params.add((byte) (((k.code + i) & 0xFF)));
                            int freq;
                            if (i < bfs.length) {
                                freq = Integer.parseInt(bfs[i]);
                            } else {
                                freq = 0;
                            }
                            byte[] buffer = intToBytes(freq);
                            // A zero entry keeps its zero top byte, so parseData treats the slot
                            // as empty.
                            if (freq != 0) {
                                buffer[0] = (byte) 0xA5;
                            }
                            for (int j = 0; j < buffer.length; j++) {
                                params.add(buffer[j]);
                            }
                        }
                    }
                    break;

                    case TARGET: {
                        int _mode = Integer.parseInt(v);
                        // Maps target modes to the values parseData decodes: 0 → 0x00010000, 1 →
                        // 0x00010001, 2 → 0, 3 → 1; other numbers are sent unchanged.
                        switch (_mode) {
                            case 0:
                                _mode = 0x00010000;
                                break;
                            case 1:
                                _mode = 0x00010001;
                                break;
                            case 2:
                                _mode = 0x00000000;
                                break;
                            case 3:
                                _mode = 0x00000001;
                                break;
                        }

                        byte[] buffer = intToBytes(_mode);
                        for (int i = 0; i < buffer.length; i++) {
                            params.add(buffer[i]);
                        }
                    }
                    break;

                    case Q_VALUE: {
                        int sint = Integer.parseInt(v);
                        // -1 is sent as 0; other Q values get bit 16 set, so 4 becomes 0x00010004.
                        if (sint == -1) {
                            sint = 0;
                        } else {
                            sint = (int) 0x00010000 | sint;
                        }
                        byte[] buffer = intToBytes(sint);
                        for (int i = 0; i < buffer.length; i++) {
                            params.add(buffer[i]);
                        }
                    }
                    break;

                    case BLUE_NAME: {
                        // Header record: 0xA5A5 in the top half and the full string length below,
                        // taken before the 16-character cut. For example, "Reader" gives
                        // 0xA5A50006.
                        byte[] buffer = intToBytes(0xa5a5 << 16 | (v.length()));

                        for (int i = 0; i < buffer.length; i++) {
                            params.add(buffer[i]);
                        }

                        // Only 16 characters are sent, as four records of four.
                        if (v.length() > 16) {
                            v = v.substring(0, 16);
                        }
                        // Pads to a multiple of 4 by repeating the start of the name: "Reader"
                        // becomes "ReaderRe", and "A" grows to "AA" and then "AAAA".
                        while (v.length() % 4 != 0) {
                            v = v + v.substring(0, Math.min(v.length(), 4 - v.length() % 4));
                        }
                        // One record per 4 characters under keys from 0x501 upward, so at most
                        // four name records follow the header.
                        for (int m = 0; m < v.length() / 4; m++) {
                            params.add((byte) (((k.code + 1 + m) & 0xFF00) >> 8));
                            params.add((byte) (((k.code + 1 + m) & 0xFF)));

                            for (int i = 0; i < 4; i++) {
                                // Keeps the low 8 bits of each char; the hex string round trip
                                // returns that same value.
                                int text = v.charAt(m * 4 + i) & 0x000000ff;
                                byte b = (byte) Integer.parseInt(Integer.toHexString(text), 16);
                                params.add(b);
                            }
                        }
                    }
                    break;

                    default:
                        break;
                }
            }
        }

        int size = params.size();
        Byte[] buffer = new Byte[size];
        params.toArray(buffer);

        // With 6-byte records, a 60-byte chunk holds ten whole records. FREQUENCY's 300 bytes go
        // out as five frames, and any remainder becomes one shorter last frame.
        int packNumber = size / 60;

        for (int i = 0; i < packNumber; i++) {
            Byte[] data = new Byte[60];
            System.arraycopy(buffer, i * 60, data, 0, 60);
            sb.add(data);
        }
        int surplus = size % 60;
        if (surplus != 0) {    //剩下的最后一帧
            Byte[] data = new Byte[surplus];
            System.arraycopy(buffer, size - surplus, data, 0, surplus);
            sb.add(data);
        }

        // Each chunk becomes its own inner frame with its own checksum and outer CRC; a 60-byte
        // chunk makes a 74-byte inner frame, within the one-byte length limit.
        for (int i = 0; i < sb.size(); i++) {
            Byte[] datas = buildFrame(OemCommand.OEM_WRITE.code, sb.get(i));
            byte[] b = buildCommandWithData(FirmwareOp.SLRMO_OP.code, datas);
            Response res = sendFrame(b);

            if (res.status != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Reads one key back. Builds a list of 2-byte keys (one for plain keys, 8 for
     * SELECT_FILTER_DATA, 50 for FREQUENCY, 5 for BLUE_NAME) and sends it in 60-byte chunks as
     * OEM_READ inner frames. Data from later replies is joined onto the first Response. A reply
     * with nonzero status is returned at once. RFU2 falls to the default case and adds no key, so
     * nothing is sent and a Response with status -1 comes back.
     */
    public Response sendConfigValues(ConfigKey key) throws Exception {
        configValues.clear();
        if (key == ConfigKey.FREQUENCY) {
            configValues.put(key, "50");
        } else if (key == ConfigKey.SELECT_FILTER_DATA) {
            configValues.put(key, "8");
        } else if (key == ConfigKey.BLUE_NAME) {
            configValues.put(key, "5");
        } else {
            configValues.put(key, "1");
        }

        Response resp = new Response();
        List<Byte[]> sb = new ArrayList<Byte[]>();
        List<Byte> params = new ArrayList<Byte>();
        if (configValues.size() > 0) {
            for (Map.Entry<ConfigKey, String> entry : configValues.entrySet()) {
                ConfigKey k = entry.getKey();
                String v = configValues.get(k);
                // The placeholder string is the number of consecutive keys to request; plain keys
                // ignore it.
                int len = Integer.parseInt(v);
                switch (k) {
                    case APP_SIGN:
                    case WORK_MODE:
                    case TIMEOUT:
                    case SELECT_OPTION:
                    case SELECT_ADDRESS:
                    case SELECT_LENGTH:
                    case RFU:
                    case XBUPDA:
                    case POWER:
                    case REGION:
                    case HIGH_RSSI:
                    case SESSION:
                    case TARGET:
                    case SENDTIME:
                    case Q_VALUE:
                    case READ_BANK:
                    case READ_ADDRESS:
                    case READ_LENGTH:
                    case READ_PASSWORD:
                    case READ_MODE:
                        params.add((byte) ((k.code & 0xFF00) >> 8));
                        params.add((byte) ((k.code & 0xFF)));
                        break;

                    case SELECT_FILTER_DATA:
                        for (int i = 0; i < len; i++) {
                            // + binds tighter than &, so this is (code + i) & 0xFF00, the high
                            // byte of each consecutive key.
                            params.add((byte) ((ConfigKey.SELECT_FILTER_DATA.code + i & 0xFF00) >> 8));
                            params.add((byte) (ConfigKey.SELECT_FILTER_DATA.code + i & 0xFF));
                        }
                        break;
                    case FREQUENCY:
                        for (int i = 0; i < len; i++) {
                            params.add((byte) ((ConfigKey.FREQUENCY.code + i & 0xFF00) >> 8));
                            params.add((byte) (ConfigKey.FREQUENCY.code + i & 0xFF));
                        }
                        break;
                    case BLUE_NAME:
                        for (int i = 0; i < len; i++) {
                            params.add((byte) ((ConfigKey.BLUE_NAME.code + i & 0xFF00) >> 8));
                            params.add((byte) (ConfigKey.BLUE_NAME.code + i & 0xFF));
                        }
                        break;
                    default:
                        break;
                }
            }
        }
        int size = params.size();
        Byte[] buffer = new Byte[size];
        params.toArray(buffer);

        // 60 bytes is 30 keys per request, so FREQUENCY's 50 keys go out as 30 and then 20.
        int packNumber = size / 60;

        for (int i = 0; i < packNumber; i++) {
            Byte[] data = new Byte[60];
            System.arraycopy(buffer, i * 60, data, 0, 60);
            sb.add(data);
        }
        int surplus = size % 60;
        if (surplus != 0) {    //剩下的最后一帧
            Byte[] data = new Byte[surplus];
            System.arraycopy(buffer, size - surplus, data, 0, surplus);
            sb.add(data);
        }

        for (int i = 0; i < sb.size(); i++) {
            Byte[] datas = buildFrame(OemCommand.OEM_READ.code, sb.get(i));

            byte[] b = buildCommandWithData(FirmwareOp.SLRMO_OP.code, datas);

            Response res = sendFrame(b);
            // The first reply is kept whole, and data from each later reply is appended to its
            // data; status, length and crc stay those of the first.
            if (i == 0) {
                resp = res;
            } else {
                byte[] s1 = res.data;
                List<Byte> b1 = new ArrayList<Byte>();
                if (resp.data != null) {
                    for (int ii = 0; ii < resp.data.length; ii++) {
                        b1.add(resp.data[ii]);
                    }
                }
                if (s1 != null) {
                    for (int ii = 0; ii < s1.length; ii++) {
                        b1.add(s1[ii]);
                    }
                }

                resp.data = new byte[b1.size()];
                for (int ii = 0; ii < b1.size(); ii++) {
                    resp.data[ii] = b1.get(ii);
                }
            }

            // Stops at the first failing chunk and returns that reply, so the remaining chunks are
            // not requested.
            if (res.status != 0) {
                return res;
            }
        }
        return resp;
    }


}

/*
 * Exchanges framed commands with a tag reader module over a serial port, and encodes and decodes
 * the byte blocks those commands carry. sendCommand and sendCommandData build a frame (header,
 * length, command, parameters, CRC-16 over everything but the header), and transceive writes it.
 * transceive then calls receive, which reads the reply into the shared buf, checks its CRC, and
 * either returns the frame (status OK) or throws a CodeReaderException mapped from the status
 * byte. When a send fails with the need_reset reason, both send methods probe the module with up
 * to two ModuleReset frames under a shorter timeout. The inner classes build parameter blocks in
 * the byte[] form sendCommandData accepts (TagOperation, SelectCommand, TagFilter, MetadataFlags)
 * and split reply bytes into fields (ResponseFrame, TagInfo).
 */
package app.reader;

import app.comm.serial.ResetRequiredException;
import app.comm.serial.SerialPort;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UhfReader {

    /**
     * Every outgoing frame starts with this byte and ends with two CRC bytes, so a frame carrying
     * n parameter bytes is n + 5 bytes long.
     */
    private static final byte MSG_HEADER = (byte) 0xAA;
    private static final byte ZERO = 0;
    /**
     * Read timeout in milliseconds that the reset-probe path restores after probing. open sets the
     * port to 4500, so after a probe the port runs with this value instead.
     */
    public int timeout = 4000;
    /**
     * Each receive overwrites this buffer and returns a copy, so returned frames stay valid after
     * later calls. A reply is at most 255 + 6 = 261 bytes, within the 1000 allocated.
     */
    public byte[] buf = new byte[1000];  // Reused buffer for receiving data

    /**
     * Must be assigned before open or any send, since every write, read and timeout change goes
     * through it.
     */
    public SerialPort port;
    public boolean resetEnabled;

    // Enum for reading errors
    public enum ReadFlashError {
        ADDRESS_ERROR(0x2),
        READLENGTH_ERROR(0x3);

        public int code;
        /**
         * Stays empty until receive handles its first ReadFlash error reply and fills it from
         * values().
         */
        public static Map<Integer, ReadFlashError> errorsByCode = new HashMap<>();

        ReadFlashError(int code) {
            this.code = code;
        }
    }

    // Enum for writing errors
    public enum WriteFlashError {
        COMMAND_ERROR(0x1),
        ADDRESS_ERROR(0x2),
        WFLASH_ERROR(0x3);

        public int code;
        /**
         * Filled lazily by receive the same way, on the first WriteFlash error reply.
         */
        public static Map<Integer, WriteFlashError> errorsByCode = new HashMap<>();

        WriteFlashError(int code) {
            this.code = code;
        }
    }

    // Result codes for various operations
    public enum ResultCode {
        OK(0x0),
        NO_TAG_FOUND(0x1),
        OPTION_ERROR(0x2),
        /**
         * 0xFF is a negative byte, so this status can only match through the errCode & 255 lookup
         * in receive, never through the signed OK check.
         */
        HIGH_RETURN(0xFF),
        TAG_UNSPPORTED_OR_POWER_LOW(0x20),
        OVER_MEMORY_OR_PC_ERROR(0x21),
        TAG_LOCKED(0x22),
        OPFAILED(0x30),
        ONLY_WRITED_PC(0x31),
        PASSWORD_ERROR_OR_TAG_NO_RESPONE(0x50);

        public int code;
        public static Map<Integer, ResultCode> resultsByCode = new HashMap<>();

        /**
         * The map is built on first call from values(). Codes are unique, so it ends with one
         * entry per constant. An unknown code returns null.
         */
        public static ResultCode fromCode(int code) {
            if (resultsByCode.size() == 0) {
                for (ResultCode resultCode : ResultCode.values()) {
                    resultsByCode.put(resultCode.code, resultCode);
                }
            }
            return resultsByCode.get(code);
        }

        ResultCode(int code) {
            this.code = code;
        }
    }

    // Tag operation-related enums
    public enum TagOperationType {
        WriteEPC,
        WrtieBank,
        ReadBank,
        LockBank,
        KillTag
    }

    // Command enum for various commands
    public enum Command {
        WriteFlash(0x01),
        ReadFlash(0x02),
        CheckFlash(0x03),
        ReadyWriteFlash(0x04),
        ClosePwdElarger(0x06),
        OpenPwdElarger(0x07),
        RFPwdSet(0x0F),
        FrequencySelect(0x10),
        CustomFrequencySelect(0x11),
        SetSession(0x13),
        SetAnt(0x14),
        GetAntSetVal(0x15),
        GetConnetedAnt(0x16),
        SingleTagInventry(0x21),
        MuliteTagInventry(0x22),
        WriteEPC(0x23),
        WriteTagMem(0x24),
        LockTag(0x25),
        KillTag(0x26),
        ReadTagMem(0x28),
        FetchTag(0x29),
        ModuleReset(0x0E),
        GetModulePwdElarger(0x40),
        GetRFPower(0x41),
        GetCurrentFrequency(0x42),
        GetCurrentSession(0x43),
        GetVersion(0x44),
        CarrytoProgram(0x45),
        SetIO(0x50),
        GetIOStatus(0x51);

        public int code;
        public static Map<Integer, Command> commandsByCode = new HashMap<>();

        /**
         * Filled lazily like ResultCode's map. receive passes the signed reply byte, which still
         * matches because every code here is below 0x80. An unknown code gives null.
         */
        public static Command fromCode(int code) {
            if (commandsByCode.size() == 0) {
                for (Command cmd : Command.values()) {
                    commandsByCode.put(cmd.code, cmd);
                }
            }
            return commandsByCode.get(code);
        }

        Command(int code) {
            this.code = code;
        }
    }

    // FilterBank type enums
    public enum FilterBank {
        NoFilterBank(0x0),
        TagIDFilterBank(0x1),
        TIDFilterBank(0x2),
        USERFilterBank(0x3),
        EPCFilterBank(0x4);

        /**
         * This code becomes the bank byte of SelectCommand and TagOperation blocks. TagFilter only
         * ever assigns NoFilterBank, EPCFilterBank, TIDFilterBank or USERFilterBank.
         */
        public int code;

        FilterBank(int code) {
            this.code = code;
        }
    }

    /**
     * The write-bank TagOperation constructor ORs this code into the bank byte, so BlockWrite sets
     * the top bit: TIDFilterBank (0x2) becomes 0x82.
     */
    public enum WriteMode {
        WordWrite(0x0),
        BlockWrite(0x80);

        public int code;

        WriteMode(int code) {
            this.code = code;
        }
    }

    // Send command with retry logic
    public byte[] sendCommand(Command command) throws ReaderAppException {
        // A command frame with no parameters is five bytes: header, length 0, command, CRC high,
        // CRC low. With the length at zero, calcCrc reads only bytes 1 and 2, so it can run before
        // the CRC slots are filled.
        byte[] data = new byte[5];
        data[0] = MSG_HEADER;
        data[1] = ZERO;
        data[2] = (byte) command.code;
        byte[] crc16 = calcCrc(data);
        data[3] = crc16[0];
        data[4] = crc16[1];

        try {
            byte[] response = this.transceive(data);
            return response;
        } catch (ResetRequiredException e) {
            // Only the need_reset reason starts the reset probe. Any other reason is rethrown
            // unchanged by the else branch.
            if ("need_reset".equals(e.reason)) {
                // Saves the field value, not the port's current read timeout. Every restore call
                // below puts this value back.
                int timeout = this.timeout;
                port.setReadTimeout(1500); // Short timeout while probing the module
                // At most two probes. Each one reads a 7-byte reply, which by receive's layout is
                // header, length 1, command, status, one payload byte and the CRC pair.
                for (int i = 0; i < 2; i++) {
                    try {
                        // The two trailing zeros are the CRC slots. calcCrc skips them because the
                        // length byte is zero, and arraycopy then writes the CRC over them.
                        byte[] reset = {MSG_HEADER, ZERO, (byte) Command.ModuleReset.code, 0, 0};
                        System.arraycopy(calcCrc(reset), 0, reset, 3, 2);
                        port.write(reset, 0, 5);
                        byte[] readBuf = new byte[7];
                        port.read(readBuf, 0, readBuf.length);
                        port.setReadTimeout(timeout); // Restore timeout
                        // readBuf[4] is the reply's single payload byte. On zero, the original
                        // exception is thrown; being a ResetRequiredException, it lands in the
                        // catch below, which clears the port and, since its reason is need_reset,
                        // moves on to the next probe. A nonzero byte ends with a communication
                        // error tagged LAST_CMD_COMUNICATION.
                        if (readBuf[4] == 0) {
                            throw e;
                        }
                        port.setReadTimeout(timeout); // Restore timeout
                        throw new CodeReaderException(ReaderAppException.ErrorCode.COMMUNICATION_DATA_EORROR, "LAST_CMD_COMUNICATION");
                    } catch (ResetRequiredException resetException) {
                        port.clearBuffers();
                        if (!"need_reset".equals(resetException.reason)) {
                            port.setReadTimeout(timeout); // Restore timeout
                            throw resetException;
                        }
                    }
                }
                // Once both probes pass without another outcome, the original failure is reported
                // to the caller.
                throw e;
            } else {
                throw e;
            }
        }
    }

    // Send command with data and CRC
    public byte[] sendCommandData(Command command, byte[] params) throws ReaderAppException {
        // Example: parameters 01 02 give the seven bytes AA 02 cmd 01 02 CRChi CRClo. The length
        // byte is params.length cast to byte, so it only matches the real count up to 255.
        byte[] data = new byte[params.length + 5];
        data[0] = MSG_HEADER;
        data[1] = (byte) params.length;
        data[2] = (byte) command.code;

        for (int i = 0; i < params.length; i++) {
            data[3 + i] = params[i];
        }

        // Calculate CRC for the command and data
        byte[] crc16 = calcCrc(data);
        // CRC goes last, high byte first. calcCrc walks databuf.length - 5 parameter bytes and
        // stops before these slots, so computing it before they are filled gives the right value.
        data[data.length - 2] = crc16[0];
        data[data.length - 1] = crc16[1];

        try {
            return transceive(data);
        } catch (ResetRequiredException e) {
            // Same probe sequence as sendCommand. The only difference is the empty reason on the
            // communication error for a nonzero payload byte.
            if ("need_reset".equals(e.reason)) {
                int timeout = this.timeout;
                port.setReadTimeout(1500);

                for (int i = 0; i < 2; i++) {
                    try {
                        byte[] reset = {MSG_HEADER, ZERO, (byte) Command.ModuleReset.code, 0, 0};
                        System.arraycopy(calcCrc(reset), 0, reset, 3, 2);
                        port.write(reset, 0, 5);
                        byte[] readBuf = new byte[7];
                        port.read(readBuf, 0, readBuf.length);
                        port.setReadTimeout(timeout);

                        if (readBuf[4] == 0) {
                            throw e;
                        } else {
                            port.setReadTimeout(timeout);
                            throw new CodeReaderException(ReaderAppException.ErrorCode.COMMUNICATION_DATA_EORROR, "");
                        }
                    } catch (ResetRequiredException resetException) {
                        port.clearBuffers();
                        if (!"need_reset".equals(resetException.reason)) {
                            port.setReadTimeout(timeout); // Restore timeout
                            throw resetException;
                        }
                    }
                }
                throw e;
            } else {
                throw e;
            }
        }
    }

    // Open the port
    public void open() throws ReaderAppException {
        // Timeouts and baud rate are set before port.open. Any ReaderAppException from opening is
        // rewrapped as PORT_OP_EORROR, keeping its reason text.
        port.setWriteTimeout(4500);
        port.setReadTimeout(4500);
        port.setBaudRate(115200);
        try {
            port.open();
        } catch (ReaderAppException e) {
            throw new ReaderAppException(ReaderAppException.ErrorCode.PORT_OP_EORROR, e.reason);
        }
    }

    // Transceive data over port
    public final byte[] transceive(byte[] sendBuf) throws ReaderAppException {
        byte[] response;
        try {
            this.port.write(sendBuf, 0, sendBuf.length);
            response = this.receive();
        } catch (ReaderAppException e) {
            // Only an empty-string reason earns one resend; a null or any other reason is rethrown
            // at once. receive passes an empty string when a reply fails its CRC check.
            if (!"".equals(e.reason)) {
                throw e;
            } else {
                try {
                    // Interruption of this pause is printed, not rethrown, so the resend still
                    // happens.
                    Thread.sleep(1500L);
                } catch (InterruptedException interruptedException) {
                    interruptedException.printStackTrace();
                }

                try {
                    // Stale bytes are cleared before writing again. A failed resend is only
                    // printed, and the following receive decides the outcome; a second receive
                    // failure propagates to the caller.
                    this.port.clearBuffers();
                    this.port.write(sendBuf, 0, sendBuf.length);
                } catch (ReaderAppException resendException) {
                    resendException.printStackTrace();
                }

                response = this.receive();
            }
        }
        return response;
    }

    // Receive data from port and validate
    public final byte[] receive() throws ReaderAppException {
        port.read(buf, 0, 0);  // Read data from the port
        // Total frame size is the length byte plus 6 (header, length, command, status, two CRC
        // bytes), and & 255 keeps lengths above 127 positive. Example: buf[1] = 0x02 gives 8
        // bytes, with status at 3, payload at 4–5 and CRC at 6–7.
        int length = (buf[1] & 255) + 6;  // Extract the length from the buffer
        byte[] data = new byte[length];  // Copy the data into a new array
        System.arraycopy(buf, 0, data, 0, length);
        byte[] checkData = new byte[data.length - 2];  // Create an array for CRC calculation
        System.arraycopy(data, 0, checkData, 0, data.length - 2);
        byte[] checkCrc = new byte[2];

        short crc = -1;
        // The CRC is recomputed over bytes 1 to n-3 (length, command, status, payload), the same
        // coverage calcCrc uses for outgoing frames. The header and the received CRC are left out.
        crc = crc16Update(crc, checkData[1]);  // Update CRC with checkData[1] and checkData[2]
        crc = crc16Update(crc, checkData[2]);
        for (int i = 0; i < checkData.length - 3; i++) {
            crc = crc16Update(crc, checkData[3 + i]);
        }
        // High byte first, matching the order of the received CRC at the end of the frame.
        checkCrc[0] = (byte) ((crc & 65280) >> 8);
        checkCrc[1] = (byte) (crc & 255);

        // Compares the last two received bytes with the recomputed pair. A mismatch skips all
        // status handling and goes to the else branch.
        if (Crc16.readValue(data, data.length - 2) == Crc16.readValue(checkCrc, 0)) {
            // The status byte is signed here. Only 0 matches OK, so this method returns a frame
            // only when the module reports success; every other status ends in a throw.
            byte errCode = data[3];
            byte dataLen = data[1];
            byte cmd = data[2];

            // If no error in status, return the data
            if (ResultCode.fromCode(errCode) == ResultCode.OK) {
                return data;
            }
            // Handle different error types based on command
            if (Command.fromCode(cmd) == Command.ReadFlash) {
                if (ReadFlashError.errorsByCode.size() == 0) {
                    for (ReadFlashError error : ReadFlashError.values()) {
                        ReadFlashError.errorsByCode.put(error.code, error);
                    }
                }
                if (!ReadFlashError.errorsByCode.containsKey((int) errCode)) {
                    throw new CodeReaderException(ReaderAppException.ErrorCode.PARAMS_EORROR, errCode);
                }
                switch (ReadFlashError.errorsByCode.get((int) errCode)) {
                    case ADDRESS_ERROR:
                        throw new CodeReaderException(ReaderAppException.ErrorCode.PARAMS_EORROR, errCode);
                    case READLENGTH_ERROR:
                        throw new CodeReaderException(ReaderAppException.ErrorCode.PARAMS_EORROR, errCode);
                    default:
                        throw new CodeReaderException(ReaderAppException.ErrorCode.PARAMS_EORROR, errCode);
                }
            } else if (Command.fromCode(cmd) == Command.WriteFlash) {
                if (WriteFlashError.errorsByCode.size() == 0) {
                    for (WriteFlashError error : WriteFlashError.values()) {
                        WriteFlashError.errorsByCode.put(error.code, error);
                    }
                }
                // An unknown WriteFlash status becomes UNDEFINE_EORROR; the known ones each map to
                // their own error kind below.
                if (!WriteFlashError.errorsByCode.containsKey((int) errCode)) {
                    throw new CodeReaderException(ReaderAppException.ErrorCode.UNDEFINE_EORROR, errCode);
                }
                switch (WriteFlashError.errorsByCode.get((int) errCode)) {
                    case COMMAND_ERROR:
                        throw new CodeReaderException(ReaderAppException.ErrorCode.COMMUNICATION_DATA_EORROR, errCode);
                    case ADDRESS_ERROR:
                        throw new CodeReaderException(ReaderAppException.ErrorCode.PARAMS_EORROR, errCode);
                    case WFLASH_ERROR:
                        throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, errCode);
                    default:
                        throw new CodeReaderException(ReaderAppException.ErrorCode.UNDEFINE_EORROR, errCode);
                }
            }
            // Handle the general error codes
            ResultCode result = ResultCode.fromCode(errCode & 255);
            if (result == null) {
                throw new CodeReaderException(ReaderAppException.ErrorCode.UNDEFINE_EORROR, errCode);
            }
            switch (result) {
                case OPFAILED:
                    throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, errCode);
                case OPTION_ERROR:
                    throw new CodeReaderException(ReaderAppException.ErrorCode.PARAMS_EORROR, errCode);
                case HIGH_RETURN:
                    throw new CodeReaderException(ReaderAppException.ErrorCode.HARDWAREALERT_EORROR, errCode);
                case TAG_UNSPPORTED_OR_POWER_LOW:
                    throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, errCode);
                case OVER_MEMORY_OR_PC_ERROR:
                    throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, errCode);
                case TAG_LOCKED:
                    // TAG_LOCKED is the only status mapped to TAG_EORROR. Most other tag-level
                    // statuses, including NO_TAG_FOUND, map to OPFAILED_EORROR.
                    throw new CodeReaderException(ReaderAppException.ErrorCode.TAG_EORROR, errCode);
                case NO_TAG_FOUND:
                    throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, errCode);
                case ONLY_WRITED_PC:
                    throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, errCode);
                case PASSWORD_ERROR_OR_TAG_NO_RESPONE:
                    throw new CodeReaderException(ReaderAppException.ErrorCode.OPFAILED_EORROR, errCode);
                default:
                    throw new CodeReaderException(ReaderAppException.ErrorCode.UNDEFINE_EORROR, errCode);
            }
        } else {
            // CRC mismatch: wait, clear the port and report a communication error
            try {
                // The pause comes before clearBuffers, so bytes that arrive during it are
                // discarded too. The empty reason below lets transceive make its one resend.
                Thread.sleep(1500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.port.clearBuffers();
            throw new CodeReaderException(ReaderAppException.ErrorCode.COMMUNICATION_DATA_EORROR, "");
        }
    }

    // One bitwise CRC-16 step (polynomial 0x1021) over a single input byte
    public final short crc16Update(short crc, byte input) {
        crc = (short) ((int) crc);
        // Each of the eight rounds takes the next input bit, most significant first. It shifts the
        // CRC left with that bit entering at bit 0, then XORs 0x1021 (4129) if the old bit 15 was
        // set.
        byte[] crcByt = new byte[16];
        boolean[] bit = new boolean[16];
        // The mask starts at 0x80, stored as byte -128. input & i is nonzero only when the
        // matching input bit is set.
        byte i = (byte) 128;
        for (int round = 0; round < 8; ++round) {
            crcByt[0] = (byte) ((int) ((65280 & (int) crc) >> 8));
            crcByt[1] = (byte) ((int) (crc & 255));
            byte inputBit = (byte) (input & i);
            // Shifting the negative byte right copies its sign bit, and & 127 clears those copies,
            // so the masks run 0x40, 0x20 … 0x01.
            i = (byte) (i >> 1 & 127);
            int j;
            // Loads the high byte least-significant bit first into bit[0..7], and the low byte
            // into bit[8..15].
            for (j = 0; j < 8; ++j) {
                if ((crcByt[0] >> j & 1) == 1) {
                    bit[j] = true;
                } else {
                    bit[j] = false;
                }
            }
            for (j = 8; j < 16; ++j) {
                if ((crcByt[1] >> j - 8 & 1) == 1) {
                    bit[j] = true;
                } else {
                    bit[j] = false;
                }
            }
            // After this reversal, bit[0] holds bit 7 of the high byte, which is bit 15 of the CRC
            // and the only entry used below.
            for (j = 0; j < 4; ++j) {
                boolean swap = bit[j];
                bit[j] = bit[7 - j];
                bit[7 - j] = swap;
            }
            for (j = 8; j < 12; ++j) {
                boolean swap = bit[j];
                bit[j] = bit[23 - j];
                bit[23 - j] = swap;
            }
            byte topBit = (byte) (bit[0] ? 1 : 0);
            // Worked step: with CRC 0xFFFF and input bit 1, the top bit is 1, shifting in 1 gives
            // 0xFFFF, and the XOR gives 0xEFDE. With input bit 0, the result is 0xFFFE ^ 0x1021 =
            // 0xEFDF.
            crc = (short) (crc << 1);
            // The shift always leaves bit 0 clear. Adding 1 and then taking it back for a zero
            // input bit leaves bit 0 equal to the input bit.
            ++crc;
            crc = (short) crc;
            if (inputBit == 0) {
                --crc;
                crc = (short) crc;
            }
            if (topBit != 0) {
                crc = (short) (crc ^ 4129);
            }
        }
        return crc;
    }

    // CRC Calculation for data
    public final byte[] calcCrc(byte[] databuf) {
        short crc;
        // Starts from 0xFFFF and covers the length byte, the command byte and, when the length is
        // nonzero, bytes 3 to length-3 of the array. The header and the two CRC slots are never
        // read. The result is returned high byte first.
        crc = -1;
        crc = this.crc16Update(crc, databuf[1]);
        crc = this.crc16Update(crc, databuf[2]);
        byte[] b = new byte[2];
        // With a zero length byte the parameter loop is skipped, so a 5-byte frame never has its
        // trailing CRC slots read.
        if (databuf[1] != 0) {
            for (int i = 0; i < databuf.length - 5; ++i) {
                crc = this.crc16Update(crc, databuf[3 + i]);
            }
        }
        b[0] = (byte) ((crc & '\uff00') >> 8);
        b[1] = (byte) (crc & 255);
        return b;
    }

    public static int reverseToInt(UhfReader reader, byte[] tmpByt) throws CodeReaderException {
        // Only a 4-byte array is accepted; any other length throws PARAMS_EORROR.
        if (tmpByt.length != 4) {
            throw new CodeReaderException(ReaderAppException.ErrorCode.PARAMS_EORROR, "ReverseToInt");
        } else {
            // Little-endian: {0x78,0x56,0x34,0x12} gives 0x12345678. If the last byte is 0x80 or
            // more, the result is negative.
            return ((int)tmpByt[3] & 255) << 24 | ((int)tmpByt[2] & 255) << 16 | ((int)tmpByt[1] & 255) << 8 | (int)tmpByt[0] & 255;
        }
    }

    /** Big-endian unsigned value of up to four bytes. */
    public static int bytesToInt(UhfReader reader, byte[] b) {
        // Each byte shifts the earlier ones up. {0x01,0x02} gives 258, an empty array gives 0, and
        // with more than four bytes the first ones are shifted out.
        int value = 0;
        for (byte x : b) {
            value = value << 8 | (x & 255);
        }
        return value;
    }

    public static int[] toIntArray(List<Integer> intList) {
        // A null element throws NullPointerException when it is unboxed.
        int[] intArray = new int[intList.size()];
        int index = 0;
        Iterator iterator = intList.iterator();

        while(iterator.hasNext()) {
            Integer i = (Integer) iterator.next();
            intArray[index++] = i;
        }

        return intArray;
    }

    public static byte[] toByteArray(List<Byte> byteList) {
        // As in toIntArray, a null element fails on unboxing.
        byte[] byteArray = new byte[byteList.size()];
        int index = 0;
        Iterator iterator = byteList.iterator();

        while(iterator.hasNext()) {
            Byte b = (Byte) iterator.next();
            byteArray[index++] = b;
        }

        return byteArray;
    }

    /**
     * Boxes each byte so it can join the List<Byte> the encoders build through Arrays.asList.
     */
    public static Byte[] boxBytes(UhfReader reader, byte[] b) {
        int len = b.length;
        Byte[] B = new Byte[len];

        for(int i = 0; i < len; ++i) {
            B[i] = b[i];
        }

        return B;
    }

    public static short reverseToShort(UhfReader reader, byte[] b) throws CodeReaderException {
        if (b.length != 2) {
            throw new CodeReaderException(ReaderAppException.ErrorCode.PARAMS_EORROR, "ReverseToShort");
        } else {
            // Despite the name, b[0] is the high byte: {0x12,0x34} gives 0x1234. The result is a
            // signed short, so {0xFF,0xFE} gives -2.
            short result = (short) (((b[0] & 255) << 8) | (b[1] & 255));

            return result;
        }
    }

    /**
     * Holds a 16-bit flag word whose low four bits choose the extra per-tag fields, and derives
     * from it the booleans and flagCount. A caller that changes flags directly must call
     * updateFlags to bring them up to date.
     */
    public class MetadataFlags {
        public MetadataFlags(byte[] data) throws CodeReaderException {
            // Reads two bytes big-endian. A set top bit becomes a negative int through sign
            // extension; this does not change the booleans, since only the low four bits are
            // tested.
            this.flags = UhfReader.reverseToShort(UhfReader.this, data);
            this.updateFlags();
        }

        public MetadataFlags(int b) {
            this.flags = b;
            this.updateFlags();
        }
        public int getFlagCount(){
            return flagCount;
        }

        public boolean hasTagReadCount() {
            return tagReadCountFlag;
        }
        public boolean hasRssi() {
            return rssiFlag;
        }
        public boolean hasAntennaId(){
            return antennaIdFlag;
        }
        public boolean hasFrequency(){
            return frequencyFlag;
        }

        public final void updateFlags() {
            this.flagCount = 0;

            for(int i = 0; i < 4; ++i) {
                // Because >> binds tighter than &, the masks for i = 0..3 are 8, 4, 2 and 1, the
                // same values as the MetadataFlag codes.
                int tmpFlag = this.flags & 8 >> i;
                switch(i) {
                    case 0:
                        if (tmpFlag > 0) {
                            this.frequencyFlag = true;
                            // flagCount adds up the byte size of each field: frequency 4, antenna
                            // 1, RSSI 1, read count 2. Example: flags 0x0B (8 + 2 + 1) enable
                            // frequency, RSSI and read count, for 4 + 1 + 2 = 7.
                            this.flagCount += 4;
                        } else {
                            this.frequencyFlag = false;
                        }
                        break;
                    case 1:
                        if (tmpFlag > 0) {
                            this.antennaIdFlag = true;
                            ++this.flagCount;
                        } else {
                            this.antennaIdFlag = false;
                        }
                        break;
                    case 2:
                        if (tmpFlag > 0) {
                            this.rssiFlag = true;
                            ++this.flagCount;
                        } else {
                            this.rssiFlag = false;
                        }
                        break;
                    case 3:
                        if (tmpFlag > 0) {
                            this.tagReadCountFlag = true;
                            this.flagCount += 2;
                        } else {
                            this.tagReadCountFlag = false;
                        }
                }
            }
        }

        public byte[] toBytes() {
            // High byte first: flags 0x000F gives {0x00, 0x0F}.
            byte[] buf = new byte[]{(byte)((65280 & this.flags) >> 8), (byte)(255 & this.flags)};
            return buf;
        }

        public Byte[] toByteObjects() {
            // The same two bytes boxed, for appending to a List<Byte>.
            byte[] buf = this.toBytes();
            Byte[] B = new Byte[buf.length];

            for(int i = 0; i < buf.length; ++i) {
                B[i] = buf[i];
            }

            return B;
        }


        public int flags;
        public int flagCount;
        public boolean tagReadCountFlag;
        public boolean rssiFlag;
        public boolean antennaIdFlag;
        public boolean frequencyFlag;

    }

    public class SelectCommand {
        public TagFilter filter;
        public int cmd;
        public int bankCode;
        public MetadataFlags metadata;

        public SelectCommand(int cmd, TagFilter filter) {
            this.cmd = cmd;
            this.filter = filter;
            // The bank byte is taken once, at construction. It is NoFilterBank (0) when the filter
            // is null, and later changes to the filter do not update it.
            this.bankCode = this.filter == null ? FilterBank.NoFilterBank.code : this.filter.getBank().code;
            this.metadata = null;
        }

        /**
         * The block is the cmd as two bytes big-endian, the bank byte, two zero bytes, then the
         * filter block. Example: cmd 1 with no filter gives 00 01 00 00 00.
         */
        public byte[] encode() throws CodeReaderException {
            List<Byte> opBytes = new ArrayList();
            new ArrayList();
            opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, new byte[]{(byte)((65280 & this.cmd) >> 8), (byte)(255 & this.cmd)})));
            opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, new byte[]{(byte)this.bankCode})));
            opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, new byte[]{ZERO})));
            opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, new byte[]{ZERO})));
            if (this.metadata != null) {
                List<Byte> tmpBy = Arrays.asList(UhfReader.boxBytes(UhfReader.this, this.filter.getFilterData()));
                opBytes.addAll(tmpBy);
            }

            // A filter with NoFilterBank adds nothing, because getFilterData returns an empty
            // array for it.
            if (this.filter != null) {
                List<Byte> tmpBy = Arrays.asList(UhfReader.boxBytes(UhfReader.this, this.filter.getFilterData()));
                opBytes.addAll(tmpBy);
            }

            byte[] buf = UhfReader.toByteArray(opBytes);
            return buf;
        }
    }

    public class RegionConfig {
        public Region2 getRegion() {
            Region2 result;
            // Custom maps to Region2.Unknown, as does any other code not listed.
            switch(regionCode) {
                case NA:
                    result = Region2.NA;
                    break;
                case China:
                    result = Region2.China;
                    break;
                case Korea:
                    result = Region2.Korea;
                    break;
                case Europe3:
                    result = Region2.Europe3;
                    break;
                default:
                    result = Region2.Unknown;
            }

            return result;
        }

        public RegionCode regionCode;
        /**
         * The constructor does not change this four-entry default list.
         */
        public int[] frequencies = new int[]{865700, 866300, 866900, 867500};
        public int[] extraChannels = new int[0];
        public int[] altChannels = new int[0];
        public int[] hopTable = new int[0];

        public RegionConfig(Region2 region) throws CodeReaderException {
            RegionCode tmpBand;
            // Keyed on the declaration positions of Region2 constants (0, 1, 4 and 5), so
            // reordering Region2 changes this mapping. Any other position throws PARAMS_EORROR.
            switch(region.ordinal()) {
                case 0:
                    tmpBand = RegionCode.NA;
                    break;
                case 1:
                    tmpBand = RegionCode.China;
                    break;
                case 4:
                    tmpBand = RegionCode.Europe3;
                    break;
                case 5:
                    tmpBand = RegionCode.Korea;
                    break;
                default:
                    throw new CodeReaderException(ReaderAppException.ErrorCode.PARAMS_EORROR, "R902Region Unsupported");
            }
            this.regionCode = tmpBand;
        }

    }

    public enum MetadataFlag {
        /**
         * These codes are the bit masks MetadataFlags.updateFlags tests.
         */
        MetadataFlag_TagReadCount(1),
        MetadataFlag_RSSI(2),
        MetadataFlag_AntenaID(4),
        MetadataFlag_Frequency(8);

         public int code;

         MetadataFlag(int code){
            this.code = code;

        }
    }
    public enum RegionCode {
        Custom(0),
        NA(1),
        Europe3(2),
        Korea(3),
        China(4);
        public int code;

        public static RegionCode fromCode(int code){
            // Filled on first call. The map field is initialised after the constants, by enum
            // initialisation order, so it exists before any call. An unknown code returns null.
            if(regionsByCode.size() == 0){
                for (RegionCode R : values()){
                    regionsByCode.put(R.code, R);
                }
            }
            return regionsByCode.get(code);
        }
        public static Map<Integer, RegionCode> regionsByCode = new HashMap<Integer, RegionCode>();
        RegionCode(int code){
            this.code = code;
        }
    }
     public class TagInfo {
        public byte[] preamble;

        public byte[] tagData;

        public byte[] crc;

        public TagExtra tagExtra;
        public int frequency;
        public int dataLengh;
        public int tagCount;

        public TagInfo(byte[] data, int length, byte[] extraData, MetadataFlags flags) throws CodeReaderException {
            this.tagExtra = new TagExtra();

            // The record is a 2-byte preamble, length-4 bytes of tag data and a 2-byte CRC. Length
            // 16 puts the tag data at bytes 2–13 and the CRC at 14–15. A length below 4 gives a
            // negative array size and throws.
            this.dataLengh = length - 4;
            this.preamble = new byte[2];
            System.arraycopy(data, 0, this.preamble, 0, 2);

            this.tagData = new byte[this.dataLengh];
            System.arraycopy(data, 2, this.tagData, 0, this.dataLengh);

            this.crc = new byte[2];
            System.arraycopy(data, 2 + this.dataLengh, this.crc, 0, 2);
            int offset = 0;

            // extraData is read in the order read count, RSSI, antenna, frequency, not the order
            // updateFlags tests. With all four flags set, these sit at 0–1, 2, 3 and 4–7, eight
            // bytes, equal to flagCount.
            if (flags.hasTagReadCount()) {
                this.tagExtra.tagReadCountBytes = new byte[2];
                System.arraycopy(extraData, 0, this.tagExtra.tagReadCountBytes, 0, 2);
                // The read count is big-endian. Values of 0x8000 and above come out negative
                // through reverseToShort.
                this.tagCount = UhfReader.reverseToShort(UhfReader.this,this.tagExtra.tagReadCountBytes);
                offset += 2;
            }

            if (flags.hasRssi()) {
                this.tagExtra.rssi = extraData[offset];
                ++offset;
            }

            if (flags.hasAntennaId()) {
                this.tagExtra.antennaId = extraData[offset];
                ++offset;
            }

            if (flags.hasFrequency()) {
                this.tagExtra.frequencyBytes = new byte[4];
                System.arraycopy(extraData, offset, this.tagExtra.frequencyBytes, 0, 4);
                // The frequency is little-endian, through reverseToInt, unlike the big-endian read
                // count.
                this.frequency = UhfReader.reverseToInt(UhfReader.this,this.tagExtra.frequencyBytes);
            }

        }
    }
    public class TagExtra {
        /**
         * Fields whose flag is absent keep their Java defaults: 0 or null.
         */
        public byte rssi;
        public byte antennaId;
        public byte[] frequencyBytes;
        public byte[] tagReadCountBytes;
    }

    public class TagFilter {
        public byte[] filterData;
        public int bitPointer;
        public int bitLength;
        public FilterBank bank;

        public FilterBank getBank() {
            return this.bank;
        }
        public TagFilter(FilterSpec filter) throws CodeReaderException {
            // A null spec gives NoFilterBank and leaves the other fields at their defaults.
            // getFilterData returns an empty array before it reads any of them.
            if (filter == null) {
                this.bank = FilterBank.NoFilterBank;
            } else {
                if (filter.invert) {
                    throw new CodeReaderException(ReaderAppException.ErrorCode.PARAMS_EORROR, "invert unsupported");
                }
                // Chosen by the position of the FilterBankType constant: 0 is rejected, 1 is EPC,
                // 2 is TID and 3 is USER. Any other position leaves bank null.
                switch (((FilterBankType) filter.getBank()).ordinal()){
                    case 0:
                        throw new CodeReaderException(ReaderAppException.ErrorCode.PARAMS_EORROR, "RESERVED unsupported");
                    case 1:
                        this.bank = FilterBank.EPCFilterBank;
                        break;
                    case 2:
                        this.bank = FilterBank.TIDFilterBank;
                        break;
                    case 3:
                        this.bank = FilterBank.USERFilterBank;
                        break;
                }
                this.bitPointer = filter.getOffset();
                this.bitLength = filter.getLength();
                this.filterData = filter.getData();
            }
        }

        public byte[] getFilterData() throws CodeReaderException {
            if (this.bank == FilterBank.NoFilterBank)
                return new byte[0];
            int datalen;
            // datalen is bitLength / 8 rounded up, at least 1: 12 bits give 2 bytes, 0 bits give
            // 1. The block is datalen + 5 bytes: bitPointer as four bytes big-endian, one
            // bitLength byte, then the data.
            if (this.bitLength % 8 == 0) {
                datalen = this.bitLength / 8;
            } else {
                datalen = this.bitLength / 8 + 1;
            }
            if (datalen == 0)
                datalen++;
            int tagFilterLen = datalen + 5;
            byte[] tagFilter = new byte[tagFilterLen];
            // Data shorter than datalen is rejected with PARAMS_EORROR. Bytes beyond datalen are
            // ignored.
            if (this.filterData.length < datalen) {
                throw new CodeReaderException(ReaderAppException.ErrorCode.PARAMS_EORROR, "filter data lengh error");
            }
            tagFilter[0] = (byte) ((this.bitPointer & 0xFF000000) >> 24);
            tagFilter[1] = (byte) ((this.bitPointer & 0xFF0000) >> 16);
            tagFilter[2] = (byte) ((this.bitPointer & 0xFF00) >> 8);
            tagFilter[3] = (byte) (this.bitPointer & 0xFF);
            // The cast keeps only the low 8 bits, so a bitLength of 256 is written as 0 while
            // datalen is 32.
            tagFilter[4] = (byte) this.bitLength;
            for (int i = 0; i < datalen; i++) {
                tagFilter[5 + i] = this.filterData[i];
            }

            return tagFilter;

        }


    }
      public class ResponseFrame {
        public int code = -1;

        public byte[] crc;

        public byte[] payload;

        public int length;

        public byte singleValue;

        public  void parse(byte[] data){

            this.crc = new byte[2];

            byte headerValue = data[0];

            // Masked to unsigned, so a length byte of 0x80 or more gives 128 to 255.
            this.length = data[1] & 0xFF;

            byte commandValue = data[2];

            // Stored signed: a 0xFF status gives -1, the same value as the default before any
            // parse.
            this.code = data[3];

            // Length 1 fills singleValue and a 1-byte payload, more than 1 copies that many bytes
            // from offset 4, and 0 leaves payload null. The array must hold at least length + 4
            // bytes for the copy.
            if (this.length == 1) {
                this.singleValue = data[4];
                this.payload = new byte[1];
                this.payload[0] = this.singleValue;
            } else if (this.length > 1) {
                this.payload = new byte[this.length];
                System.arraycopy(data, 4, this.payload, 0, this.length);
            } else {
                this.singleValue = 0;
                this.payload = null;
            }

            // The CRC is taken from the last two bytes of the array, whatever the length byte
            // says.
            this.crc[0] = data[data.length - 2];
            this.crc[1] = data[data.length - 1];

        }

    }
    /**
     * Holds the parameters of one tag operation. The constructor used decides the operation, and
     * encode turns it into the byte block for that kind.
     */
    public class TagOperation {
        public TagOperationType operation;
        public FilterBankType writeMode;
        public MetadataFlags flags;
        public TagFilter filter;
        public int pc;
        public int address;
        public byte[] data;
        public byte[] wordData;
        public short lockMask;
        public short lockAction;
        public int bankCode;
        public int wordCount;
        //kill
        public TagOperation(int n, TagFilter f, byte[] data) {
            // The bank byte comes from the filter's bank, or NoFilterBank (0) when there is no
            // filter.
            operation = TagOperationType.KillTag;
            pc = n;
            bankCode = f == null ? FilterBank.NoFilterBank.code : f.getBank().code;
            this.filter = f;
            this.data = data;
        }


        //lock
        public TagOperation(int n, TagFilter f, byte[] data, short lockMask, short lockAction) {
            operation = TagOperationType.LockBank;
            pc = n;
            bankCode = f == null ? FilterBank.NoFilterBank.code : f.getBank().code;
            this.filter = f;
            this.data = data;
            this.lockMask = lockMask;
            this.lockAction = lockAction;
        }

        //write bank data
        public TagOperation(int writePc, FilterBankType w, int writeAddress, byte[] data, TagFilter f,
                     MetadataFlags writeFlags, byte[] writeAccessPass, WriteMode m) {
            // The parameter named data is stored in wordData, and writeAccessPass is stored in
            // data, which encode writes after the address.
            this.operation = TagOperationType.WrtieBank;
            this.pc = writePc;
            this.address = writeAddress;
            this.writeMode = w;
            this.bankCode = f == null ? FilterBank.NoFilterBank.code : f.getBank().code;
            // Sets the write mode's bit in the bank byte: BlockWrite adds 0x80.
            this.bankCode |= (byte)m.code;
            this.filter = f;
            this.flags = writeFlags;
            this.data = writeAccessPass;
            this.wordData = data;
        }

        //read
        public TagOperation(int n, FilterBankType w, int startAddress, int wordCount,
                     TagFilter f, MetadataFlags m, byte[] data) {
            this.operation = TagOperationType.ReadBank;
            this.writeMode = w;
            this.pc = n;
            this.address = startAddress;
            this.wordCount = wordCount;
            this.bankCode = f == null ? FilterBank.NoFilterBank.code : f.getBank().code;
            this.filter = f;
            this.flags = m;
            this.data = data;
        }


        /**
         * Every kind starts with pc as two bytes big-endian, the bank byte and two zero bytes; the
         * switch then appends the operation-specific fields.
         */
        public byte[] encode() throws CodeReaderException {
            List<Byte> opBytes = new ArrayList();
            new ArrayList();
            opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, new byte[]{(byte)((65280 & this.pc) >> 8), (byte)(255 & this.pc)})));
            opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, new byte[]{(byte)this.bankCode})));
            opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, new byte[]{ZERO})));
            opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, new byte[]{ZERO})));
            List<Byte> tmpBy;
            switch(this.operation) {
                case KillTag:
                    // Kill: the data bytes, one zero byte, then the filter block.
                    opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, this.data)));
                    opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, new byte[]{ZERO})));

                    if (this.filter != null) {
                        tmpBy = Arrays.asList(UhfReader.boxBytes(UhfReader.this, this.filter.getFilterData()));
                        opBytes.addAll(tmpBy);
                    }
                    break;
                case LockBank:
                    opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, this.data)));
                    // Lock: the data bytes, then the mask and the action, each as two bytes
                    // big-endian, then the filter block.
                    opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, new byte[]{(byte)((65280 & this.lockMask) >> 8), (byte)(255 & this.lockMask)})));
                    opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, new byte[]{(byte)((65280 & this.lockAction) >> 8), (byte)(255 & this.lockAction)})));
                    if (this.filter != null) {
                        tmpBy = Arrays.asList(UhfReader.boxBytes(UhfReader.this, this.filter.getFilterData()));
                        opBytes.addAll(tmpBy);
                    }
                    break;
                case ReadBank:
                    // Read: the two flag bytes when flags are set, the FilterBankType position,
                    // the address as four bytes big-endian, wordCount as one byte (only the low 8
                    // bits), the data bytes, then the filter block. Example: address 2 and
                    // wordCount 6 give 00 00 00 02 06.
                    if (this.flags != null) {
                        opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, this.flags.toBytes())));
                    }
                    opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, new byte[]{(byte)this.writeMode.ordinal()})));
                    opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, new byte[]{(byte)((-16777216 & this.address) >> 24), (byte)((16711680 & this.address) >> 16), (byte)((65280 & this.address) >> 8), (byte)(255 & this.address)})));
                    opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, new byte[]{(byte)this.wordCount})));
                    opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, this.data)));
                    if (this.filter != null) {
                        tmpBy = Arrays.asList(UhfReader.boxBytes(UhfReader.this, this.filter.getFilterData()));
                        opBytes.addAll(tmpBy);
                    }
                    break;
                case WrtieBank:
                    if (this.flags != null) {
                        opBytes.addAll(Arrays.asList(this.flags.toByteObjects()));
                    }
                    // The word count is wordData.length / 2, rounded down. Five bytes give a count
                    // of 2, yet all five bytes follow.
                    opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, new byte[]{(byte)(this.wordData.length / 2)})));
                    opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, this.wordData)));
                    // After the words come the FilterBankType position, the address as four bytes
                    // big-endian and the access bytes held in data.
                    opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, new byte[]{(byte)this.writeMode.ordinal()})));
                    opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, new byte[]{(byte)((-16777216 & this.address) >> 24), (byte)((16711680 & this.address) >> 16), (byte)((65280 & this.address) >> 8), (byte)(255 & this.address)})));
                    opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, this.data)));
                    if (this.filter != null) {
                        tmpBy = Arrays.asList(UhfReader.boxBytes(UhfReader.this, this.filter.getFilterData()));
                        opBytes.addAll(tmpBy);
                    }
                    break;
                case WriteEPC:
                    // WriteEPC carries no bank position or address. After the optional flags come
                    // the word count, the words, the data bytes and the filter block.
                    if (this.flags != null) {
                        opBytes.addAll(Arrays.asList(this.flags.toByteObjects()));
                    }
                    opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, new byte[]{(byte)(this.wordData.length / 2)})));
                    opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, this.wordData)));
                    opBytes.addAll(Arrays.asList(UhfReader.boxBytes(UhfReader.this, this.data)));
                    if (this.filter != null) {
                        tmpBy = Arrays.asList(UhfReader.boxBytes(UhfReader.this, this.filter.getFilterData()));
                        opBytes.addAll(tmpBy);
                    }
                    break;
            }

            // Unboxes the collected list into the final byte block. A null entry anywhere, such as
            // a null data array boxed earlier, would already have thrown.
            byte[] buf = UhfReader.toByteArray(opBytes);
            return buf;
        }

    }
}

/*
 * Adapts a serial RFID module, held in rfidModule, to the ReaderCommands interface. Most getters
 * and setters convert a value to or from a parameter keyed by an n_2 constant and log any
 * ReaderError other than MT_OK_ERR. Tag memory operations (read, write, lock) first install a
 * filter built from the hex EPC, then call the module, and clear the filter in a finally block.
 * Continuous reading starts an inventory on antenna 1 and then a ReadThread that polls every 50 ms
 * and passes the tags to the registered OnTagReadListener. Region changes update the shared
 * DeviceInfo.mode and save the hop frequencies to the default SharedPreferences.
 */
package com.honeywell.rfidservice.rfid;

import a.g.a.a.a_2;
import a.g.a.a.a_2.a_3;
import a.g.a.a.b_2;
import a.g.a.a.b_2.b_3;
import a.g.a.a.b_2.c_2;
import a.g.a.a.b_2.f_2;
import a.g.a.a.b_2.g_2;
import a.g.a.a.b_2.i_2;
import a.g.a.a.b_2.l_2;
import a.g.a.a.b_2.m_2;
import a.g.a.a.b_2.n_2;
import a.g.a.a.b_2.p_2;
import a.g.a.a.b_2.t_2;
import a.g.a.a.b_2.u_2;
import app.reader.FilterBankType;
import app.reader.InventoryParams;
import app.reader.MemoryRead;
import app.reader.ReaderAppException;
import app.reader.Protocol;
import app.rfid.ChipType;
import app.rfid.device.DeviceInfo;
import app.rfid.device.log.Log2;
import app.rfid.device.reader.FreqTables;
import app.rfid.reader2.ReaderCommands;
import app.rfid.reader2.TagReadListener;
import app.silion.module.api.RegionConfig;
import app.uhf.api.ModuleReader.ReaderError;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Owns one module, one HandlerThread started in the constructor, and the current ReadThread.
 * read() flags the previous ReadThread to stop before it starts a new one. release() stops the
 * thread, quits the HandlerThread and drops the module reference, so no other method can be used
 * afterwards.
 */
public class SilionSerialReader extends ReaderCommands {
    /**
     * Null until the first successful read(). It is stopped by clearing its running flag rather
     * than by interrupting it, so it can still finish its current poll and sleep.
     */
    public ReadThread readThread;
    public HandlerThread handlerThread;
    public Handler handler;
    /**
     * Used only by setEngTestParams, to build the raw frames that parseFrame sends.
     */
    public a_2 commands = new a_2();
    /**
     * Held weakly so the reader does not keep the Context alive; saveFrequencies writes nothing
     * once the Context has been collected.
     */
    public WeakReference<Context> contextRef;
    public b_2 rfidModule;
    /**
     * Only one listener is kept. It is invoked on the ReadThread, not on the caller's thread or
     * the handler.
     */
    public OnTagReadListener tagReadListener;

    public SilionSerialReader(b_2 readerAssistant, Context context) {
        this.rfidModule = readerAssistant;

        // The thread runs from construction until release() quits it.
        this.handlerThread = new HandlerThread("RfidReader");
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
        this.contextRef = new WeakReference<>(context);
    }

    /**
     * Converts pairs of hex digits to bytes. An odd-length string gets a trailing "0", so "ABC"
     * becomes "ABC0" and gives {0xAB, 0xC0}. Values above 0x7F come out as negative bytes, e.g.
     * "FF" gives -1. An empty string gives an empty array, and any pair that is not valid hex
     * raises RfidReaderException.
     */
    public static byte[] hexToBytes(String hex) throws RfidReaderException {
        String hex2 = hex;
        StringBuilder builder = new StringBuilder();
        if (hex2.length() % 2 != 0) {
            builder.append(hex2);
            builder.append("0");
            hex2 = builder.toString();
        }
        byte[] result = new byte[(hex2.length() / 2)];
        int index = 0;
        int offset = 0;
        while (index < result.length) {
            try {
                // Each step consumes exactly two characters; index counts output bytes and offset
                // counts input characters.
                result[index] = (byte) Integer.parseInt(hex2.substring(offset, offset + 2), 16);
                index++;
                offset += 2;
            } catch (Exception e) {
                throw new RfidReaderException("Hex string format error!");
            }
        }
        return result;
    }

    @Override
    public Region[] getSupportRegions() {
        // Holds 25 regions in a fixed order. A new array is built on each call, so callers may
        // modify the result.
        return new Region[]{Region.China, Region.NA, Region.Europe, Region.Algeria, Region.ANZ, Region.Bangladesh, Region.Brazil, Region.BruneiDarussalam, Region.Chile, Region.HongKong, Region.India, Region.Indonesia, Region.Israel, Region.Korea, Region.Malaysia, Region.Peru, Region.Russian, Region.Singapore, Region.SouthAfrica, Region.Taiwan, Region.Thailand, Region.VenezuelaRB, Region.Vietnam, Region.Morocco, Region.Japan};
    }

    @Override
    public Region[] getAllRegions() {
        // Holds the same 25 regions as getSupportRegions.
        return new Region[]{Region.China, Region.NA, Region.Europe, Region.Algeria, Region.ANZ, Region.Bangladesh, Region.Brazil, Region.BruneiDarussalam, Region.Chile, Region.HongKong, Region.India, Region.Indonesia, Region.Israel, Region.Korea, Region.Malaysia, Region.Peru, Region.Russian, Region.Singapore, Region.SouthAfrica, Region.Taiwan, Region.Thailand, Region.VenezuelaRB, Region.Vietnam, Region.Morocco, Region.Japan};
    }

    @Override
    public Region getRegion() throws RfidReaderException {
        RegionConfig.Regulation[] regulations = new RegionConfig.Regulation[1];
        ReaderError status = this.rfidModule.a(n_2.MTR_PARAM_FREQUENCY_REGION, regulations);
        if (status != ReaderError.MT_OK_ERR) {
            Log2.error("SilionSerialReader", "getRegion()    " + status);
            return Region.Unknown;
        }
        // DeviceInfo.mode is the Region index stored by setRegion, or -1 when none is stored.
        int regionId = DeviceInfo.mode;
        // The stored region is used only if its index is in range and its regulation matches the
        // module's. When more than one Region has that regulation, the one last chosen through
        // setRegion wins over the first match in declaration order.
        if (!(regionId == -1 || regionId >= Region.values().length)) {
            Region region = Region.values()[DeviceInfo.mode];
            if (region.regulation == regulations[0]) {
                return region;
            }
        }
        RegionConfig.Regulation regulation = regulations[0];
        // Falls back to the first Region, in declaration order, whose regulation matches.
        for (Region region2 : Region.values()) {
            if (region2.regulation == regulation) {
                return region2;
            }
        }
        return Region.Unknown;
    }

    // Sends a frame and reads the module's answer into the buffers, checking the frame's CRC.
    public final int parseFrame(byte[] frame, int timeout, ResponseBuffer buffers) {
        // A nonzero result from the send step fails at once, and buffers stays untouched.
        if (this.rfidModule.b(frame, frame.length, timeout) != 0) {
            return 65277;
        }
        ReaderError commandResult = ReaderError.MT_OK_ERR;
        System.out.print("revd:");
        int receiveBytes = this.rfidModule.a(buffers.header, 1, 1000);
        System.out.print(b_2.a(buffers.header));
        // Results -2 and -3 map to the same code as the other frame failures, while -1 maps to the
        // IO error ordinal.
        if (receiveBytes == -2 || receiveBytes == -3) {
            return 65277;
        }
        if (receiveBytes == -1) {
            return ReaderError.MT_IO_ERR.ordinal();
        }
        // On -4 the module is reset and a follow-up exchange is tried. That exchange returns 65277
        // when both receive steps succeed and 65278 when either fails, so this branch never
        // returns 0.
        if (receiveBytes == -4) {
            if (resetModule() != ReaderError.MT_OK_ERR) {
                return ReaderError.MT_IO_ERR.ordinal();
            }
            byte[] buffer = new byte[50];
            byte[] buffer2 = new byte[50];
            this.rfidModule.b(new byte[0], 5, 1000);
            ReaderError commandResult3 = ReaderError.MT_OK_ERR;
            // The second receive takes buffer[1] + 2 bytes, so the length comes from the first
            // five bytes just received.
            if (this.rfidModule.a(buffer, 5, 1000) == -1 || this.rfidModule.a(buffer2, buffer[1] + 2, 1000) == -1) {
                commandResult3 = ReaderError.MT_CMD_FAILED_ERR;
            }
            if (commandResult3 == ReaderError.MT_OK_ERR) {
                return 65277;
            }
            return 65278;
        }
        // The byte is masked with 255 because Java bytes are signed, so 0xFF would otherwise
        // compare as -1. Any other header value causes a reset.
        if ((buffers.header[0] & 255) != 255) {
            if (resetModule() != ReaderError.MT_OK_ERR) {
                return ReaderError.MT_IO_ERR.ordinal();
            }
            return 65277;
        }
        if (this.rfidModule.a(buffers.dataLength, 1, 1000) == -1) {
            return 65277;
        }
        System.out.print(b_2.a(buffers.dataLength));
        if (this.rfidModule.a(buffers.command, 1, 1000) == -1) {
            return 65277;
        }
        System.out.print(b_2.a(buffers.command));
        if (this.rfidModule.a(buffers.status, 2, 1000) == -1) {
            return 65277;
        }
        System.out.print(b_2.a(buffers.status));
        // The data field is read only when the length byte is nonzero; with zero length the CRC
        // follows the status bytes directly.
        if ((buffers.dataLength[0] & 255) > 0) {
            if (this.rfidModule.a(buffers.data, buffers.dataLength[0] & 255, 1000) == -1) {
                return 65277;
            }
            byte[] tmpData = new byte[buffers.dataLength[0] & 255];
            System.arraycopy(buffers.data, 0, tmpData, 0, buffers.dataLength[0] & 255);
            System.out.print(b_2.a(tmpData));
        }
        if (this.rfidModule.a(buffers.crc, 2, 1000) == -1) {
            return 65277;
        }
        System.out.println(b_2.a(buffers.crc));
        // The CRC arrives big-endian: crc {0x12, 0x34} gives 0x1234. It is kept as a short so it
        // matches the cast in the comparison below.
        short remoteCRC = (short) (((buffers.crc[0] & 255) << 8) | (buffers.crc[1] & 255));
        // Covers the four header fields plus the data: a length byte of 3 gives 7 bytes, laid out
        // as length, command, status0, status1, d0, d1, d2.
        byte[] PackCRCData = new byte[((buffers.dataLength[0] & 255) + 4)];
        PackCRCData[0] = buffers.dataLength[0];
        PackCRCData[1] = buffers.command[0];
        PackCRCData[2] = buffers.status[0];
        PackCRCData[3] = buffers.status[1];
        int i = 0;
        int j = 4;
        while (i < (buffers.dataLength[0] & 255)) {
            PackCRCData[j] = buffers.data[i];
            i++;
            j++;
        }
        // table-driven CRC-16 over length, command, status and data, one nibble at a time
        int CurCRC = 65535;
        for (int j2 = 0; j2 < PackCRCData.length; j2++) {
            // The high nibble of the byte is shifted into the CRC first. The mask with 15 keeps
            // the nibble correct even though the signed byte shifts in ones from the left.
            int high = (CurCRC << 4) | ((PackCRCData[j2] >> 4) & 15);
            int[] table = a_2.b;
            // The table is indexed by the top four bits of the current 16-bit CRC, and the & 65535
            // keeps the value to 16 bits after each half-step.
            int partial = (table[CurCRC >> 12] ^ high) & 65535;
            int low = (partial << 4) | ((PackCRCData[j2] >> 0) & 15);
            CurCRC = (table[partial >> 12] ^ low) & 65535;
        }
        // A mismatch resets the module before returning 65277.
        if (((short) CurCRC) != remoteCRC) {
            if (resetModule() != ReaderError.MT_OK_ERR) {
                return ReaderError.MT_IO_ERR.ordinal();
            }
            return 65277;
        }
        if (commandResult != ReaderError.MT_OK_ERR && resetModule() != ReaderError.MT_OK_ERR) {
            return ReaderError.MT_IO_ERR.ordinal();
        }
        return 0;
    }

    // Writes a 255-byte frame starting with 0xFF 0xFA to bring the module back in sync.
    public ReaderError resetModule() {
        byte[] CmdBuff = new byte[255];
        CmdBuff[0] = -1;
        CmdBuff[1] = -6;
        CmdBuff[2] = 0;
        for (int i = 3; i < 255; i++) {
            CmdBuff[i] = 0;
        }
        this.rfidModule.b(CmdBuff, 255, 2000);
        return ReaderError.MT_OK_ERR;
    }

    @Override
    public TagReadData[] syncRead(TagAdditionData dataType, int cnt) {
        setReadPlan(makeReadPlan(dataType));
        int[] tagrslt = {0};
        int[] antennaId = {1};
        // cnt is passed through as a short alongside the single antenna, number 1.
        ReaderError ret = this.rfidModule.a(antennaId, 1, (short) cnt, tagrslt);
        Log2.info("SilionSerialReader", "syncRead()    ret is: " + ret.toString());
        if (ret == ReaderError.MT_OK_ERR) {
            List<t_2> tagLib = new ArrayList<>();
            for (int i = 0; i < tagrslt[0]; i++) {
                t_2 tag = this.rfidModule.new t_2();
                ReaderError tagResult = this.rfidModule.b(tag);
                ReaderError resetAlert = ReaderError.MT_HARDWARE_ALERT_ERR_BY_TOO_MANY_RESET;
                if (tagResult != ReaderError.MT_OK_ERR) {
                    break;
                }
                tagLib.add(tag);
            }
            return toTagReadData(tagLib);
        }
        return new TagReadData[0];
    }

    @Override
    public TagReadData[] syncRead(int cnt) {
        // No extra memory is read: makeReadPlan returns null for NONE, and setReadPlan then sends
        // a length of 0.
        return syncRead(TagAdditionData.NONE, cnt);
    }

    @Override
    public boolean stopRead() {
        ReadThread readThread2 = this.readThread;
        if (readThread2 != null) {
            ReadThread.setRunning(readThread2, false);
        }
        return this.rfidModule.a() == ReaderError.MT_OK_ERR;
    }

    @Override
    public void setOnTagReadListener(OnTagReadListener listener) {
        this.tagReadListener = listener;
    }

    @Override
    public void removeOnTagReadListener(OnTagReadListener listener) {
        // Clears the listener no matter which listener is passed.
        this.tagReadListener = null;
    }

    @Override
    public void setTagReadListener(TagReadListener listener) {
    }

    @Override
    public void removeTagReadListener(TagReadListener listener) {
    }

    @Override
    public boolean read() {
        // Enables every option flag before starting a continuous read with no extra memory.
        TagReadOption option = new TagReadOption();
        option.setReadCount(true);
        option.setRssi(true);
        option.setAntennaId(true);
        option.setFrequency(true);
        option.setTimestamp(true);
        option.setProtocol(true);
        option.setData(true);
        return read(TagAdditionData.NONE, option);
    }

    @Override
    public boolean read(TagReadOption op) {
        return read(TagAdditionData.NONE, op);
    }

    @Override
    public boolean read(TagAdditionData dataType) {
        return false;
    }

    @Override
    public boolean read(TagAdditionData dataType, TagReadOption op) {
        setReadPlan(makeReadPlan(dataType));
        int[] antennaId = {1};
        // The TagReadOption flags are passed to the module for antenna 1.
        ReaderError ret = this.rfidModule.a(antennaId, 1, op.buildFlags());
        Log2.info("SilionSerialReader", "read()    opt is: " + op.buildFlags() + "" + ret.toString());
        if (ret != ReaderError.MT_OK_ERR) {
            Log2.error("SilionSerialReader", "read()    " + ret);
            return false;
        }
        ReadThread readThread2 = this.readThread;
        if (readThread2 != null) {
            ReadThread.setRunning(readThread2, false);
        }
        this.readThread = new ReadThread();
        this.readThread.start();
        return true;
    }

    @Override
    public boolean readWithMaskEPC(String targetEpc, int memBank) {
        return false;
    }

    @Override
    public boolean readWithMaskEPC(String targetEpc, int memBank, TagAdditionData dataType) {
        return false;
    }

    @Override
    public int getProfile() throws RfidReaderException {
        int[] data = {-1};
        ReaderError ret = this.rfidModule.a(n_2.MTR_PARAM_POTL_GEN2_TAGENCODING, data);
        if (ret != ReaderError.MT_OK_ERR) {
            Log2.error("SilionSerialReader", "getProfile()    " + ret);
        }
        if ((data[0] & 240) > 0) {
            return data[0] & 15;
        }
        return -1;
    }

    @Override
    public void setProfile(int i) throws RfidReaderException {
        // Adds 16 to set the upper-nibble marker that getProfile checks, so profile 3 is written
        // as 0x13 and read back as 3.
        int[] data = {i + 16};
        ReaderError ret = this.rfidModule.b(n_2.MTR_PARAM_POTL_GEN2_TAGENCODING, data);
        Log2.info("SilionSerialReader", "setProfile profileId=" + i + ret);
        if (ret != ReaderError.MT_OK_ERR) {
            Log2.error("SilionSerialReader", "setProfile()    " + ret);
        }
    }

    @Override
    public float getTemperature() throws RfidReaderException {
        try {
            int[] data1 = new int[1];
            ReaderError ret = this.rfidModule.a(n_2.MTR_PARAM_RF_TEMPERATURE, data1);
            if (ret == ReaderError.MT_OK_ERR) {
                return (float) data1[0];
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0.0f;
    }

    @Override
    public Gen2.Session getSession() throws RfidReaderException {
        try {
            int[] data1 = {-1};
            ReaderError ret = this.rfidModule.a(n_2.MTR_PARAM_POTL_GEN2_SESSION, data1);
            if (ret == ReaderError.MT_OK_ERR) {
                if (data1[0] < Gen2.Session.values().length) {
                    return Gen2.Session.values()[data1[0]];
                }
            } else {
                Log2.error("SilionSerialReader", "getSession()    " + ret);
            }
        } catch (Exception ex) {
            throw new RfidReaderException(ex.getMessage());
        }
        return Gen2.Session.values()[0];
    }

    @Override
    public void setSession(Gen2.Session session) throws RfidReaderException {
        try {
            int[] data = {session.ordinal()};
            ReaderError ret = this.rfidModule.b(n_2.MTR_PARAM_POTL_GEN2_SESSION, data);
            Log2.info("SilionSerialReader", "setSession s=" + session + ret);
            if (ret != ReaderError.MT_OK_ERR) {
                Log2.error("SilionSerialReader", "setSession()    " + ret);
            }
        } catch (Exception ex) {
            throw new RfidReaderException(ex.getMessage());
        }
    }

    @Override
    public AntennaPower[] getAntennaPower() throws RfidReaderException {
        c_2 libPows;
        try {
            libPows = this.rfidModule.new c_2();
            ReaderError ret = this.rfidModule.a(n_2.MTR_PARAM_RF_ANTPOWER, libPows);
            if (ret != ReaderError.MT_OK_ERR) {
                Log2.error("SilionSerialReader", "getAntennaPower()    " + ret);
            }
        } catch (Exception ex) {
            throw new RfidReaderException(ex.getMessage());
        }
        // A failed query is only logged, and the result is still built from libPows; a count of
        // zero gives an empty array.
        if (libPows.a == 0) {
            return new AntennaPower[0];
        }
        AntennaPower[] pows = new AntennaPower[libPows.a];
        for (int i = 0; i < libPows.a; i++) {
            pows[i] = new AntennaPower(i, libPows.b[i].b, libPows.b[i].c);
        }
        return pows;
    }

    @Override
    public void setAntennaPower(AntennaPower[] pows) throws RfidReaderException {
        try {
            ReaderError ret = this.rfidModule.b(n_2.MTR_PARAM_RF_ANTPOWER, toLibraryPowers(pows));
            if (ret != ReaderError.MT_OK_ERR) {
                Log2.error("SilionSerialReader", "setAntennaPower()    " + ret);
            }
        } catch (Exception ex) {
            throw new RfidReaderException(ex.getMessage());
        }

    }

    @Override
    public int[] getFreqHopTable() throws RfidReaderException {
        i_2 table = this.rfidModule.new i_2();
        ReaderError ret = this.rfidModule.a(n_2.MTR_PARAM_FREQUENCY_HOPTABLE, table);
        if (ret != ReaderError.MT_OK_ERR) {
            Log2.error("SilionSerialReader", "getFreqHopTable()    " + ret);
            return new int[0];
        }
        int[] arr = new int[table.b];
        System.arraycopy(table.a, 0, arr, 0, arr.length);
        return arr;
    }

    @Override
    public void setFreqHopTable(List<Integer> frequenciesHz) throws RfidReaderException {
        doSetFreqHopTable(frequenciesHz);
        saveFrequencies(frequenciesHz);
    }

    @Override
    public void doSetFreqHopTable(List<Integer> frequenciesHz) throws RfidReaderException {
        Log2.debug("SilionSerialReader", "doSetFreqHopTable()    list size = " + frequenciesHz.size());
        int[] f = new int[frequenciesHz.size()];
        for (int i = 0; i < frequenciesHz.size(); i++) {
            f[i] = frequenciesHz.get(i).intValue();
        }
        i_2 table = this.rfidModule.new i_2();
        table.b = f.length;
        table.a = f;
        ReaderError ret = this.rfidModule.b(n_2.MTR_PARAM_FREQUENCY_HOPTABLE, table);
        if (ret != ReaderError.MT_OK_ERR) {
            Log2.error("SilionSerialReader", "doSetFreqHopTable()    " + ret);
            throw new RfidReaderException(ret.toString());
        }
    }

    @Override
    public void setRegion(Region rgn) throws RfidReaderException {
        Log2.debug("SilionSerialReader", "setRegion(" + rgn + ")");
        setRegion2(rgn);
        // This static value is shared with getRegion, which uses it to choose between regions that
        // have the same regulation.
        DeviceInfo.mode = Region.indexOf(rgn);
        int[] hopTable = FreqTables.forRegion(rgn);
        List<Integer> frequencies = new ArrayList<>();
        for (int f : hopTable) {
            frequencies.add(Integer.valueOf(f));
        }
        // For NA, Europe and China the hop table is not sent to the module, but their FreqTables
        // list is still saved.
        if (!(rgn == Region.NA || rgn == Region.Europe || rgn == Region.China)) {
            doSetFreqHopTable(frequencies);
        }
        saveFrequencies(frequencies);
    }

    @Override
    public void setRegion(String region) throws RfidReaderException {
        setRegion(Region.get(region));
    }

    @Override
    public void setRegion2(Region region) throws RfidReaderException {
        Log2.debug("SilionSerialReader", "doSetRegion(" + region + ")");
        ReaderError ret = this.rfidModule.b(n_2.MTR_PARAM_FREQUENCY_REGION, region.regulation);
        if (ret != ReaderError.MT_OK_ERR) {
            Log2.error("SilionSerialReader", "setRegion()    " + ret);
            throw new RfidReaderException(ret.toString());
        }
    }

    @Override
    public int[] getEntireFreqHopTable(Region region) {
        return FreqTables.forRegion(region);
    }

    @Override
    public void setLocateEPC(String epc) {
    }

    @Override
    public String getLocateEPC() {
        return null;
    }

    @Override
    public String getHardwareVersion() throws RfidReaderException {
        try {
            p_2 v = this.rfidModule.new p_2();
            this.rfidModule.a(n_2.MTR_PARAM_READER_VERSION, v);
            return v.a;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    @Override
    public String getSoftwareVersion() throws RfidReaderException {
        try {
            p_2 v = this.rfidModule.new p_2();
            this.rfidModule.a(n_2.MTR_PARAM_READER_VERSION, v);
            return v.b;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }

    @Override
    public String readTagData(String epc, int memBank, int wordAddress, int words, String pwd) throws RfidReaderException {
        if (epc == null || epc.isEmpty()) {
            return null;
        }
        u_2 f = makeFilter(epc);
        if (!setFilter(f)) {
            Log2.error("SilionSerialReader", "Failed to set Filter before reading tag data!");
            throw new RfidReaderException("Failed to set Filter before reading tag data!");
        }
        try {
            byte[] readBuff = new byte[(words * 2)];
            byte[] password = null;
            if (pwd != null) {
                password = hexToBytes(pwd);
            }
            ReaderError ret = ReaderError.MT_OK_ERR;
            // The pre-decrement in the while test allows four attempts, made with trycount at 4,
            // 3, 2 and 1. The loop ends early on the first MT_OK_ERR.
            int trycount = 4;
            do {
                // Before each attempt the thread waits a random 0–99 ms.
                int random = (int) (Math.random() * 100.0d);
                try {
                    Thread.sleep((long) random);
                } catch (InterruptedException ex) {
                    ex.printStackTrace();
                }
                setFilter(f);
                ret = this.rfidModule.a(1, (char) memBank, wordAddress, words, readBuff, password, (short) 50);
                Log2.info("SilionSerialReader", "readTagData trycount=" + trycount + " Random=" + random);
            } while (--trycount > 0 && ret != ReaderError.MT_OK_ERR);
            if (ret != ReaderError.MT_OK_ERR) {
                Log2.error("SilionSerialReader", "readTagData()    " + ret);
                throw new RfidReaderException(ret.toString());
            }
            StringBuilder sb = new StringBuilder();
            for (int i4 = 0; i4 < readBuff.length; i4++) {
                int v = readBuff[i4] & 255;
                // Pads single-digit values, so 0x0A becomes "0a" and not "a".
                if (v < 16) {
                    sb.append("0");
                }
                sb.append(Integer.toHexString(v));
            }
            return sb.toString();
        } finally {
            clearFilter();
        }
    }

    @Override
    public void writeTagData(String epc, int memBank, int wordAddress, String data, String pwd) throws RfidReaderException {
        if (epc != null && !epc.isEmpty() && data != null && !data.isEmpty()) {
            ReaderError ret = ReaderError.MT_OK_ERR;
            setFilter(makeFilter(epc));
            try {
                byte[] writeBuff = hexToBytes(data);
                int trycount = 4;
                byte[] password = pwd == null ? new byte[4] : hexToBytes(pwd);
                do {
                    // The byte count passed is writeBuff.length, so odd-length hex data is sent
                    // with its padded final byte.
                    ret = this.rfidModule.a(1, (char) memBank, wordAddress, writeBuff, writeBuff.length, password, (short) 1000);
                } while (--trycount > 0 && ret != ReaderError.MT_OK_ERR);
            } catch (Exception ex) {
                ex.printStackTrace();
                throw new RfidReaderException(ex.getMessage());
            } finally {
                clearFilter();
            }
            if (ret != ReaderError.MT_OK_ERR) {
                Log2.error("SilionSerialReader", "writeTagData()    " + ret);
                throw new RfidReaderException(ret.toString());
            }
        }
    }

    @Override
    public void killTag(String epc, String killPwd) throws RfidReaderException {
    }

    @Override
    public void lockTag(String epc, Gen2.LockBank lockBank, Gen2.LockType lockType, String pwd) throws RfidReaderException {
        ReaderError ret;
        l_2 lockObj;
        m_2 lockCode;
        if (epc == null || epc.isEmpty()) {
            return;
        }

        setFilter(makeFilter(epc));
        try {
            if (lockBank == Gen2.LockBank.ACCESS_PASSWORD) {
                lockObj = l_2.LOCK_OBJECT_ACCESS_PASSWD;
                if (lockType == Gen2.LockType.UNLOCK) {
                    lockCode = m_2.ACCESS_PASSWD_UNLOCK;
                } else if (lockType == Gen2.LockType.TEMPORARY_LOCK) {
                    lockCode = m_2.ACCESS_PASSWD_LOCK;
                } else {
                    lockCode = lockType == Gen2.LockType.PERMANENT_LOCK ? m_2.ACCESS_PASSWD_PERM_LOCK : null;
                }
            } else if (lockBank == Gen2.LockBank.KILL_PASSWORD) {
                lockObj = l_2.LOCK_OBJECT_KILL_PASSWORD;
                if (lockType == Gen2.LockType.UNLOCK) {
                    lockCode = m_2.KILL_PASSWORD_UNLOCK;
                } else if (lockType == Gen2.LockType.TEMPORARY_LOCK) {
                    lockCode = m_2.KILL_PASSWORD_LOCK;
                } else {
                    lockCode = lockType == Gen2.LockType.PERMANENT_LOCK ? m_2.KILL_PASSWORD_PERM_LOCK : null;
                }
            } else if (lockBank == Gen2.LockBank.EPC) {
                lockObj = l_2.LOCK_OBJECT_BANK1;
                if (lockType == Gen2.LockType.UNLOCK) {
                    lockCode = m_2.BANK1_UNLOCK;
                } else if (lockType == Gen2.LockType.TEMPORARY_LOCK) {
                    lockCode = m_2.BANK1_LOCK;
                } else {
                    lockCode = lockType == Gen2.LockType.PERMANENT_LOCK ? m_2.BANK1_PERM_LOCK : null;
                }
            } else if (lockBank == Gen2.LockBank.TID) {
                lockObj = l_2.LOCK_OBJECT_BANK2;
                if (lockType == Gen2.LockType.UNLOCK) {
                    lockCode = m_2.BANK2_UNLOCK;
                } else if (lockType == Gen2.LockType.TEMPORARY_LOCK) {
                    lockCode = m_2.BANK2_LOCK;
                } else {
                    lockCode = lockType == Gen2.LockType.PERMANENT_LOCK ? m_2.BANK2_PERM_LOCK : null;
                }
            } else if (lockBank == Gen2.LockBank.USER) {
                lockObj = l_2.LOCK_OBJECT_BANK3;
                if (lockType == Gen2.LockType.UNLOCK) {
                    lockCode = m_2.BANK3_UNLOCK;
                } else if (lockType == Gen2.LockType.TEMPORARY_LOCK) {
                    lockCode = m_2.BANK3_LOCK;
                } else {
                    lockCode = lockType == Gen2.LockType.PERMANENT_LOCK ? m_2.BANK3_PERM_LOCK : null;
                }
            } else {
                throw new ReaderAppException("Wrong Bank");
            }
            byte[] password = pwd == null ? new byte[4] : hexToBytes(pwd);
            // The object code is narrowed to a byte and the lock code to a short before being sent
            // for antenna 1.
            ret = this.rfidModule.a(1, (byte) lockObj.a, (short) lockCode.a, password, (short) 1000);
            if (ret != ReaderError.MT_OK_ERR) {
                throw new RfidReaderException(ret.toString());
            }
        } catch (Exception ex) {
            throw new RfidReaderException(ex.getMessage());
        } finally {
            clearFilter();
        }
    }

    @Override
    public void release() {
        ReadThread readThread2 = this.readThread;
        if (readThread2 != null) {
            ReadThread.setRunning(readThread2, false);
        }
        this.handlerThread.quit();
        this.handler.removeCallbacks((Runnable) null);
        this.rfidModule.b();
        this.rfidModule = null;
    }

    @Override
    public boolean setTarget(int target) {
        int[] targetData = {target};
        ReaderError ret = this.rfidModule.b(n_2.MTR_PARAM_POTL_GEN2_TARGET, targetData);
        Log2.info("SilionSerialReader", "setTarget target=" + target + ret);
        if (ret.equals(ReaderError.MT_OK_ERR)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setQ(int q) {
        ReaderError ret = this.rfidModule.b(n_2.MTR_PARAM_POTL_GEN2_Q, new int[]{q});
        Log2.info("SilionSerialReader", "setQ q=" + q + ret);
        if (ret.equals(ReaderError.MT_OK_ERR)) {
            return true;
        }
        return false;
    }

    /**
     * Only 115200 and 230400 are accepted. Any other rate returns false without contacting the
     * module, and a module failure throws.
     */
    public boolean setBaudRate(int baudRate) throws RfidReaderException {
        if (baudRate == 115200 || baudRate == 230400) {
            f_2 s = this.rfidModule.new f_2();
            s.b = false;
            s.a = n_2.MTR_PARAM_SAVEINMODULE_BAUD;
            s.c = baudRate;
            ReaderError ret = this.rfidModule.b(n_2.MTR_PARAM_SAVEINMODULE, s);
            if (ret == ReaderError.MT_OK_ERR) {
                return true;
            }
            throw new RfidReaderException(ret.toString());
        }
        return false;
    }

    /**
     * Sends two frames with a one-second pause between them. The first is ENGTEST with the
     * SetTestAntPow sub-command, then a_2.a(1) and a_2.a(opAnt). The second is SetTestFre with
     * four zero bytes, then a_2.a(opFre). A fresh ResponseBuffer starts zeroed, so if parseFrame
     * stops before filling the command byte, the zero check still throws "Error". Every exception
     * is rethrown using its toString().
     */
    public final void setEngTestParams(int opAnt, int opFre) throws RfidReaderException {
        try {
            Objects.requireNonNull(this.commands);
            byte i = (byte) a_2.b_2.SetTestAntPow.a;
            a_2 a_22 = this.commands;
            a_3 e = a_3.ENGTEST;
            ArrayList<Byte> byteList2 = new ArrayList<>();
            byteList2.add(Byte.valueOf(i));
            byteList2.addAll(a_2.a(1));
            byteList2.addAll(a_2.a(opAnt));
            byte[] s = a_22.a(e, a_2.a(byteList2));
            ResponseBuffer buffers = new ResponseBuffer();
            parseFrame(s, 1000, buffers);
            if (buffers.command[0] == 0) {
                throw new RfidReaderException("Error");
            }
        } catch (Exception ex) {
            throw new RfidReaderException(ex.toString());
        }

        try {
            Thread.sleep(1000);
        } catch (InterruptedException ex2) {
            ex2.printStackTrace();
        }

        try {
            ArrayList<Byte> byteList3 = new ArrayList<>();
            byteList3.add(Byte.valueOf((byte) 0));
            byteList3.add(Byte.valueOf((byte) 0));
            byteList3.add(Byte.valueOf((byte) 0));
            byteList3.add(Byte.valueOf((byte) 0));
            byteList3.addAll(a_2.a(opFre));
            byte[] s2 = this.commands.a(a_3.SetTestFre, a_2.a(byteList3));
            ResponseBuffer buffers2 = new ResponseBuffer();
            parseFrame(s2, 1000, buffers2);
            if (buffers2.command[0] == 0) {
                throw new RfidReaderException("Error");
            }
        } catch (Exception ex3) {
            throw new RfidReaderException(ex3.toString());
        }
    }

    /**
     * A null plan sends an embedded-data length of 0, leaving the other fields at their defaults.
     * Otherwise the bank ordinal, offset and length come from the plan's MemoryRead filter.
     * Failures are logged or printed and never thrown.
     */
    public final void setReadPlan(InventoryParams plan) {
        g_2 parameter = this.rfidModule.new g_2();
        if (plan == null) {
            parameter.c = 0;
        } else {
            MemoryRead filterData = (MemoryRead) plan.filter;
            parameter.d = null;
            parameter.a = filterData.bank.ordinal();
            parameter.b = filterData.offset;
            parameter.c = filterData.length;
        }
        try {
            ReaderError ret = this.rfidModule.b(n_2.MTR_PARAM_TAG_EMBEDEDDATA, parameter);
            if (ret != ReaderError.MT_OK_ERR) {
                Log2.error("SilionSerialReader", "setReadPlan()    " + ret);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Picks the memory bank, word address and length read along with each tag.
    public final InventoryParams makeReadPlan(TagAdditionData dataType) {
        Log2.debug("SilionSerialReader", "makeReadPlan()    dataType = " + dataType);
        int[] antennas = new int[1];
        int wordAddress = 0;
        antennas[0] = 1;
        // Ordinals 1 to 4 select reserved, EPC, TID and user memory, and any other ordinal returns
        // null. For example, ordinal 2 reads the EPC bank from word 2 for 6 words, so the length
        // byte is 12.
        int ordinal = dataType.ordinal();
        int words;
        FilterBankType bank;
        if (ordinal == 1) {
            bank = FilterBankType.RESERVED;
            words = 2;
            wordAddress = 2;
        } else if (ordinal == 2) {
            bank = FilterBankType.EPC;
            wordAddress = 2;
            words = 6;
        } else if (ordinal == 3) {
            bank = FilterBankType.TID;
            words = 6;
        } else if (ordinal == 4) {
            bank = FilterBankType.USER;
            words = 32;
        } else {
            words = 0;
            bank = null;
        }
        if (bank != null) {
            // The length is given in bytes (words * 2), so the 32 words of user memory become 64.
            MemoryRead op = new MemoryRead(bank, wordAddress, (byte) (words * 2));
            return new InventoryParams(antennas, Protocol.Gen2, null, op, 10);
        }
        return null;
    }

    /**
     * The bit length is 8 times the byte count, so a 12-byte EPC gives 96. Fields a and b are
     * fixed at 1 and 32. Hex errors in epc propagate as RfidReaderException.
     */
    public final u_2 makeFilter(String epc) throws RfidReaderException {
        byte[] epcByte = hexToBytes(epc);
        u_2 filter = this.rfidModule.new u_2();
        filter.d = epcByte;
        filter.c = epcByte.length * 8;
        FilterBankType localbank = FilterBankType.EPC;
        filter.a = 1;
        filter.b = 32;
        return filter;
    }

    /**
     * Returns false and logs on failure instead of throwing; readTagData is the only caller here
     * that checks the result.
     */
    public final boolean setFilter(u_2 filter) {
        ReaderError ret = this.rfidModule.b(n_2.MTR_PARAM_TAG_FILTER, filter);
        if (ret == ReaderError.MT_OK_ERR) {
            return true;
        }
        Log2.error("SilionSerialReader", "Failed to set filter while reading tag data: " + ret);
        return false;
    }

    public final void clearFilter() {
        // Passing null under the filter key clears the filter; the result is ignored so that the
        // finally blocks that call this cannot fail.
        this.rfidModule.b(n_2.MTR_PARAM_TAG_FILTER, null);
    }

    /**
     * A null or empty array gives an object with no entries set. Antenna numbers start at 1 (i +
     * 1), and the powers are narrowed to short.
     */
    public final c_2 toLibraryPowers(AntennaPower[] pows) {
        c_2 operatePowers = this.rfidModule.new c_2();
        if (pows != null) {
            if (pows.length != 0) {
                operatePowers.a = pows.length;
                for (int i = 0; i < pows.length; i++) {
                    b_3 p = this.rfidModule.new b_3();
                    p.a = i + 1;
                    p.b = (short) pows[i].readPower;
                    p.c = (short) pows[i].writePower;
                    operatePowers.b[i] = p;
                }
                return operatePowers;
            }
        }
        return operatePowers;
    }

    public final TagReadData[] toTagReadData(List<t_2> silionTags) {
        // Keeps the module's order; an empty list gives an empty array.
        TagReadData[] tagDatas = new TagReadData[silionTags.size()];
        for (int i = 0; i < tagDatas.length; i++) {
            tagDatas[i] = new TagReadData(silionTags.get(i));
        }
        return tagDatas;
    }

    /**
     * Joins the frequencies with commas, so [915250000, 915750000] is stored as
     * "915250000,915750000". Together with that, it stores 0 under "__reader" and DeviceInfo.mode
     * under "__regionId". commit() writes synchronously.
     */
    public final void saveFrequencies(List<Integer> frequenciesHz) {
        Context context = this.contextRef.get();
        if (context != null) {
            StringBuilder freqs = new StringBuilder();
            for (int i = 0; i < frequenciesHz.size(); i++) {
                if (i != 0) {
                    freqs.append(",");
                }
                freqs.append(frequenciesHz.get(i));
            }
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            ChipType localReaderType = ChipType.SILION;
            editor.putInt("__reader", 0);
            editor.putString("__freqs", freqs.toString());
            editor.putInt("__regionId", DeviceInfo.mode);
            editor.commit();
        }
    }

    /**
     * Sized for parseFrame's fields; data holds up to 250 bytes. A new instance starts zeroed,
     * which setEngTestParams relies on.
     */
    public class ResponseBuffer {
        public byte[] header;
        public byte[] dataLength;
        public byte[] command;
        public byte[] status;
        public byte[] crc;
        public byte[] data;

        public ResponseBuffer() {
            this.header = new byte[1];
            this.dataLength = new byte[1];
            this.command = new byte[1];
            this.status = new byte[2];
            this.crc = new byte[2];
            this.data = new byte[250];
        }
    }

    /**
     * Each loop iteration polls for a tag count, fetches tags until the first failed fetch,
     * delivers them, then sleeps 50 ms. A successful poll that finds no tags still hands the
     * listener an empty array. The thread exits when running is cleared, when rfidModule becomes
     * null, or on a NullPointerException from the module being released mid-loop.
     */
    public class ReadThread extends Thread {
        public boolean running;

        public ReadThread() {
            this.running = true;
        }

        @Override
        public void run() {
            super.run();
            while (this.running) {
                // The module is copied to a local so the null check and the poll use the same
                // reference.
                b_2 module = SilionSerialReader.this.rfidModule;
                if (module == null) {
                    break;
                }
                try {
                    int[] tagrslt = {0};
                    ReaderError ret = module.a(tagrslt);
                    // running is checked again after the poll, so results that arrive after
                    // stopRead are dropped.
                    if (this.running && ret == ReaderError.MT_OK_ERR) {
                        List<t_2> tagLib = new ArrayList<>();
                        for (int i = 0; i < tagrslt[0]; i++) {
                            t_2 tag = SilionSerialReader.this.rfidModule.new t_2();
                            if (SilionSerialReader.this.rfidModule.a(tag) != ReaderError.MT_OK_ERR) {
                                break;
                            }
                            tagLib.add(tag);
                        }
                        if (SilionSerialReader.this.tagReadListener != null) {
                            SilionSerialReader.this.tagReadListener.onTagRead(SilionSerialReader.this.toTagReadData(tagLib));
                        }
                    }
                    try {
                        Thread.sleep(50);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                    continue;
                } catch (NullPointerException ex2) {
                    Log2.error("SilionSerialReader", "Reader is null!");
                }
                break;
            }
        }

        /**
         * A static helper that sets the flag the loop tests and returns the value it set.
         */
        public static boolean setRunning(ReadThread readThread, boolean running2) {
            readThread.running = running2;
            return running2;
        }
    }

}

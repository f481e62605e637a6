/*
 * Stand-in for the Silion module API (the vendor's module library, not served by any registry),
 * written from its callers. The module it drives is the stand-in device app.comm.serial.ModuleStandIn
 * found at the opened path in devices: parameters and tag operations act on that module's own state
 * (region, Gen2 settings, power, hop table, versions, tags and their banks and lock bits), and raw
 * frames go through its serial port.
 */
package a.g.a.a;

import app.comm.serial.ModuleStandIn;
import app.comm.serial.ResetRequiredException;
import app.comm.serial.SerialPort;
import app.rfid.reader.parser.TagParser;
import app.silion.module.api.RegionConfig;
import app.uhf.api.ModuleReader.ReaderError;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class b_2 {
    /** The modules present, by device path. */
    public static final Map<String, ModuleStandIn> devices = new HashMap<>();

    public ModuleStandIn module;
    public SerialPort port;
    public int tagEncoding = 0x10;
    public int temperature = 36;
    public int baudRate = 115200;
    public g_2 embedded;
    public u_2 filter;
    public boolean reading;
    public final ArrayDeque<ModuleStandIn.Tag> found = new ArrayDeque<>();

    /** Parameter keys. */
    public enum n_2 {
        MTR_PARAM_FREQUENCY_REGION, MTR_PARAM_FREQUENCY_HOPTABLE, MTR_PARAM_POTL_GEN2_SESSION,
        MTR_PARAM_POTL_GEN2_TARGET, MTR_PARAM_POTL_GEN2_Q, MTR_PARAM_POTL_GEN2_TAGENCODING,
        MTR_PARAM_RF_ANTPOWER, MTR_PARAM_RF_TEMPERATURE, MTR_PARAM_READER_VERSION,
        MTR_PARAM_SAVEINMODULE, MTR_PARAM_SAVEINMODULE_BAUD, MTR_PARAM_TAG_EMBEDEDDATA,
        MTR_PARAM_TAG_FILTER
    }

    /** Lock objects; a is the object's place in the Gen2 lock word (0 kill ... 4 user). */
    public enum l_2 {
        LOCK_OBJECT_KILL_PASSWORD(0), LOCK_OBJECT_ACCESS_PASSWD(1), LOCK_OBJECT_BANK1(2),
        LOCK_OBJECT_BANK2(3), LOCK_OBJECT_BANK3(4);

        public final int a;

        l_2(int a) {
            this.a = a;
        }
    }

    /** Lock actions; a is the (write lock, permanent) bit pair. */
    public enum m_2 {
        ACCESS_PASSWD_UNLOCK(0), ACCESS_PASSWD_LOCK(2), ACCESS_PASSWD_PERM_LOCK(3),
        KILL_PASSWORD_UNLOCK(0), KILL_PASSWORD_LOCK(2), KILL_PASSWORD_PERM_LOCK(3),
        BANK1_UNLOCK(0), BANK1_LOCK(2), BANK1_PERM_LOCK(3),
        BANK2_UNLOCK(0), BANK2_LOCK(2), BANK2_PERM_LOCK(3),
        BANK3_UNLOCK(0), BANK3_LOCK(2), BANK3_PERM_LOCK(3);

        public final int a;

        m_2(int a) {
            this.a = a;
        }
    }

    /** Power of one antenna: id, read and write power (hundredths of dBm). */
    public class b_3 {
        public int a;
        public short b;
        public short c;
    }

    /** Antenna powers: count and entries. */
    public class c_2 {
        public int a;
        public b_3[] b = new b_3[4];
    }

    /** A setting kept in the module: key, whether it is read, value. */
    public class f_2 {
        public n_2 a;
        public boolean b;
        public int c;
    }

    /** Data read with each tag: bank, word address, byte count (0 for none), password. */
    public class g_2 {
        public int a;
        public int b;
        public int c;
        public byte[] d;
    }

    /** Hop table: frequencies in kHz and their count. */
    public class i_2 {
        public int[] a = new int[64];
        public int b;
    }

    /** Versions: hardware, software. */
    public class p_2 {
        public String a;
        public String b;
    }

    /** A tag read. */
    public class t_2 extends TagParser.ParsedTag {
    }

    /** Tag filter: bank, start bit, bit count, data. */
    public class u_2 {
        public int a;
        public int b;
        public int c;
        public byte[] d;
    }

    /** Opens the module at the path. */
    public ReaderError a(String path, int antennas) {
        module = devices.get(path);
        if (module == null) {
            return ReaderError.MT_IO_ERR;
        }
        port = module.port(path);
        return ReaderError.MT_OK_ERR;
    }

    /** Closes the module. */
    public void b() {
        reading = false;
        module = null;
        port = null;
    }

    public static String a(byte[] data) {
        StringBuilder sb = new StringBuilder();
        for (byte v : data) {
            sb.append(String.format("%02X ", v & 0xFF));
        }
        return sb.toString();
    }

    /** Sends len bytes of the frame (zeros past its end): 0, or -1 when the port fails. */
    public int b(byte[] frame, int len, int timeout) {
        try {
            port.write(Arrays.copyOf(frame, len), 0, len);
            return 0;
        } catch (ResetRequiredException | RuntimeException e) {
            return -1;
        }
    }

    /** Reads len bytes within the timeout: their count, or -1. */
    public int a(byte[] buf, int len, int timeout) {
        try {
            port.setReadTimeout(timeout);
            return port.read(buf, 0, len);
        } catch (ResetRequiredException | RuntimeException e) {
            return -1;
        }
    }

    private static final int[][] REGULATION_CODES = {{0, 0}, {1, 0x01}, {2, 0x08}, {3, 0x03}, {4, 0x06}, {5, 0xFF}};

    private static String hex(byte[] v) {
        return String.format("%02X.%02X.%02X.%02X", v[0], v[1], v[2], v[3]);
    }

    /** Reads a parameter into out. */
    public ReaderError a(n_2 key, Object out) {
        if (module == null) {
            return ReaderError.MT_INVALID_READER_HANDLE;
        }
        switch (key) {
            case MTR_PARAM_FREQUENCY_REGION:
                for (int[] rc : REGULATION_CODES) {
                    if (rc[1] == module.region) {
                        ((RegionConfig.Regulation[]) out)[0] = RegionConfig.Regulation.values()[rc[0]];
                    }
                }
                return ReaderError.MT_OK_ERR;
            case MTR_PARAM_FREQUENCY_HOPTABLE:
                i_2 table = (i_2) out;
                table.b = module.frequencies.length;
                table.a = module.frequencies.clone();
                return ReaderError.MT_OK_ERR;
            case MTR_PARAM_POTL_GEN2_SESSION:
                ((int[]) out)[0] = module.session();
                return ReaderError.MT_OK_ERR;
            case MTR_PARAM_POTL_GEN2_TARGET:
            case MTR_PARAM_POTL_GEN2_Q:
                byte[] v = module.gen2.get(key == n_2.MTR_PARAM_POTL_GEN2_Q ? 0x12 : 1);
                ((int[]) out)[0] = v == null ? 0 : v[0];
                return ReaderError.MT_OK_ERR;
            case MTR_PARAM_POTL_GEN2_TAGENCODING:
                ((int[]) out)[0] = tagEncoding;
                return ReaderError.MT_OK_ERR;
            case MTR_PARAM_RF_TEMPERATURE:
                ((int[]) out)[0] = temperature;
                return ReaderError.MT_OK_ERR;
            case MTR_PARAM_RF_ANTPOWER:
                c_2 powers = (c_2) out;
                b_3 p = new b_3();
                p.a = 1;
                p.b = (short) module.readPower;
                p.c = (short) module.writePower;
                powers.a = 1;
                powers.b[0] = p;
                return ReaderError.MT_OK_ERR;
            case MTR_PARAM_READER_VERSION:
                ((p_2) out).a = hex(module.hardwareVersion);
                ((p_2) out).b = hex(module.softwareVersion);
                return ReaderError.MT_OK_ERR;
            default:
                return ReaderError.MT_OP_NOT_SUPPORTED;
        }
    }

    /** Sets a parameter from value. */
    public ReaderError b(n_2 key, Object value) {
        if (module == null) {
            return ReaderError.MT_INVALID_READER_HANDLE;
        }
        switch (key) {
            case MTR_PARAM_FREQUENCY_REGION:
                int code = REGULATION_CODES[((RegionConfig.Regulation) value).ordinal()][1];
                if (code == 0) {
                    return ReaderError.MT_INVALID_PARA;
                }
                module.region = code;
                return ReaderError.MT_OK_ERR;
            case MTR_PARAM_FREQUENCY_HOPTABLE:
                i_2 table = (i_2) value;
                if (table.b == 0) {
                    return ReaderError.MT_INVALID_PARA;
                }
                module.frequencies = Arrays.copyOf(table.a, table.b);
                return ReaderError.MT_OK_ERR;
            case MTR_PARAM_POTL_GEN2_SESSION:
            case MTR_PARAM_POTL_GEN2_TARGET:
            case MTR_PARAM_POTL_GEN2_Q:
                int v = ((int[]) value)[0];
                int max = key == n_2.MTR_PARAM_POTL_GEN2_Q ? 15 : 3;
                if (v < (key == n_2.MTR_PARAM_POTL_GEN2_Q ? -1 : 0) || v > max) {
                    return ReaderError.MT_INVALID_PARA;
                }
                module.gen2.put(key == n_2.MTR_PARAM_POTL_GEN2_SESSION ? 0 : key == n_2.MTR_PARAM_POTL_GEN2_TARGET ? 1 : 0x12, new byte[]{(byte) v});
                return ReaderError.MT_OK_ERR;
            case MTR_PARAM_POTL_GEN2_TAGENCODING:
                tagEncoding = ((int[]) value)[0];
                return ReaderError.MT_OK_ERR;
            case MTR_PARAM_RF_ANTPOWER:
                c_2 powers = (c_2) value;
                if (powers.a == 0) {
                    return ReaderError.MT_INVALID_PARA;
                }
                module.readPower = powers.b[0].b;
                module.writePower = powers.b[0].c;
                return ReaderError.MT_OK_ERR;
            case MTR_PARAM_SAVEINMODULE:
                f_2 saved = (f_2) value;
                if (saved.a == n_2.MTR_PARAM_SAVEINMODULE_BAUD) {
                    baudRate = saved.c;
                }
                return ReaderError.MT_OK_ERR;
            case MTR_PARAM_TAG_EMBEDEDDATA:
                embedded = ((g_2) value).c == 0 ? null : (g_2) value;
                return ReaderError.MT_OK_ERR;
            case MTR_PARAM_TAG_FILTER:
                filter = (u_2) value;
                return ReaderError.MT_OK_ERR;
            default:
                return ReaderError.MT_OP_NOT_SUPPORTED;
        }
    }

    private boolean matches(ModuleStandIn.Tag tag) {
        if (filter == null) {
            return true;
        }
        byte[] bank = tag.banks[filter.a];
        int from = filter.b / 8;
        int n = filter.c / 8;
        return from + n <= bank.length && Arrays.equals(Arrays.copyOfRange(bank, from, from + n), Arrays.copyOf(filter.d, n));
    }

    private ModuleStandIn.Tag selected() {
        for (ModuleStandIn.Tag tag : module.tags) {
            if (matches(tag)) {
                return tag;
            }
        }
        return null;
    }

    /** One inventory round: the tags in the field that pass the filter wait to be fetched. */
    private int round() {
        found.clear();
        for (ModuleStandIn.Tag tag : module.tags) {
            if (matches(tag)) {
                found.add(tag);
            }
        }
        return found.size();
    }

    /** Synchronous inventory. */
    public ReaderError a(int[] antennas, int antennaCount, short timeout, int[] tagCount) {
        if (module == null) {
            return ReaderError.MT_INVALID_READER_HANDLE;
        }
        tagCount[0] = round();
        return ReaderError.MT_OK_ERR;
    }

    /** Next tag of a synchronous inventory. */
    public ReaderError b(t_2 tag) {
        ModuleStandIn.Tag t = found.poll();
        if (t == null) {
            return ReaderError.MT_CMD_NO_TAG_ERR;
        }
        tag.epc = t.epc();
        tag.antenna = t.antenna;
        tag.readCount = 1;
        tag.rssi = t.rssi;
        tag.frequency = module.frequencies[0];
        tag.time = System.currentTimeMillis();
        tag.pc = Arrays.copyOfRange(t.banks[1], 2, 4);
        if (embedded != null) {
            byte[] bank = t.banks[embedded.a];
            tag.additionData = Arrays.copyOf(Arrays.copyOfRange(bank, Math.min(embedded.b * 2, bank.length), bank.length), embedded.c);
            tag.additionLength = embedded.c;
        }
        return ReaderError.MT_OK_ERR;
    }

    /** Starts a background inventory. */
    public ReaderError a(int[] antennas, int antennaCount, int option) {
        if (module == null) {
            return ReaderError.MT_INVALID_READER_HANDLE;
        }
        reading = true;
        return ReaderError.MT_OK_ERR;
    }

    /** Count of tags of the background inventory's latest round. */
    public ReaderError a(int[] tagCount) {
        if (module == null || !reading) {
            return ReaderError.MT_OP_INVALID;
        }
        tagCount[0] = round();
        return ReaderError.MT_OK_ERR;
    }

    /** Next tag of the background inventory. */
    public ReaderError a(t_2 tag) {
        return b(tag);
    }

    /** Stops the background inventory. */
    public ReaderError a() {
        if (module == null) {
            return ReaderError.MT_INVALID_READER_HANDLE;
        }
        reading = false;
        return ReaderError.MT_OK_ERR;
    }

    private static boolean passwordOk(ModuleStandIn.Tag tag, byte[] password) {
        int access = tag.password(4);
        return access == 0 || password != null && password.length >= 4 && access == ModuleStandIn.readInt(password, 0);
    }

    /** Reads words from a bank of the filtered tag into buf. */
    public ReaderError a(int antenna, char bank, int address, int words, byte[] buf, byte[] password, short timeout) {
        ModuleStandIn.Tag tag = module == null ? null : selected();
        if (tag == null) {
            return ReaderError.MT_CMD_NO_TAG_ERR;
        }
        if (bank == 0 && !passwordOk(tag, password)) {
            return ReaderError.MT_CMD_FAILED_ERR;
        }
        byte[] data = tag.banks[bank];
        if (address * 2 + words * 2 > data.length) {
            return ReaderError.MT_CMD_FAILED_ERR;
        }
        System.arraycopy(data, address * 2, buf, 0, words * 2);
        return ReaderError.MT_OK_ERR;
    }

    /** Writes len bytes of data to a bank of the filtered tag. */
    public ReaderError a(int antenna, char bank, int address, byte[] data, int len, byte[] password, short timeout) {
        ModuleStandIn.Tag tag = module == null ? null : selected();
        if (tag == null) {
            return ReaderError.MT_CMD_NO_TAG_ERR;
        }
        if (tag.locked(bank) && !passwordOk(tag, password) || len % 2 != 0) {
            return ReaderError.MT_CMD_FAILED_ERR;
        }
        ModuleStandIn.write(tag, bank, address, Arrays.copyOf(data, len));
        return ReaderError.MT_OK_ERR;
    }

    /** Sets the lock bits of one object of the filtered tag. */
    public ReaderError a(int antenna, byte lockObject, short lockAction, byte[] password, short timeout) {
        ModuleStandIn.Tag tag = module == null ? null : selected();
        if (tag == null) {
            return ReaderError.MT_CMD_NO_TAG_ERR;
        }
        if (!passwordOk(tag, password)) {
            return ReaderError.MT_CMD_FAILED_ERR;
        }
        int shift = 8 - 2 * lockObject;
        tag.lockBits = (tag.lockBits & ~(3 << shift)) | (lockAction << shift);
        return ReaderError.MT_OK_ERR;
    }
}

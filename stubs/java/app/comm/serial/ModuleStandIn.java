/*
 * Simulates a serial reader module: port() returns a SerialPort whose output stream feeds
 * received(), which buffers the bytes it is given, skips bytes until a 0xFF or 0xAA head, cuts
 * whole frames of length byte plus 5, and keeps any partial tail for the next write. Each complete
 * frame has its CRC checked and its command code logged in commands, and answerFF or answerAA then
 * changes the public state (tags, region, Gen2 settings, powers, firmware) and queues a signed
 * reply, which the input stream hands out and which gives -1 while nothing is queued. An inventory
 * command copies tags into seen, and the next tag-buffer read reports that list and then clears
 * it, so each read needs an inventory first. failNextStatus applies only to the next command that
 * passes its CRC check, while corruptNext spoils only the next reply queued.
 */
package app.comm.serial;

import app.reader.UhfReader;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for a UHF reader module on a serial line (a device, not to be had in tests). It keeps
 * its own region, session, power and tags (EPC and memory banks) and answers Silion FF frames
 * (with the "Moduletech" OEM settings inside) and MT100 AA frames, checking and signing them with
 * the tree's own CRC functions. port() gives the SerialPort the reader classes talk through.
 * Firmware loaded through its bootloader (FF 09, then 01 blocks) is kept in "firmware".
 */
public class ModuleStandIn {

    public static class Tag {
        /** Banks 0 reserved, 1 EPC (CRC, PC, EPC), 2 TID, 3 user. */
        public final byte[][] banks = new byte[4][];
        public int antenna = 1;
        public int rssi = -60;
        /** Gen2 lock bits (kill, access, EPC, TID, user: write lock, permanent). */
        public int lockBits;

        public Tag(byte[] epc, byte[] tid, byte[] user) {
            banks[0] = new byte[8];
            banks[1] = new byte[4 + epc.length];
            banks[1][2] = (byte) ((epc.length / 2) << 3);
            System.arraycopy(epc, 0, banks[1], 4, epc.length);
            banks[2] = tid.clone();
            banks[3] = user.clone();
        }

        public int password(int at) {
            return readInt(banks[0], at);
        }

        /** Whether writes to the bank are locked. */
        public boolean locked(int bank) {
            int[] bits = {0x280, 0x20, 0x08, 0x02};
            return (lockBits & bits[bank]) != 0;
        }

        public byte[] epc() {
            return Arrays.copyOfRange(banks[1], 4, banks[1].length);
        }
    }

    public final List<Tag> tags = new ArrayList<>();
    public int region = 0x01;
    /** Gen2 parameters by code (0 session, 1 target, 2 M, 0x12 Q) as the OEM command carries them. */
    public final java.util.Map<Integer, byte[]> gen2 = new java.util.HashMap<>();
    public int[] frequencies = {915250, 915750};
    public int checkAntenna;
    public int resets;
    public int readPower = 3000;
    public int writePower = 3000;
    public int mtRegion = 1;
    public int mtSession;
    public int connectedAntennas = 0x01;
    public byte[] hardwareVersion = {0x20, 0x01, 0x00, 0x01};
    public byte[] softwareVersion = {0x01, 0x02, 0x03, 0x04};
    /** Status the next reply carries instead of success (0 for none). */
    public int failNextStatus;
    /** Spoils the CRC of the next reply. */
    public boolean corruptNext;
    public final List<Integer> commands = new ArrayList<>();
    public final ByteArrayOutputStream firmware = new ByteArrayOutputStream();

    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private final ArrayDeque<Byte> replies = new ArrayDeque<>();
    private final UhfReader aaCodec = new UhfReader();
    private final List<Tag> seen = new ArrayList<>();

    public int session() {
        return gen2.containsKey(0) ? gen2.get(0)[0] : 0;
    }

    public SerialPort port(String name) {
        InputStream in = new InputStream() {
            @Override
            public int read() {
                synchronized (replies) {
                    return replies.isEmpty() ? -1 : replies.poll() & 0xFF;
                }
            }

            @Override
            public int read(byte[] b, int off, int len) {
                synchronized (replies) {
                    int n = 0;
                    while (n < len && !replies.isEmpty()) {
                        b[off + n++] = replies.poll();
                    }
                    return n == 0 && len > 0 ? -1 : n;
                }
            }

            @Override
            public int available() {
                synchronized (replies) {
                    return replies.size();
                }
            }
        };
        OutputStream out = new OutputStream() {
            @Override
            public void write(int b) {
                received(new byte[]{(byte) b});
            }

            @Override
            public void write(byte[] b, int off, int len) {
                received(Arrays.copyOfRange(b, off, off + len));
            }
        };
        return new SerialPort(name, in, out);
    }

    private synchronized void received(byte[] bytes) {
        pending.write(bytes, 0, bytes.length);
        byte[] buf = pending.toByteArray();
        int pos = 0;
        while (pos < buf.length) {
            int head = buf[pos] & 0xFF;
            if (head != 0xFF && head != 0xAA) {
                pos++;
                continue;
            }
            if (pos + 2 > buf.length || pos + (buf[pos + 1] & 0xFF) + 5 > buf.length) {
                break;
            }
            int total = (buf[pos + 1] & 0xFF) + 5;
            byte[] frame = Arrays.copyOfRange(buf, pos, pos + total);
            pos += total;
            if (head == 0xFF) {
                answerFF(frame);
            } else {
                answerAA(frame);
            }
        }
        pending.reset();
        pending.write(buf, pos, buf.length - pos);
    }

    private void queue(byte[] reply) {
        if (corruptNext) {
            corruptNext = false;
            reply[reply.length - 1] ^= 0x5A;
        }
        synchronized (replies) {
            for (byte b : reply) {
                replies.add(b);
            }
        }
    }

    private int takeStatus() {
        int status = failNextStatus;
        failNextStatus = 0;
        return status;
    }

    // ---- FF (Silion) ----

    private void answerFF(byte[] f) {
        int len = f[1] & 0xFF;
        short crc = rfid.reader.RfidReader2.calcCrc16(f, 1, len + 2);
        if (f[len + 3] != (byte) (crc >> 8) || f[len + 4] != (byte) crc) {
            replyFF(f[2], 0x0100, new byte[0]);
            return;
        }
        int op = f[2] & 0xFF;
        commands.add(op);
        byte[] d = Arrays.copyOfRange(f, 3, 3 + len);
        int status = takeStatus();
        if (status != 0) {
            replyFF(op, status, new byte[0]);
            return;
        }
        switch (op) {
            case 0x03: {
                byte[] v = new byte[8];
                System.arraycopy(hardwareVersion, 0, v, 0, 4);
                System.arraycopy(softwareVersion, 0, v, 4, 4);
                replyFF(op, 0, v);
                break;
            }
            case 0x22:
                seen.clear();
                seen.addAll(tags);
                replyFF(op, 0, new byte[]{(byte) seen.size()});
                break;
            case 0x29:
                replyFF(op, 0, tagBuffer(d));
                break;
            case 0x28: {
                int at = 3;
                Tag tag = select(d, 2);
                if ((d[2] & 0xFF) == 1) {
                    at += 1 + (d[3] & 0xFF) / 8;
                }
                int bank = d[at];
                int address = readInt(d, at + 1);
                int words = d[at + 5] & 0xFF;
                if (tag == null) {
                    replyFF(op, 0x0400, new byte[0]);
                } else if ((address + words) * 2 > tag.banks[bank].length) {
                    replyFF(op, 0x0105, new byte[0]);
                } else {
                    replyFF(op, 0, Arrays.copyOfRange(tag.banks[bank], address * 2, (address + words) * 2));
                }
                break;
            }
            case 0x24: {
                int at = 3;
                Tag tag = select(d, 2);
                if ((d[2] & 0xFF) == 1) {
                    at += 1 + (d[3] & 0xFF) / 8;
                }
                int address = readInt(d, at);
                int bank = d[at + 4];
                byte[] data = Arrays.copyOfRange(d, at + 5, d.length);
                if (tag == null) {
                    replyFF(op, 0x0400, new byte[0]);
                } else if (tag.locked(bank)) {
                    replyFF(op, 0x0601, new byte[0]);
                } else {
                    write(tag, bank, address, data);
                    replyFF(op, 0, new byte[0]);
                }
                break;
            }
            case 0x25:
            case 0x26: {
                // timeout (2), filter, password (4), then for a lock mask (2) and action (2)
                int at = 3 + ((d[2] & 0xFF) == 1 ? 1 + (d[3] & 0xFF) / 8 : 0);
                Tag tag = select(d, 2);
                int result = lockOrKill(tag, op == 0x25, readInt(d, at),
                        op == 0x25 ? (d[at + 4] & 0xFF) << 8 | (d[at + 5] & 0xFF) : 0,
                        op == 0x25 ? (d[at + 6] & 0xFF) << 8 | (d[at + 7] & 0xFF) : 0);
                replyFF(op, result == 0 ? 0 : result == 1 ? 0x0400 : 0x0602, new byte[0]);
                break;
            }
            case 0xAA:
                replyFF(op, 0, oem(d));
                break;
            case 0x09:
                // bootloader: a new image follows
                firmware.reset();
                replyFF(op, 0, new byte[0]);
                break;
            case 0x01:
                // flash block: last flag, address (4), word count, data
                firmware.write(d, 6, d.length - 6);
                replyFF(op, 0, new byte[0]);
                break;
            case 0x08:
            case 0x04:
                // image check, start of the loaded program
                replyFF(op, 0, new byte[0]);
                break;
            default:
                replyFF(op, 0x0101, new byte[0]);
        }
    }

    /** Tag with the EPC the filter at d[at] names (option 1: bit length, EPC), or the first tag. */
    private Tag select(byte[] d, int at) {
        if ((d[at] & 0xFF) != 1) {
            return tags.isEmpty() ? null : tags.get(0);
        }
        byte[] epc = Arrays.copyOfRange(d, at + 2, at + 2 + (d[at + 1] & 0xFF) / 8);
        for (Tag tag : tags) {
            if (Arrays.equals(tag.epc(), epc)) {
                return tag;
            }
        }
        return null;
    }

    /** 0 done, 1 no tag, 2 wrong password. A lock needs the access password, a kill the kill one. */
    private int lockOrKill(Tag tag, boolean lock, int password, int mask, int action) {
        if (tag == null) {
            return 1;
        }
        if (lock) {
            if (tag.password(4) != 0 && tag.password(4) != password) {
                return 2;
            }
            tag.lockBits = (tag.lockBits & ~mask) | (action & mask);
        } else {
            if (tag.password(0) == 0 || tag.password(0) != password) {
                return 2;
            }
            tags.remove(tag);
        }
        return 0;
    }

    public static void write(Tag tag, int bank, int address, byte[] data) {
        int end = address * 2 + data.length;
        if (end > tag.banks[bank].length) {
            tag.banks[bank] = Arrays.copyOf(tag.banks[bank], end);
        }
        System.arraycopy(data, 0, tag.banks[bank], address * 2, data.length);
    }

    public static int readInt(byte[] d, int at) {
        return (d[at] & 0xFF) << 24 | (d[at + 1] & 0xFF) << 16 | (d[at + 2] & 0xFF) << 8 | (d[at + 3] & 0xFF);
    }

    /**
     * Metadata flags, kind 0, count, then per tag the metadata asked for (read count, RSSI,
     * antenna, frequency 915250 kHz, time offset 5 ms, phase, protocol, no data), EPC bits,
     * PC + EPC + CRC.
     */
    private byte[] tagBuffer(byte[] request) {
        int flags = (request[0] & 0xFF) << 8 | (request[1] & 0xFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(flags >> 8);
        out.write(flags);
        out.write(0);
        out.write(seen.size());
        for (Tag tag : seen) {
            if ((flags & 0x01) != 0) {
                out.write(1);
            }
            if ((flags & 0x02) != 0) {
                out.write(tag.rssi);
            }
            if ((flags & 0x04) != 0) {
                out.write(tag.antenna);
            }
            if ((flags & 0x08) != 0) {
                out.write(new byte[]{0x0D, (byte) 0xF7, 0x32}, 0, 3);
            }
            if ((flags & 0x10) != 0) {
                out.write(new byte[]{0, 0, 0, 5}, 0, 4);
            }
            if ((flags & 0x20) != 0) {
                out.write(new byte[]{0, 0}, 0, 2);
            }
            if ((flags & 0x40) != 0) {
                out.write(5);
            }
            if ((flags & 0x80) != 0) {
                out.write(new byte[]{0, 0}, 0, 2);
            }
            byte[] epc = tag.epc();
            int bits = epc.length * 8 + 32;
            out.write(bits >> 8);
            out.write(bits);
            out.write(tag.banks[1], 2, 2);
            out.write(epc, 0, epc.length);
            out.write(tag.banks[1], 0, 2);
        }
        seen.clear();
        return out.toByteArray();
    }

    /** OEM settings: "Moduletech", AA 40, setting, get 0 / set 1, data; replies echo the header. */
    private byte[] oem(byte[] d) {
        int key = d[12] & 0xFF;
        boolean set = d[13] == 1;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(d, 0, 14);
        switch (key) {
            case 0x97:
                if (set) {
                    region = d[14] & 0xFF;
                } else {
                    out.write(region);
                }
                break;
            case 0x9B:
                if (set) {
                    gen2.put(d[15] & 0xFF, Arrays.copyOfRange(d, 16, d.length - 2));
                } else {
                    byte[] value = gen2.containsKey(d[15] & 0xFF) ? gen2.get(d[15] & 0xFF) : new byte[2];
                    out.write(new byte[]{0x05, d[15]}, 0, 2);
                    out.write(value, 0, value.length);
                }
                break;
            case 0x95:
                if (set) {
                    frequencies = new int[(d[14] & 0xFF) / 4];
                    for (int i = 0; i < frequencies.length; i++) {
                        frequencies[i] = readInt(d, 16 + 4 * i);
                    }
                } else {
                    for (int f : frequencies) {
                        out.write(new byte[]{(byte) (f >> 24), (byte) (f >> 16), (byte) (f >> 8), (byte) f}, 0, 4);
                    }
                }
                break;
            case 0x9A:
                if (set) {
                    checkAntenna = d[16];
                } else {
                    out.write(new byte[]{0x01, d[15], (byte) checkAntenna}, 0, 3);
                }
                break;
            case 0xAA:
                resets++;
                break;
            case 0x91:
                if (set) {
                    // length, key 91, entry length, then antenna, read, write, third per port
                    readPower = (d[18] & 0xFF) << 8 | (d[19] & 0xFF);
                    writePower = (d[20] & 0xFF) << 8 | (d[21] & 0xFF);
                } else {
                    out.write(new byte[]{0x07, (byte) 0x91, 0x04, 0x01, (byte) (readPower >> 8), (byte) readPower,
                            (byte) (writePower >> 8), (byte) writePower, 0, 0}, 0, 10);
                }
                break;
            default:
                break;
        }
        return out.toByteArray();
    }

    private void replyFF(int op, int status, byte[] data) {
        byte[] r = new byte[data.length + 7];
        r[0] = (byte) 0xFF;
        r[1] = (byte) data.length;
        r[2] = (byte) op;
        r[3] = (byte) (status >> 8);
        r[4] = (byte) status;
        System.arraycopy(data, 0, r, 5, data.length);
        short crc = rfid.reader.RfidReader2.calcCrc16(r, 1, data.length + 4);
        r[r.length - 2] = (byte) (crc >> 8);
        r[r.length - 1] = (byte) crc;
        queue(r);
    }

    // ---- AA (MT100) ----

    private short aaCrc(byte[] f, int from, int to) {
        short crc = -1;
        for (int i = from; i < to; i++) {
            crc = aaCodec.crc16Update(crc, f[i]);
        }
        return crc;
    }

    private void answerAA(byte[] f) {
        int len = f[1] & 0xFF;
        byte[] expected = aaCodec.calcCrc(f);
        if (f[len + 3] != expected[0] || f[len + 4] != expected[1]) {
            replyAA(f[2], 0x30, new byte[0]);
            return;
        }
        int cmd = f[2] & 0xFF;
        commands.add(cmd);
        byte[] p = Arrays.copyOfRange(f, 3, 3 + len);
        int status = takeStatus();
        if (status != 0) {
            replyAA(cmd, status, new byte[0]);
            return;
        }
        switch (cmd) {
            case 0x10:
                mtRegion = p[0];
                replyAA(cmd, 0, new byte[0]);
                break;
            case 0x42:
                replyAA(cmd, 0, new byte[]{(byte) mtRegion});
                break;
            case 0x13:
                mtSession = p[0];
                replyAA(cmd, 0, new byte[0]);
                break;
            case 0x43:
                replyAA(cmd, 0, new byte[]{(byte) mtSession});
                break;
            case 0x44:
                replyAA(cmd, 0, new byte[]{softwareVersion[1], softwareVersion[2], softwareVersion[3]});
                break;
            case 0x16:
                replyAA(cmd, 0, new byte[]{(byte) connectedAntennas});
                break;
            case 0x14:
                replyAA(cmd, 0, new byte[0]);
                break;
            case 0x22:
                seen.clear();
                seen.addAll(tags);
                replyAA(cmd, seen.isEmpty() ? 0x01 : 0, new byte[]{(byte) seen.size()});
                break;
            case 0x29: {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                out.write(p, 0, 2);
                out.write(seen.size());
                for (Tag tag : seen) {
                    // read count (2), RSSI, antenna, then length and PC + EPC + CRC
                    out.write(new byte[]{0, 1, (byte) tag.rssi, (byte) tag.antenna}, 0, 4);
                    byte[] epc = tag.epc();
                    out.write(epc.length + 4);
                    out.write(tag.banks[1], 2, 2);
                    out.write(epc, 0, epc.length);
                    out.write(tag.banks[1], 0, 2);
                }
                seen.clear();
                replyAA(cmd, 0, out.toByteArray());
                break;
            }
            case 0x28: {
                // timeout (2), filter bank, 0, 0, bank, address (4), words, password (4), filter
                Tag tag = selectAA(p, 2, 15);
                int bank = p[5];
                int address = readInt(p, 6);
                int words = p[10] & 0xFF;
                if (tag == null) {
                    replyAA(cmd, 0x01, new byte[0]);
                } else if ((address + words) * 2 > tag.banks[bank].length) {
                    replyAA(cmd, 0x21, new byte[0]);
                } else {
                    replyAA(cmd, 0, Arrays.copyOfRange(tag.banks[bank], address * 2, (address + words) * 2));
                }
                break;
            }
            case 0x24: {
                // timeout (2), filter bank | mode, 0, 0, words, data, bank, address (4), password (4), filter
                int words = p[5] & 0xFF;
                int at = 6 + words * 2;
                Tag tag = selectAA(p, 2, at + 9);
                if (tag == null) {
                    replyAA(cmd, 0x01, new byte[0]);
                } else if (tag.locked(p[at])) {
                    replyAA(cmd, 0x22, new byte[0]);
                } else {
                    write(tag, p[at], readInt(p, at + 1), Arrays.copyOfRange(p, 6, at));
                    replyAA(cmd, 0, new byte[0]);
                }
                break;
            }
            case 0x25:
            case 0x26: {
                // timeout (2), filter bank, 0, 0, password (4), then a lock's mask (2) and action
                // (2), or a kill's 0; then the filter
                boolean lock = cmd == 0x25;
                Tag tag = selectAA(p, 2, lock ? 13 : 10);
                int result = lockOrKill(tag, lock, readInt(p, 5),
                        lock ? (p[9] & 0xFF) << 8 | (p[10] & 0xFF) : 0, lock ? (p[11] & 0xFF) << 8 | (p[12] & 0xFF) : 0);
                replyAA(cmd, result == 0 ? 0 : result == 1 ? 0x01 : 0x50, new byte[0]);
                break;
            }
            default:
                replyAA(cmd, 0x02, new byte[0]);
        }
    }

    /** Tag the EPC filter names (filter bank 4: bit pointer (4), bit length, data), or the first. */
    private Tag selectAA(byte[] p, int bankAt, int filterAt) {
        if ((p[bankAt] & 0x7F) != 4) {
            return tags.isEmpty() ? null : tags.get(0);
        }
        int from = (readInt(p, filterAt) - 32) / 8;
        byte[] data = Arrays.copyOfRange(p, filterAt + 5, filterAt + 5 + (p[filterAt + 4] & 0xFF) / 8);
        for (Tag tag : tags) {
            byte[] epc = tag.epc();
            if (from >= 0 && from + data.length <= epc.length
                    && Arrays.equals(Arrays.copyOfRange(epc, from, from + data.length), data)) {
                return tag;
            }
        }
        return null;
    }

    private void replyAA(int cmd, int status, byte[] data) {
        byte[] r = new byte[data.length + 6];
        r[0] = (byte) 0xAA;
        r[1] = (byte) data.length;
        r[2] = (byte) cmd;
        r[3] = (byte) status;
        System.arraycopy(data, 0, r, 4, data.length);
        short crc = aaCrc(r, 1, data.length + 4);
        r[r.length - 2] = (byte) (crc >> 8);
        r[r.length - 1] = (byte) crc;
        queue(r);
    }
}

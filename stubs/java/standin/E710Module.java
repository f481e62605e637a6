/*
 * Stand-in for the E710 RFID module (device, not to be had): it answers the A5 frames of the
 * reader's own codec (app.rfid.reader.tag.FrameCodec, checksum app.rfid.device.util.Checksum) from
 * its own state: versions, band, antenna power, inventory parameters, a filter and the tags in its
 * field with their memory banks, locks and passwords. Bytes from the host go to receive(), which
 * returns the module's answer; attach() puts it behind a pseudo terminal that RfidUartPort opens
 * like the module's UART.
 */
package standin;

import app.rfid.reader.tag.FrameCodec;
import app.rfid.reader.tag.ReaderCommand;

import java.io.ByteArrayOutputStream;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class E710Module {
    /** One tag: reserved bank (kill and access password), EPC bank (CRC, PC, EPC), TID, user. */
    public static class Tag {
        public byte[][] banks = new byte[4][];
        /** Lock state per Gen2.LockBank ordinal: 0 unlocked, 1 locked, 2 permanently locked. */
        public int[] locks = new int[5];
        public boolean killed = false;

        public Tag(String epc, String tid, String user, String killPwd, String accessPwd) {
            banks[0] = hex(killPwd + accessPwd);
            byte[] e = hex(epc);
            banks[1] = new byte[4 + e.length];
            int pc = (e.length / 2) << 11;
            banks[1][2] = (byte) (pc >> 8);
            banks[1][3] = (byte) pc;
            System.arraycopy(e, 0, banks[1], 4, e.length);
            banks[2] = hex(tid);
            banks[3] = hex(user);
        }

        public byte[] epc() {
            return Arrays.copyOfRange(banks[1], 4, banks[1].length);
        }

        int password(int offset) {
            return ((banks[0][offset] & 0xFF) << 24) | ((banks[0][offset + 1] & 0xFF) << 16)
                    | ((banks[0][offset + 2] & 0xFF) << 8) | (banks[0][offset + 3] & 0xFF);
        }
    }

    public byte[] hardwareVersion = {1, 2, 0, 0};
    public byte[] basebandVersion = {2, 1, 3, 0};
    public int band = 3;
    public final int[] power = {0, 30};
    /** Inventory parameters as the query returns them: speed code, Q, session, flag, 3 more. */
    public final byte[] inventoryParams = {0, 4, 0, 0, 0, 0, 0};
    public final List<Tag> tags = new ArrayList<>();
    public byte[] filter = null;
    public final List<byte[]> received = new ArrayList<>();
    byte[] pending = new byte[0];

    public Tag addTag(String epc, String tid, String user, String killPwd, String accessPwd) {
        Tag tag = new Tag(epc, tid, user, killPwd, accessPwd);
        tags.add(tag);
        return tag;
    }

    static byte[] hex(String s) {
        byte[] b = new byte[s.length() / 2];
        for (int i = 0; i < b.length; i++) {
            b[i] = (byte) Integer.parseInt(s.substring(2 * i, 2 * i + 2), 16);
        }
        return b;
    }

    /** Takes bytes from the host, skips what is no A5 frame, and answers each whole frame. */
    public synchronized byte[] receive(byte[] data, int off, int len) {
        byte[] all = Arrays.copyOf(pending, pending.length + len);
        System.arraycopy(data, off, all, pending.length, len);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int pos = 0;
        while (pos < all.length) {
            com.honeywell.rfidservice.readers.base.DefaultCommunication.FrameResult found = FrameCodec.scanFrames(all, pos, all.length - pos);
            if (!found.complete) {
                pos = Math.max(pos, found.start);
                break;
            }
            byte[] frame = Arrays.copyOfRange(all, found.start, found.start + found.length);
            received.add(frame);
            answer(FrameCodec.parseFrameFromBytes(frame).frame, out);
            pos = found.start + found.length;
        }
        pending = Arrays.copyOfRange(all, Math.min(pos, all.length), all.length);
        return out.toByteArray();
    }

    static void send(ByteArrayOutputStream out, int flags, byte command, byte... payload) {
        FrameCodec.Frame frame = new FrameCodec.Frame();
        frame.flags = (byte) flags;
        frame.command = command;
        frame.payload = payload;
        byte[] bytes = frame.toBytes();
        out.write(bytes, 0, bytes.length);
    }

    void answer(FrameCodec.Frame request, ByteArrayOutputStream out) {
        int flags = request.flags | 0x20;
        byte cmd = request.command;
        byte[] p = Arrays.copyOf(request.payload, request.payloadLength);
        if (request.flags == 1) {
            send(out, flags, cmd, cmd == ReaderCommand.MID_QUERY_READER_INFO.code ? hardwareVersion : basebandVersion);
        } else if (cmd == ReaderCommand.MID_QUERY_READER_POWER.code) {
            send(out, flags, cmd, (byte) power[0], (byte) power[1]);
        } else if (cmd == ReaderCommand.MID_CFG_READER_POWER.code) {
            power[0] = p[0];
            power[1] = p[1];
            send(out, flags, cmd, (byte) 0);
        } else if (cmd == ReaderCommand.MID_QUERY_READER_RF_FREQ.code) {
            send(out, flags, cmd, (byte) band);
        } else if (cmd == ReaderCommand.MID_CFG_READER_RF_FREQ.code) {
            band = p[0];
            send(out, flags, cmd, (byte) 0);
        } else if (cmd == ReaderCommand.MID_QUERY_EPC_BD_PARAM.code) {
            send(out, flags, cmd, inventoryParams);
        } else if (cmd == ReaderCommand.MID_CFG_EPC_BD_PARAM.code) {
            for (int i = 0; i < p.length; ) {
                int type = p[i];
                if (type == 5) {
                    System.arraycopy(p, i + 1, inventoryParams, 4, 3);
                    i += 4;
                } else {
                    inventoryParams[type == 1 ? 0 : type - 1] = p[i + 1];
                    i += 2;
                }
            }
            send(out, flags, cmd, (byte) 0);
        } else if (cmd == ReaderCommand.MID_QUERY_RFID_TEMP.code) {
            send(out, flags, cmd, (byte) 0x0A, (byte) 0x8C);
        } else if (cmd == ReaderCommand.MID_CFG_FILTER.code) {
            filter = p.length > 3 ? Arrays.copyOfRange(p, 3, p.length) : null;
            send(out, flags, cmd, (byte) 0);
        } else if (cmd == ReaderCommand.MID_READ_EPC_TAG.code) {
            inventory(p, flags, cmd, out);
        } else if (cmd == ReaderCommand.MID_STOP.code) {
            send(out, flags, cmd, (byte) 0);
            send(out, 0x12, ReaderCommand.MID_EPC_READ_FINISH.code, (byte) 0);
        } else if (cmd == ReaderCommand.MID_WRITE_EPC_TAG.code) {
            int len = ((p[4] & 0xFF) << 8) | (p[5] & 0xFF);
            int[] pos = {6 + len};
            Tag tag = select(p, pos);
            send(out, flags, cmd, (byte) write(tag, p[1], ((p[2] & 0xFF) << 8) | (p[3] & 0xFF),
                    Arrays.copyOfRange(p, 6, 6 + len), tag == null ? 0 : word(p, pos[0])));
        } else if (cmd == ReaderCommand.MID_LOCK_EPC_TAG.code) {
            int[] pos = {3};
            Tag tag = select(p, pos);
            send(out, flags, cmd, (byte) lock(tag, p[1], p[2], tag == null ? 0 : word(p, pos[0])));
        } else if (cmd == ReaderCommand.MID_KILL_EPC_TAG.code) {
            int[] pos = {1};
            Tag tag = select(p, pos);
            int status = tag == null ? 1 : tag.password(0) != 0 && tag.password(0) == word(p, pos[0]) ? 0 : 5;
            if (status == 0) {
                tag.killed = true;
            }
            send(out, flags, cmd, (byte) status);
        } else {
            send(out, flags, cmd, (byte) 11);
        }
    }

    /** Reads the filter param (type 1, 2-byte length) at pos[0] and moves pos[0] to the password. */
    Tag select(byte[] p, int[] pos) {
        int len = ((p[pos[0] + 1] & 0xFF) << 8) | (p[pos[0] + 2] & 0xFF);
        byte[] spec = Arrays.copyOfRange(p, pos[0] + 3, pos[0] + 3 + len);
        pos[0] += 3 + len + 1;
        for (Tag tag : tags) {
            if (!tag.killed && matches(tag, spec)) {
                return tag;
            }
        }
        return null;
    }

    static int word(byte[] p, int i) {
        return ((p[i] & 0xFF) << 24) | ((p[i + 1] & 0xFF) << 16) | ((p[i + 2] & 0xFF) << 8) | (p[i + 3] & 0xFF);
    }

    /** Filter data: bank, bit offset shifted left by 4 (2 bytes), bit count, the bytes to match. */
    static boolean matches(Tag tag, byte[] spec) {
        if (spec == null) {
            return true;
        }
        byte[] bank = tag.banks[spec[0] & 3];
        int start = ((((spec[1] & 0xFF) << 8) | (spec[2] & 0xFF)) >> 4) / 8;
        int count = (spec[3] & 0xFF) / 8;
        return start + count <= bank.length
                && Arrays.equals(Arrays.copyOfRange(bank, start, start + count), Arrays.copyOfRange(spec, 4, 4 + count));
    }

    static int lockIndex(int bank, int address) {
        return bank == 0 ? (address < 2 ? 1 : 0) : bank + 1;
    }

    /** Access rules: a locked area needs the access password, a permanently locked one is fixed. */
    int access(Tag tag, int area, int password) {
        if (tag.locks[area] == 2) {
            return 3;
        }
        return tag.locks[area] == 1 && tag.password(4) != password ? 5 : 0;
    }

    int write(Tag tag, int bank, int address, byte[] data, int password) {
        if (tag == null) {
            return 1;
        }
        if (bank == 2) {
            return 3;
        }
        int status = access(tag, lockIndex(bank, address), password);
        if (status != 0) {
            return status;
        }
        byte[] mem = tag.banks[bank];
        if (address * 2 + data.length > mem.length) {
            mem = tag.banks[bank] = Arrays.copyOf(mem, address * 2 + data.length);
        }
        System.arraycopy(data, 0, mem, address * 2, data.length);
        return 0;
    }

    int lock(Tag tag, int area, int type, int password) {
        if (tag == null) {
            return 1;
        }
        if (tag.password(4) != 0 && tag.password(4) != password) {
            return 5;
        }
        if (tag.locks[area] == 2) {
            return 3;
        }
        tag.locks[area] = type;
        return 0;
    }

    /**
     * One inventory round: the reply, a report per tag in the field that passes the filter (with
     * the bank data asked for), and, unless reading goes on until stopped, the end report.
     */
    void inventory(byte[] p, int flags, byte cmd, ByteArrayOutputStream out) {
        int mode = p[1];
        int bank = -1, start = 0, count = 0;
        for (int i = 2; i < p.length; ) {
            int type = p[i];
            if (type == 3 || type == 4 || type == 9) {
                bank = type == 3 ? 3 : type == 4 ? 0 : 1;
                start = ((p[i + 1] & 0xFF) << 8) | (p[i + 2] & 0xFF);
                count = p[i + 3] & 0xFF;
                i += 4;
            } else if (type == 2) {
                bank = 2;
                count = p[i + 2] & 0xFF;
                i += 3;
            } else if (type == 12) {
                start = ((p[i + 1] & 0xFF) << 8) | (p[i + 2] & 0xFF);
                i += 3;
            } else {
                i += type == 5 ? 5 : type == 10 ? 11 : 2;
            }
        }
        send(out, flags, cmd, (byte) 0);
        for (Tag tag : tags) {
            if (tag.killed || !matches(tag, filter)) {
                continue;
            }
            ByteArrayOutputStream r = new ByteArrayOutputStream();
            byte[] epc = tag.epc();
            r.write(epc.length >> 8);
            r.write(epc.length);
            r.write(epc, 0, epc.length);
            r.write(tag.banks[1], 2, 2);
            r.write(-60);
            r.write(16);
            r.write(new byte[]{0, 0, 0, (byte) power[0]}, 0, 4);
            if (bank >= 0 && bank != 1) {
                byte[] mem = tag.banks[bank];
                int from = Math.min(start * 2, mem.length);
                byte[] data = Arrays.copyOfRange(mem, from, Math.min(from + count * 2, mem.length));
                r.write(bank == 3 ? 3 : bank == 0 ? 4 : 12);
                r.write(data.length >> 8);
                r.write(data.length);
                r.write(data, 0, data.length);
            }
            send(out, 0x12, ReaderCommand.MID_EPC_INFO.code, r.toByteArray());
        }
        if (mode != 2) {
            send(out, 0x12, ReaderCommand.MID_EPC_READ_FINISH.code, (byte) 0);
        }
    }

    // ---- behind a pseudo terminal ----

    static {
        System.loadLibrary("E710Pty");
    }

    /** Opens a pseudo terminal in raw mode, puts its master into fd and returns the slave's path. */
    static native String openPty(FileDescriptor fd);

    public volatile boolean running = false;
    public Thread thread;

    /**
     * Answers what comes in on the master side of a new pseudo terminal and returns the path of its
     * slave side, the module's UART. While the host has the slave closed, reads fail and are retried.
     */
    public String attach() {
        FileDescriptor fd = new FileDescriptor();
        String path = openPty(fd);
        FileInputStream in = new FileInputStream(fd);
        FileOutputStream out = new FileOutputStream(fd);
        running = true;
        thread = new Thread(() -> {
            byte[] buffer = new byte[1024];
            while (running) {
                try {
                    int n = in.read(buffer);
                    if (n > 0) {
                        out.write(receive(buffer, 0, n));
                    }
                } catch (IOException e) {
                    try {
                        Thread.sleep(10);
                    } catch (InterruptedException ie) {
                        return;
                    }
                }
            }
        }, "E710Module");
        thread.setDaemon(true);
        thread.start();
        return path;
    }
}

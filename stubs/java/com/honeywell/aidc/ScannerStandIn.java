package com.honeywell.aidc;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the USB sled's scanner (a device, not to be had in tests). It takes menu commands
 * as hex text (kept in "commands"): the firmware download command, answered with 'C',
 * then XMODEM-CRC pieces, which it gathers into 133-byte blocks and acknowledges by the block's
 * CRC, checked with the tree's own CRC function. It NAKs the first EOT and ACKs the second, as
 * receivers do. Other commands are frames for the RFID module behind it ("module", if any), whose
 * answers come back as replies. "attached" is the scanner plugged in (null: none); "version" is the
 * firmware version the scanner SDK lists for it.
 */
public class ScannerStandIn {

    public static volatile ScannerStandIn attached;

    public final String name = "dcs.scanner.rfid";
    public String version = "MOCF-1.04";
    public standin.E710Module module;
    public final List<String> commands = Collections.synchronizedList(new ArrayList<>());
    /** Received firmware, padding included. */
    public final ByteArrayOutputStream image = new ByteArrayOutputStream();
    public boolean receiving;
    public boolean updated;
    private final ByteArrayOutputStream pending = new ByteArrayOutputStream();
    private int expected = 1;
    private int eots;

    public synchronized List<String> onMenuCommand(String hex) {
        commands.add(hex);
        List<String> replies = new ArrayList<>();
        if ("164E2C4E45574150500D".equals(hex)) {
            receiving = true;
            replies.add("43");
        } else if (receiving) {
            for (int i = 0; i + 1 < hex.length(); i += 2) {
                pending.write(Integer.parseInt(hex.substring(i, i + 2), 16));
            }
            byte[] got = pending.toByteArray();
            if (got[0] == 0x18) {
                // CAN: the sender gave up.
                receiving = false;
                pending.reset();
                return replies;
            }
            String reply = onPiece(got);
            if (reply != null) {
                pending.reset();
                replies.add(reply);
            }
        } else if (module != null) {
            byte[] frame = java.util.HexFormat.of().parseHex(hex);
            byte[] answer = module.receive(frame, 0, frame.length);
            if (answer.length > 0) {
                replies.add(java.util.HexFormat.of().formatHex(answer));
            }
        }
        return replies;
    }

    private String onPiece(byte[] got) {
        if (got[0] == 0x04) {
            if (++eots < 2) {
                return "15";
            }
            receiving = false;
            updated = true;
            return "06";
        }
        if (got.length < 133) {
            return got[0] == 0x01 ? null : "15";
        }
        // Run over the data and its CRC, the tree's CRC comes out as over zeros of that length.
        boolean ok = (got[1] & 0xff) == (expected & 0xff) && (got[2] & 0xff) == (~expected & 0xff)
                && rfid.reader.RfidReader2.calcCrc16(got, 3, 130) == rfid.reader.RfidReader2.calcCrc16(new byte[130], 0, 130);
        if (!ok) {
            return "15";
        }
        image.write(got, 3, 128);
        expected++;
        return "06";
    }
}

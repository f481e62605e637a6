/*
 * Probes a stream for two module image layouts and appends one segment covering the firmware bytes
 * when it accepts. The header check marks and resets the stream. The serial path then reads on
 * from that position without resetting, so the caller must restore the position. FOTA images are
 * accepted on the header alone, with no digest check.
 */
package app.firmware;

import app.rfid.firmware.FirmwareUtils;
import app.crypto.verify.Digest;
import com.honeywell.rfidservice.utils.ByteUtils;

import java.io.IOException;

/**
 * Silion Firmwares:
 * <p>
 * The 20-byte module header tells IH25 FOTA images, which cover the whole file, from serial
 * images, which are checked against a hex digest read from the start of the file.
 */
public class SilionFirmwareProbe {
    public final ByteArrayInput stream;
    public final FirmwareSpec spec;

    public SilionFirmwareProbe(ByteArrayInput stream, FirmwareSpec spec) {

        this.stream = stream;
        this.spec = spec;
    }

    public boolean detect() throws IOException {
        stream.mark(0);
        final byte[] headerBytes = new byte[20];
        if (headerBytes.length != stream.read(headerBytes)) {
            stream.reset();
            return false;
        }
        final ItemType type;
        // The header must equal the fixed 20-character string exactly. Any other 20 bytes are
        // treated as a serial image and must then pass the digest check.
        if ("silion_slr_module_fw".equals(new String(headerBytes))) {
            type = ItemType.FIRMWARE_SILION_IH25_FOTA;
        } else {
            type = ItemType.FIRMWARE_SILION_SERIAL;
        }
        stream.reset();

        switch (type) {
            case FIRMWARE_SILION_SERIAL: {
                final Digest sha1 = FirmwareUtils.createParser(Digest.Algorithm.HON_SHA1);
                if (null == sha1) {
                    return false;
                }
                // The expected digest is stored as hex text ahead of the firmware bytes, two
                // characters per digest byte.
                final int sigDigestLength = sha1.digestLength() << 1;
                final byte[] buffer = new byte[1024];
                final byte[] signatureBytes = new byte[sigDigestLength];

                // The total is taken before the signature is read, so the firmware length is this
                // total minus the signature length.
                int numFirmwareBytesInFile = stream.available();
                if (sigDigestLength != stream.read(signatureBytes)) {
                    return false;
                }
                int bytesLeft = numFirmwareBytesInFile - signatureBytes.length;
                // Reads until the expected count is used up or the stream ends. If bytesLeft is
                // still positive afterwards, the stream ended before the count that available()
                // reported.
                for (int read; bytesLeft > 0 && (read = stream.read(buffer, 0, buffer.length)) > 0; ) {
                    if (!sha1.update(buffer, 0, read)) {
                        return false;
                    }
                    bytesLeft -= read;
                }
                if (bytesLeft > 0) {
                    return false;
                }
                byte[] actualDigestBytes = sha1.digest();

                String actualDigest = ByteUtils.bytes2HexStr(actualDigestBytes);
                String expectedDigest = new String(signatureBytes);
                if (!expectedDigest.equalsIgnoreCase(actualDigest)) {
                    return false;
                }

                FirmwareSegment segment = new FirmwareSegment();
                segment.type = type;
                // Worked example: 1,000,040 available bytes with a 40-byte signature give a range
                // starting at 40 with length 1,000,000.
                segment.range = new FirmwareRange(signatureBytes.length, numFirmwareBytesInFile - signatureBytes.length);

                spec.segments.add(segment);
                return true;
            }
            case FIRMWARE_SILION_IH25_FOTA: {
                FirmwareSegment segment = new FirmwareSegment();
                segment.type = type;
                // The stream was reset to the mark, so available() counts from the start of the
                // image.
                segment.range = new FirmwareRange(0, stream.available());

                spec.segments.add(segment);
                return true;
            }


            default:
                break;
        }

        return false;
    }
}

/*
 * Probes for IH45 images. With a non-empty spec label it only checks that label and hands off to
 * FirmwareParser.parseAll(). Otherwise it chooses a BLE or USB layout from header tags, hashes the
 * body in 2048-byte chunks and checks the trailer. On success it appends exactly one segment to
 * spec.segments; on any short read or mismatch it returns false and adds nothing.
 */
package app.firmware;

import app.rfid.firmware.FirmwareUtils;
import app.crypto.verify.Digest;
import com.honeywell.UpdateService.extract.NativeAPI;
import com.honeywell.rfidservice.utils.ByteUtils;

import java.io.IOException;
import java.util.Arrays;

/**
 * IH45:
 * <p>
 * The payload is followed by the native trailer marker ({@link #RESERVED})
 * and by 256 bytes that must match one of the IH45 / IH40 digests.
 */
public class Ih45FirmwareProbe extends FirmwareParser {
    public final ByteArrayInput stream;
    public final FirmwareSpec spec;

    public Ih45FirmwareProbe(ByteArrayInput stream, FirmwareSpec spec) {
        super(stream, spec);
        this.stream = stream;
        this.spec = spec;
    }

    @Override
    public boolean parseAll() throws IOException {
        // A labelled spec passes only if the stream starts with that label. The stream is reset
        // before delegating, so the parent parser also reads the label.
        if (spec.label.length() > 0) {
            stream.mark(0);
            final byte[] actualLabel = new byte[spec.label.length()];
            if (spec.label.length() == stream.read(actualLabel) && spec.label.equals(new String(actualLabel))) {
                stream.reset();
                return super.parseAll();
            }
            stream.reset();
            return false;
        }

        final long size = stream.available();
        // Files too short to hold the marker and the 256-byte digest block are rejected before
        // anything is read.
        final int minimumTrailerSize = RESERVED.length + 256 - 1;
        if (size < minimumTrailerSize) {
            return false;
        }
        stream.mark(0);
        final ItemType type;
        try {
            // Layout comes from header tags. A matching 4-byte tag at offset 0 means USB.
            // Otherwise the 9-byte tag at offset 32 (4 bytes read plus 28 skipped) gives USB when
            // it matches and BLE when it does not. The finally block resets to the mark even on an
            // early return.
            final byte[] magicBytes = new byte[4];
            if (magicBytes.length != stream.read(magicBytes)) {
                return false;
            } else if (!"MOCF".equals(new String(magicBytes))) {
                if (28 != stream.skip(28)) {
                    return false;
                }
                final byte[] appBytes = new byte[9];
                if (9 != stream.read(appBytes)) {
                    return false;
                } else if (!"MATRIXAPP".equals(new String(appBytes))) {
                    type = ItemType.FIRMWARE_IH45_BLE;
                } else {
                    type = ItemType.FIRMWARE_IH45_USB;
                }
            } else {
                type = ItemType.FIRMWARE_IH45_USB;
            }
        } finally {
            stream.reset();
        }

        final byte[] buffer = new byte[2048];
        // For an N-byte file, the body is N - 256 - RESERVED.length bytes, which is everything
        // before the trailer.
        final long lengthExcludingTrailer = size - 256 - RESERVED.length;

        switch (type) {
            case FIRMWARE_IH45_BLE: {
                final Digest rawDigest = FirmwareUtils.createParser(Digest.Algorithm.HON_IH45);
                if (null == rawDigest) {
                    return false;
                }
                final Digest shaDigest = FirmwareUtils.createParser(Digest.Algorithm.HON_IH40);
                if (null == shaDigest) {
                    return false;
                }
                final Digest sigDigest = FirmwareUtils.createParser(Digest.Algorithm.HON_SHA1);
                if (null == sigDigest) {
                    return false;
                }
                final FirmwareSegment fwSeg = new FirmwareSegment();
                fwSeg.type = type;
                // The leading signature is hex text, two characters per digest byte, so a 20-byte
                // digest gives a 40-byte signature.
                final int sigDigestLength = sigDigest.digestLength() << 1;
                final byte[] signature = new byte[sigDigestLength];
                if (sigDigestLength != stream.read(signature)) {
                    return false;
                }

                // Both trailer digests cover the signature text as well as the body, while
                // sigDigest covers only the body that follows it.
                rawDigest.update(signature);
                shaDigest.update(signature);

                // Worked example: with lengthExcludingTrailer 10000 and a 40-byte signature, 9960
                // body bytes are read as four chunks of 2048 and one of 1768.
                final long length = lengthExcludingTrailer - sigDigestLength;
                for (int offset = 0; offset < length; ) {
                    int read = (int) Math.min(length - offset, buffer.length);
                    if (read != stream.read(buffer, 0, read)) {
                        return false;
                    }
                    rawDigest.update(buffer, 0, read);
                    shaDigest.update(buffer, 0, read);
                    sigDigest.update(buffer, 0, read);
                    offset += read;
                }
                // The comparison ignores case, so signature text in either letter case passes.
                if (!(new String(signature).equalsIgnoreCase(ByteUtils.bytes2HexStr_v3(sigDigest.digest())))) {
                    return false;
                }
                {
                    final byte[] bytes = new byte[RESERVED.length];
                    if (bytes.length != stream.read(bytes) || !Arrays.equals(RESERVED, bytes)) {
                        return false;
                    }
                }
                {
                    final byte[] bytes = new byte[256];
                    if (bytes.length != stream.read(bytes)) {
                        return false;
                    }
                    // Either digest may match, and both give the same range: it starts after the
                    // signature and stops before the trailer.
                    if (rawDigest.matches(bytes)) {
                        fwSeg.range = new FirmwareRange(sigDigestLength, (int) length);
                    } else if (shaDigest.matches(bytes)) {
                        fwSeg.range = new FirmwareRange(sigDigestLength, (int) length);
                    } else {
                        return false;
                    }
                }
                spec.segments.add(fwSeg);
                return true;
            }
            case FIRMWARE_IH45_USB: {
                final Digest rawDigest = FirmwareUtils.createParser(Digest.Algorithm.HON_IH45);
                if (null == rawDigest) {
                    return false;
                }
                final Digest shaDigest = FirmwareUtils.createParser(Digest.Algorithm.HON_IH40);
                if (null == shaDigest) {
                    return false;
                }
                // USB images carry no signature, so both digests hash the whole body from offset
                // 0, and a failed update rejects the image.
                final FirmwareSegment fwSeg = new FirmwareSegment();
                fwSeg.type = type;
                /* read the entire thing,  no sig */
                for (long offset = 0; offset < lengthExcludingTrailer; ) {
                    int read = (int) Math.min(lengthExcludingTrailer - offset, buffer.length);
                    if (read != stream.read(buffer, 0, read)) {
                        return false;
                    }
                    if (!rawDigest.update(buffer, 0, read) || !shaDigest.update(buffer, 0, read)) {
                        return false;
                    }
                    offset += read;
                }
                {
                    final byte[] bytes = new byte[RESERVED.length];
                    if (bytes.length != stream.read(bytes, 0, bytes.length) || !Arrays.equals(RESERVED, bytes)) {
                        return false;
                    }
                }
                {
                    final byte[] bytes = new byte[256];
                    if (bytes.length != stream.read(bytes)) {
                        return false;
                    }
                    // Whichever digest matches, the range is (0, lengthExcludingTrailer).
                    if (rawDigest.matches(bytes)) {
                        fwSeg.range = new FirmwareRange(0, (int) lengthExcludingTrailer);
                    } else if (shaDigest.matches(bytes)) {
                        fwSeg.range = new FirmwareRange(0, (int) lengthExcludingTrailer);
                    } else {
                        return false;
                    }
                }
                spec.segments.add(fwSeg);
                return true;
            }
        }
        return false;
    }

    /**
     * Loaded once by the native call when the class is initialised, and shared by every instance.
     */
    public static final byte[] RESERVED = NativeAPI.nH();

}

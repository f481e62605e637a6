/*
 * Hashes the caller's data with SHA-1, then repeatedly hashes the upper-cased hex text of the last
 * result with a fixed suffix appended. The data passed to update goes only into firstDigest, and
 * chainDigest is used only inside digest(). The result is the first chained hash that, read as a
 * string, does not start with expectedPrefix. Null is returned whenever a parser is missing or a
 * step fails.
 */
package app.crypto.verify;

import app.rfid.firmware.FirmwareUtils;

import com.honeywell.UpdateService.extract.NativeAPI;
import com.honeywell.rfidservice.utils.ByteUtils;

public class HexChainedSha1Digest implements Digest {

    /**
     * Both strings are read once, when the class initializes, from static native calls, and every
     * instance shares them.
     */
    public final static String suffix;
    public final static String expectedPrefix;
    static {
        suffix = NativeAPI.nA();
        expectedPrefix = NativeAPI.nB();
    }

    /**
     * firstDigest hashes the caller's input and chainDigest does the re-hashing rounds; either may
     * be null, which every method checks.
     */
    public final Digest firstDigest = FirmwareUtils.createParser(Algorithm.SHA1);
    public final Digest chainDigest = FirmwareUtils.createParser(Algorithm.SHA1);

    @Override
    public int digestLength() {
        // The final value always comes from chainDigest, so its length is the one reported.
        if (chainDigest != null) {
            return chainDigest.digestLength();
        }
        return 0;
    }

    @Override
    public boolean update(byte[] data, int off, int len) {
        if (firstDigest != null) {
            return firstDigest.update(data, off, len);
        }
        return false;
    }

    @Override
    public boolean update(byte[] data) {
        if (firstDigest != null) {
            return firstDigest.update(data);
        }
        return false;
    }

    @Override
    public void reset() {
        if (firstDigest != null) {
            firstDigest.reset();
        }
        if (chainDigest != null) {
            chainDigest.reset();
        }
    }

    @Override
    public byte[] digest() {
        // The do/while(false) lets each failed check break out to the single null return.
        do {
            if (firstDigest == null || chainDigest == null) {
                break;
            }
            byte[] digest = firstDigest.digest();
            if (digest == null) {
                break;
            }

            // Re-hash the upper-case hex digest plus suffix until the result no longer starts with the prefix
            while (true) {
                // For example, hex text "0aff" becomes "0AFF", and the suffix is then appended.
                String tmp = ByteUtils.bytes2HexStr(digest).toUpperCase();
                tmp += suffix;
                // Without this reset, each round would also hash the text of the earlier rounds.
                chainDigest.reset();
                if (!chainDigest.update(tmp.getBytes())) {
                    break;
                }
                digest = chainDigest.digest();
                // The bytes are decoded with the platform default charset before the prefix test;
                // a match feeds this result into the next round.
                if (!new String(digest).startsWith(expectedPrefix)) {
                    return digest;
                }
            }
        } while (false);
        return null;
    }
}

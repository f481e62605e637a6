/*
 * Wraps the JDK SHA-256 MessageDigest behind the Digest interface. If the algorithm cannot be
 * found, messageDigest remains null, and every method then reports failure with false, 0 or null.
 */
package app.crypto.verify;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha256Digest implements Digest {

    public MessageDigest messageDigest = null;

    /**
     * The exception is only printed, so construction still succeeds with a null digest.
     */
    public Sha256Digest() {
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int digestLength() {
        if (messageDigest != null) {
            return messageDigest.getDigestLength();
        }
        return 0;
    }

    @Override
    public boolean update(byte[] data, int off, int len) {
        if (messageDigest != null) {
            messageDigest.update(data, off, len);
            return true;
        }
        return false;
    }

    @Override
    public boolean update(byte[] data) {
        if (messageDigest != null) {
            messageDigest.update(data);
            return true;
        }
        return false;
    }

    @Override
    public void reset() {
        if (messageDigest != null) {
            messageDigest.reset();
        }
    }

    @Override
    public byte[] digest() {
        if (messageDigest != null) {
            // Finishing also resets the MessageDigest, so the next update starts a new hash.
            return messageDigest.digest();
        }
        return null;
    }
}

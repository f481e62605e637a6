/*
 * Wraps the JDK SHA-1 MessageDigest behind the Digest interface. If the algorithm is unavailable,
 * the field stays null, and every method then reports failure with false, 0 or null.
 */
package app.crypto.verify;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Sha1Digest implements Digest {

    public MessageDigest messageDigest = null;

    /**
     * The failure is only printed, so the object is still built, just unusable.
     */
    public Sha1Digest() {
        try {
            messageDigest = MessageDigest.getInstance("SHA-1");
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
            // MessageDigest.digest() also resets the state, so the next update starts a fresh
            // hash.
            return messageDigest.digest();
        }
        return null;
    }
}

/*
 * Digest that takes no input and yields an empty result of length zero.
 */
package app.crypto.verify;

public class NullDigest implements Digest {
    @Override
    public int digestLength() {
        return 0;
    }

    @Override
    public boolean update(byte[] data, int off, int len) {
        // Rejecting every update tells callers that nothing is hashed here.
        return false;
    }

    @Override
    public boolean update(byte[] data) {
        return false;
    }

    @Override
    public void reset() {

    }

    @Override
    public byte[] digest() {
        return new byte[0];
    }
}

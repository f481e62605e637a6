package app.crypto.verify;

import java.util.Arrays;

/**
 * Incremental digest or verifier. Feed data with update, then call digest or matches. reset
 * returns the instance to its starting state.
 */
public interface Digest {


    public enum ByteOrder {
        SAME,
        REVERSE
    }


    public enum Algorithm {
        DUMMY,
        SHA1,
        HON_SHA1,
        SHA256,
        HON_SHA256,
        PROTOCOL_2_0,
        PROTOCOL_2_1,
        AES128,
        HON_IH45,
        RSA,
        HON_IH40;
    }

    /**
     *
     * Digest Length.
     *
     * @return digest length in byte
     */
    int digestLength();

    /**
     *
     * Pass some extra data.
     *
     * @param key extra data key
     * @param value extra data value
     */
    default void putKey(final String key, final String value) {}

    /**
     *
     * Check result.
     *
     * @return true if match. false otherwise.
     */
    default boolean matches(final byte[] result) {
        // The default check calls digest, so it finalizes and consumes the accumulated data. Call
        // it once per round of updates.
        return Arrays.equals(this.digest(), result);
    }

    /**
     *
     * Update data.
     *
     * @param data input data
     * @param off offset
     * @param len length
     *
     * @return true if success. false otherwise.
     */
    boolean update(final byte[] data, int off, int len);

    /**
     *
     * Get byte order of final result.
     *
     * @return The requirement of byte order.
     */
    default ByteOrder getOrder() {
        // Verifiers that need the result reversed override this. SAME is the default.
        return ByteOrder.SAME;
    }

    /**
     *
     * Update data.
     *
     * @param data input data
     *
     * @return true if success. false otherwise.
     */
    boolean update(final byte[] data);

    /**
     *
     * Reset status.
     */
    void reset();

    /**
     *
     * Finalize and get result.
     *
     * @return calculation result.
     */
    byte[] digest();
}

/*
 * Checks an RSA-encrypted value against the SHA-256 hash of the data passed to update, using a key
 * and prefix taken from native calls b() and nF(). The data goes only into sha256Digest. matches()
 * then decrypts its argument through rsaDecryptor, requires the plaintext to begin with the prefix
 * and compares the remainder with the hash. The check is done through matches only: digest()
 * returns null, and digestLength() returns 0. Call reset between checks so that both parsers start
 * empty.
 */
package app.crypto.verify;

import app.rfid.firmware.FirmwareUtils;

import com.honeywell.UpdateService.extract.NativeAPI;

import java.util.Arrays;

/**
 *
 * RSA/ECB/PKCS1Padding decrypt with the key passed as "PrivateKey",
 * check the expected prefix, then compare the rest with the calculated SHA-256 digest of data.
 *
 */

public class Sha256RsaKeyVerifier implements Digest {

    /**
     * Loaded once at class initialization and shared by every instance.
     */
    public static final byte[] prefix = NativeAPI.nF().getBytes();

    public final Digest sha256Digest = FirmwareUtils.createParser(Algorithm.SHA256);
    public final Digest rsaDecryptor = FirmwareUtils.createParser(Algorithm.RSA);

    @Override
    public boolean update(byte[] data) {
        return this.update(data, 0, data.length);
    }

    public Sha256RsaKeyVerifier() {
        // The decryptor accepts its key under this name and builds its cipher when the key is set.
        rsaDecryptor.putKey("PrivateKey", NativeAPI.b());
    }



    @Override
    public int digestLength() {
        return 0;
    }

    @Override
    public boolean matches(byte[] result) {
        do {
            if (sha256Digest == null || rsaDecryptor == null) {
                break;
            }
            // The hash is finished first and covers everything passed to update since the last
            // reset.
            final byte[] sha256Result = sha256Digest.digest();
            if (!rsaDecryptor.update(result)) {
                break;
            }
            final byte[] decryptResult = rsaDecryptor.digest();
            // A null or too-short plaintext fails without an exception.
            if (decryptResult == null || decryptResult.length < prefix.length) {
                break;
            }
            for (int i = 0; i < prefix.length; i++) {
                if (prefix[i] != decryptResult[i]) {
                    return false;
                }
            }
            // For example, a plaintext of prefix.length + 32 bytes leaves 32 bytes, the length of
            // a SHA-256 hash, to compare.
            final byte[] checkValue = new byte[decryptResult.length - prefix.length];
            System.arraycopy(decryptResult, prefix.length, checkValue,0, checkValue.length);
            return Arrays.equals(sha256Result, checkValue);
        } while (false);
        return false;
    }

    @Override
    public boolean update(byte[] data, int off, int len) {
        if (sha256Digest != null) {
            return sha256Digest.update(data, off, len);
        }
        return false;
    }

    @Override
    public ByteOrder getOrder() {
        // Tells callers that the expected value uses the reversed byte order.
        return ByteOrder.REVERSE;
    }

    @Override
    public void reset() {
        if (sha256Digest != null) {
            sha256Digest.reset();
        }
        if (rsaDecryptor != null) {
            rsaDecryptor.reset();
        }
    }

    @Override
    public byte[] digest() {
        return null;
    }
}

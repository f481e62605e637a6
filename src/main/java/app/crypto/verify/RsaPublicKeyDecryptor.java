/*
 * Decrypts data with RSA/ECB/PKCS1Padding using a Base64 X.509 public key, which is supplied
 * through putKey under the name "PrivateKey". putKey stores the key and calls reset, and reset
 * builds the cipher. update then streams ciphertext through the cipher and collects its output in
 * buffer. digest() finishes the decryption, joins the buffered bytes with the final block and
 * caches the result until the next reset. Without a usable key the cipher stays null, so update
 * returns false and digest returns null.
 */
package app.crypto.verify;

import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaPublicKeyDecryptor implements Digest {

    /**
     * cipher is null until reset succeeds with a key, and every method uses that null as "not
     * ready".
     */
    public Cipher cipher = null;
    public String publicKey = null;

    /**
     * buffer holds the output of the partial updates; result caches the finished plaintext.
     */
    public final List<Byte> buffer = new ArrayList<>();
    public byte[] result = null;

    @Override
    public int digestLength() {
        // The length is the cached result's size after digest(), and the number of buffered bytes
        // before it.
        if (result != null) {
            return result.length;
        }
        return buffer.size();
    }

    @Override
    public void putKey(String key, String value) {
        // Only the first "PrivateKey" value is kept; later calls are ignored because publicKey is
        // no longer null.
        if ("PrivateKey".equals(key) && publicKey == null) {
            publicKey = value;
            this.reset();
        }
    }

    @Override
    public boolean update(byte[] data, int off, int len) {
        if (cipher != null) {
            byte[] tmp = cipher.update(data, off, len);
            // A null return from cipher.update counts as zero bytes, and the call still reports
            // success.
            for (int i = 0,n = tmp == null ? 0 : tmp.length; i < n; i++) {
                byte b = tmp[i];
                buffer.add(b);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean update(byte[] data) {
        return this.update(data, 0, data.length);
    }

    @Override
    public void reset() {
        // The buffer and the cached result are cleared first, so a new decryption never mixes with
        // the old output.
        buffer.clear();
        result = null;
        do {
            if (publicKey == null) {
                break;
            }
            try {
                Base64.Decoder decoder = Base64.getDecoder();
                // Base64.Decoder throws IllegalArgumentException on malformed text; that is not
                // caught here, so it leaves reset and putKey.
                byte[] bytes = decoder.decode(publicKey.getBytes());
                X509EncodedKeySpec keySpec = new X509EncodedKeySpec(bytes);
                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                PublicKey pub = keyFactory.generatePublic(keySpec);
                cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.DECRYPT_MODE, pub);
                // The early return skips the cipher = null below, which is reached only when there
                // is no key or a listed exception occurs.
                return;
            } catch (InvalidKeySpecException | NoSuchPaddingException | InvalidKeyException e) {
                e.printStackTrace();
            } catch (NoSuchAlgorithmException ignored) {}
        } while (false);
        cipher = null;
    }

    @Override
    public byte[] digest() {
        if (cipher != null) {
            if (result == null) {
                try {
                    // doFinal returns the final plaintext block and puts the cipher back to its
                    // initialized state.
                    byte[] tail = cipher.doFinal();
                    result = new byte[buffer.size() + tail.length];
                    // For example, 0 buffered bytes and a 51-byte tail give a 51-byte result, with
                    // the tail copied at offset 0.
                    for (int i = 0; i < buffer.size(); i++) {
                        result[i] = buffer.get(i);
                    }
                    System.arraycopy(tail, 0, result, buffer.size(), tail.length);
                    return result;
                } catch (BadPaddingException e) {
                    e.printStackTrace();
                } catch (IllegalBlockSizeException e) {
                    e.printStackTrace();
                }
                // On a padding or block-size error, result stays null.
                return null;
            }
            return result;
        }
        return null;
    }
}

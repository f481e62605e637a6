/*
 * Checks that each digest or verifier FirmwareUtils.createParser builds for an Algorithm accepts
 * the result SignedFiles computes from DATA and refuses it once reset and fed OTHER, which differs
 * from DATA in one character. The RSA cases sign with, or encrypt under, the key pair in
 * SignedFiles.KEY, and the decryptor is checked to return the plain bytes and to give null for a
 * damaged block.
 */
package app.crypto.verify;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.crypto.verify.Digest.Algorithm;
import app.firmware.SignedFiles;
import app.rfid.firmware.FirmwareUtils;

import java.util.Base64;

import javax.crypto.Cipher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DigestTest {
    static final byte[] DATA = "firmware data".getBytes(), OTHER = "firmware date".getBytes();
    static {
        // Reading SignedFiles.KEY here makes SignedFiles initialize when this class loads, before
        // the first test.
        SignedFiles.KEY.getPublic();
    }

    /**
     * The digest must take DATA (update returns true) and match expected. It must then refuse the
     * same expected value for OTHER, which shows that matches depends on the input.
     */
    private static void assertMatchesOnly(Algorithm algorithm, byte[] expected) {
        Digest digest = FirmwareUtils.createParser(algorithm);
        assertTrue(digest.update(DATA));
        assertTrue(algorithm.name(), digest.matches(expected));
        // Without reset the second check would hash DATA followed by OTHER, not OTHER alone.
        digest.reset();
        digest.update(OTHER);
        assertFalse(algorithm.name(), digest.matches(expected));
    }

    @Test
    public void eachDigestMatchesItsOwnResultOnly() throws Exception {
        assertMatchesOnly(Algorithm.SHA1, SignedFiles.digest("SHA-1", DATA));
        assertMatchesOnly(Algorithm.SHA256, SignedFiles.digest("SHA-256", DATA));
        // HON_SHA1 and PROTOCOL_2_0 are held to the same SHA-1 hexChain result, and HON_SHA256 and
        // PROTOCOL_2_1 to the same SHA-256 one.
        assertMatchesOnly(Algorithm.HON_SHA1, SignedFiles.hexChain("SHA-1", DATA));
        assertMatchesOnly(Algorithm.PROTOCOL_2_0, SignedFiles.hexChain("SHA-1", DATA));
        assertMatchesOnly(Algorithm.HON_SHA256, SignedFiles.hexChain("SHA-256", DATA));
        assertMatchesOnly(Algorithm.PROTOCOL_2_1, SignedFiles.hexChain("SHA-256", DATA));
        // DUMMY builds a parser whose update refuses the data, while AES128 builds no parser at
        // all.
        assertFalse(FirmwareUtils.createParser(Algorithm.DUMMY).update(DATA));
        assertNull(FirmwareUtils.createParser(Algorithm.AES128));
    }

    @Test
    public void rsaVerifiersAcceptTheirSignatureOnly() throws Exception {
        assertMatchesOnly(Algorithm.HON_IH45, SignedFiles.rsaSign(SignedFiles.PREFIX_E, DATA));
        assertMatchesOnly(Algorithm.HON_IH40, SignedFiles.rsaSign(SignedFiles.PREFIX_F, DATA));

        Digest verifier = FirmwareUtils.createParser(Algorithm.HON_IH45);
        verifier.update(DATA);
        // A valid signature made with PREFIX_F is refused by the HON_IH45 verifier, so the prefix
        // is part of what it checks.
        assertFalse(verifier.matches(SignedFiles.rsaSign(SignedFiles.PREFIX_F, DATA)));
        verifier.reset();
        verifier.update(DATA);
        // A 256-byte signature of zeros, never produced by signing, is refused too.
        assertFalse(verifier.matches(new byte[256]));
    }

    @Test
    public void rsaDecryptorReturnsWhatThePrivateKeyEncrypted() throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, SignedFiles.KEY.getPrivate());
        byte[] block = cipher.doFinal(DATA);

        Digest rsa = FirmwareUtils.createParser(Algorithm.RSA);
        // Before a key is given, update refuses the block.
        assertFalse(rsa.update(block));
        // The key is passed under the name PrivateKey, but its value is the Base64 of the public
        // key's encoding. With it the block that the private key encrypted decrypts back to DATA.
        rsa.putKey("PrivateKey", Base64.getEncoder().encodeToString(SignedFiles.KEY.getPublic().getEncoded()));
        assertTrue(rsa.update(block));
        assertArrayEquals(DATA, rsa.digest());
        rsa.reset();
        // Flipping one bit of the ciphertext makes the RSA result fail its PKCS#1 padding check,
        // so digest gives null.
        block[5] ^= 1;
        rsa.update(block);
        assertNull(rsa.digest());
    }
}

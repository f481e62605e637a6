package app.firmware;

import app.crypto.verify.Digest;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HexFormat;

import javax.crypto.Cipher;

/**
 * Test helper: sets the settings the libHonUpgrade stand-in returns (with a key made here) and
 * builds signed firmware files of each kind. Touch it before any digest class is loaded.
 */
public class SignedFiles {
    public static final String SUFFIX = "test-suffix", PREFIX_E = "prefix-e:", PREFIX_F = "prefix-f:";
    public static final byte[] TRAILER = "TEST-TRAILER".getBytes(StandardCharsets.US_ASCII);
    public static final KeyPair KEY;

    static {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KEY = generator.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        String publicKey = Base64.getEncoder().encodeToString(KEY.getPublic().getEncoded());
        System.setProperty("honupgrade.nA", SUFFIX);
        System.setProperty("honupgrade.nB", "0");
        System.setProperty("honupgrade.nE", PREFIX_E);
        System.setProperty("honupgrade.nF", PREFIX_F);
        System.setProperty("honupgrade.nH", new String(TRAILER, StandardCharsets.US_ASCII));
        System.setProperty("honupgrade.a", publicKey);
        System.setProperty("honupgrade.b", publicKey);
    }

    public static byte[] digest(String algorithm, byte[]... parts) throws Exception {
        MessageDigest md = MessageDigest.getInstance(algorithm);
        for (byte[] part : parts) md.update(part);
        return md.digest();
    }

    /** The digest re-hashed over its upper-case hex and the suffix while it starts with "0". */
    public static byte[] hexChain(String algorithm, byte[] data) throws Exception {
        byte[] d = digest(algorithm, data);
        do {
            d = digest(algorithm, (HexFormat.of().withUpperCase().formatHex(d) + SUFFIX).getBytes());
        } while (d[0] == '0');
        return d;
    }

    /** PKCS#1 block of prefix + SHA-256(data), made with the private key. */
    public static byte[] rsaSign(String prefix, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, KEY.getPrivate());
        return cipher.doFinal(concat(prefix.getBytes(), digest("SHA-256", data)));
    }

    public static byte[] concat(byte[]... parts) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] part : parts) out.write(part);
        return out.toByteArray();
    }

    /**
     * "HonRFID" container, RSA-signed header (HON_IH45), one SHA-256 leaf node per type with its
     * data; types and data alternate in the arguments.
     */
    public static byte[] container(Object... leaves) throws Exception {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(body);
        ByteArrayOutputStream signed = new ByteArrayOutputStream();
        DataOutputStream head = new DataOutputStream(signed);
        head.write("HonRFID".getBytes());
        head.writeInt(0x30000);
        head.writeLong(leaves.length / 2);
        for (int i = 0; i < leaves.length; i += 2) {
            byte[] data = (byte[]) leaves[i + 1];
            ByteArrayOutputStream node = new ByteArrayOutputStream();
            DataOutputStream n = new DataOutputStream(node);
            n.writeInt(((ItemType) leaves[i]).ordinal());
            n.writeLong(0);
            n.writeLong(data.length);
            n.write(data);
            byte[] sign = digest("SHA-256", node.toByteArray());
            byte[] bytes = node.toByteArray();
            out.write(bytes, 0, 4);
            out.write(Digest.Algorithm.SHA256.ordinal());
            out.write(bytes, 4, bytes.length - 4);
            out.writeLong(sign.length);
            out.write(sign);
            head.write(sign);
        }
        byte[] headerSign = rsaSign(PREFIX_E, signed.toByteArray());
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        DataOutputStream f = new DataOutputStream(file);
        f.write("HonRFID".getBytes());
        f.write(Digest.Algorithm.HON_IH45.ordinal());
        f.writeInt(0x30000);
        f.writeLong(leaves.length / 2);
        f.write(body.toByteArray());
        f.writeLong(headerSign.length);
        f.write(headerSign);
        return file.toByteArray();
    }

    /** Module header, then the image: sent whole by a Bluetooth sled's module update. */
    public static byte[] silionFota(byte[] image) throws Exception {
        return concat("silion_slr_module_fw".getBytes(), image);
    }

    /** Hex of the chained SHA-1 of the image, then the image. */
    public static byte[] silionSerial(byte[] image) throws Exception {
        return concat(HexFormat.of().formatHex(hexChain("SHA-1", image)).getBytes(), image);
    }

    /** "MOCF" image, trailer, RSA block over the image (HON_IH40 prefix). */
    public static byte[] usbImage(byte[] image) throws Exception {
        byte[] data = concat("MOCF".getBytes(), image);
        return concat(data, TRAILER, rsaSign(PREFIX_F, data));
    }

    /** Hex of the image's chained SHA-1, the image, trailer, RSA block over both (HON_IH45 prefix). */
    public static byte[] bleImage(byte[] image) throws Exception {
        byte[] data = concat(HexFormat.of().withUpperCase().formatHex(hexChain("SHA-1", image)).getBytes(), image);
        return concat(data, TRAILER, rsaSign(PREFIX_E, data));
    }
}

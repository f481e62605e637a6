/*
 * Reads a signed, tree-shaped firmware container from a ByteArrayInput into a FirmwareSpec.
 * readHeader checks the label, picks a digest algorithm, reads the mode and segment count, and
 * calls readNode for each top-level segment. readNode reads a typed node that holds either child
 * nodes or a raw payload, feeds what it reads into its own digest, and checks that digest through
 * verifyData, which also passes the signature to the enclosing digest. parseAll runs this pass,
 * then decodes property segments, kept only as byte ranges, into maps.
 */
package app.firmware;

import com.honeywell.rfidservice.utils.ByteUtils;

import java.io.IOException;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.rfid.firmware.FirmwareUtils;
import app.crypto.verify.Digest;

/**
 * <p>固件解析器</p>
 */
public class FirmwareParser {
    /**
     * Numeric ids used by "_d_" keys in property JSON. BEGIN and END bound the range and never
     * yield a key.
     */
    public enum HeaderKey {
        BEGIN(0, "<error-key>"),
        PROTOCOL_VERSION(1, "protocol-version"),
        PROTOCOL_VERSION_NUM(2, "protocol-version-num"),
        END(3, "<error-key>");

        public final int id;
        public final String key;

        HeaderKey(int id, String key) {
            this.id = id;
            this.key = key;
        }
    }

    public final ByteArrayInput input;
    public final FirmwareSpec image;

    public FirmwareParser(ByteArrayInput input, FirmwareSpec image) {
        this.input = input;
        this.image = image;
    }

    /**
     * Searches the top-level segments in order, each one depth-first, and returns the first node
     * of the given type, or null.
     */
    public final FirmwareSegment findNode(FirmwareSpec spec, ItemType type) {
        for (FirmwareSegment node : spec.segments) {
            FirmwareSegment found = findNodeIn(node, type);
            if (found != null) return found;
        }
        return null;
    }

    public final FirmwareSegment findNodeIn(FirmwareSegment node, ItemType type) {
        if (node.type == type) {
            return node;
        }
        for (FirmwareSegment child : node.children) {
            FirmwareSegment found = findNodeIn(child, type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A PROPERTIES_X node's JSON is merged into the properties of the first FIRMWARE_X node found
     * anywhere in the spec; other types pass through unchanged. The walk then recurses into
     * children, so nested property nodes are applied as well.
     */
    public final void applyNode(FirmwareSpec spec, FirmwareSegment node) throws IOException {
        ItemType type = null;
        FirmwareSegment props = null;
        switch (node.type) {
            case PROPERTIES_E710_SOFTWARE:
                type = ItemType.FIRMWARE_E710_SOFTWARE;
                props = findNode(spec, type);
                break;
            case PROPERTIES_E710_BASEBAND:
                type = ItemType.FIRMWARE_E710_BASEBAND;
                props = findNode(spec, type);
                break;
            case PROPERTIES_SILION_IH25_FOTA:
                type = ItemType.FIRMWARE_SILION_IH25_FOTA;
                props = findNode(spec, type);
                break;
            case PROPERTIES_SILION_SERIAL:
                type = ItemType.FIRMWARE_SILION_SERIAL;
                props = findNode(spec, type);
                break;
            default:
                break;
        }
        if (props != null) {
            readProperties(node, props.properties);
        }
        if (node.children.size() > 0) {
            for (FirmwareSegment child : node.children) {
                applyNode(spec, child);
            }
        }
    }

    /**
     * parent is the digest being checked. local, when non-null, is the enclosing digest that
     * receives the signature bytes, which chains each child's signature into its parent's digest.
     * From mode 0x30000 up, the signature carries an 8-byte big-endian length that must fit in the
     * remaining data. Below that no length is stored, and only SAME-order digests can pass. Any
     * short read, length mismatch or failed comparison returns false.
     */
    public final boolean verifyData(Digest parent, Digest local) throws IOException {
        if (this.image.mode >= 0x30000) {
            long mark = this.input.readLong(true, null);
            if (mark < 0L || mark > this.input.available()) {
                return false;
            }
            int signLength = (int) mark;
            // For SAME order, the stored bytes must equal the computed digest exactly, and their
            // length must equal digestLength. Otherwise the stored signLength bytes are handed to
            // matches.
            if (Digest.ByteOrder.SAME == parent.getOrder()) {
                byte[] parentSign = parent.digest();
                int selfSignLength = parent.digestLength();
                if (parentSign != null && selfSignLength > 0 && signLength == selfSignLength) {
                    byte[] selfSign = new byte[selfSignLength];
                    int n = this.input.read(selfSign, 0, selfSignLength);
                    if (selfSignLength == n) {
                        if (Arrays.equals(parentSign, selfSign)) {
                            boolean flag = true;
                            if (local != null) {
                                flag = local.update(parentSign, 0, selfSignLength);
                            }
                            return flag;
                        }
                    }
                }
            } else {
                byte[] selfSign = new byte[signLength];
                int n = this.input.read(selfSign, 0, signLength);
                if (selfSign.length == n) {
                    if (parent.matches(selfSign)) {
                        boolean flag = true;
                        if (local != null) {
                            flag = local.update(selfSign, 0, n);
                        }
                        return flag;
                    }
                }
            }
        } else {
            if (Digest.ByteOrder.SAME == parent.getOrder()) {
                byte[] parentSign = parent.digest();
                int selfSignLength = parent.digestLength();
                if (parentSign != null && selfSignLength > 0) {
                    byte[] selfSign = new byte[selfSignLength];
                    int n = this.input.read(selfSign, 0, selfSignLength);
                    if (selfSignLength == n) {
                        if (Arrays.equals(parentSign, selfSign)) {
                            boolean flag = true;
                            if (local != null) {
                                flag = local.update(parentSign, 0, selfSignLength);
                            }
                            return flag;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * The header pass starts at the current cursor, which reset restores afterwards, because
     * readProperties seeks to absolute offsets recorded during that pass. On failure, the partly
     * built segment list is cleared.
     */
    public boolean parseAll() throws IOException {
        this.input.mark(0);
        if (!readHeader()) {
            this.image.segments.clear();
            this.input.reset();
            return false;
        }
        this.input.reset();
        FirmwareSpec spec = this.image;
        Iterator<FirmwareSegment> it = this.image.segments.iterator();
        while (it.hasNext()) {
            // Top-level PROPERTIES segments fill the spec's own properties and are dropped from
            // the list, but applyNode still walks their children.
            FirmwareSegment segment = it.next();
            if (segment.type == ItemType.PROPERTIES) {
                this.readProperties(segment, this.image.properties);
                it.remove();
            }
            this.applyNode(spec, segment);
        }
        return true;
    }

    /**
     * Layout: the label's bytes, one byte indexing Digest.Algorithm, a big-endian int mode (absent
     * when the label equals one fixed literal, so mode keeps its prior value), a big-endian long
     * segment count, the segments, then the header signature. Label, mode and count feed the
     * header digest, and each segment's verifyData adds that segment's signature.
     */
    public boolean readHeader() throws IOException {
        if (this.image.label.length() <= 0) {
            return false;
        }
        byte[] buffer = new byte[this.image.label.length()];
        int n = this.input.read(buffer);
        if (this.image.label.length() != n) {
            return false;
        }
        if (!this.image.label.equals(new String(buffer))) {
            return false;
        }
        int type = this.input.read();
        Digest.Algorithm algorithm = null;
        Digest.Algorithm[] algorithms = Digest.Algorithm.values();
        if (type >= 0 && type < algorithms.length) {
            algorithm = algorithms[type];
        }
        if (algorithm == null) {
            return false;
        }
        Digest digest = FirmwareUtils.createParser(algorithm);
        if (digest == null) {
            return false;
        }
        if (!digest.update(this.image.label.getBytes())) {
            return false;
        }
        if (!"Honeywell".equals(this.image.label)) {
            this.image.mode = this.input.readInt(true, digest);
        }
        long count = this.input.readLong(true, digest);
        long items = 0L;
        // A node that fails to parse stops the loop, and the shortfall against count makes the
        // header fail.
        while (items < count) {
            FirmwareSegment node = new FirmwareSegment();
            if (!this.readNode(node, digest)) {
                break;
            }
            this.image.segments.add(node);
            ++items;
        }
        if (items < count) {
            return false;
        }
        if (!verifyData(digest, null)) {
            return false;
        }
        return true;
    }

    /**
     * Reads the node's range, which only payload nodes receive, from its absolute offset and
     * leaves the cursor just past it; a short read returns silently. Keys "_u_name" are stored
     * under name, keys "_d_N" under the HeaderKey with id N (e.g. "_d_1" becomes
     * "protocol-version"), and other keys are skipped. A JSON or number error ends the loop but
     * keeps entries already stored.
     */
    public final void readProperties(FirmwareSegment node, Map<String, String> props) throws IOException {
        int length = node.range.length;
        byte[] buffer = new byte[length];
        this.input.setPosition(node.range.start);
        int n = this.input.read(buffer);
        if (length != n) {
            return;
        }
        String text = new String(buffer);
        try {
            JSONObject json = new JSONObject(text);
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String key = it.next();
                String actualKey = null;
                if (key.startsWith("_u_")) {
                    actualKey = key.substring(3);
                } else if (key.startsWith("_d_")) {
                    int id = Integer.parseInt(key.substring(3));
                    for (HeaderKey e : HeaderKey.values()) {
                        if (e.id == id) {
                            if (e != HeaderKey.BEGIN && e != HeaderKey.END) {
                                actualKey = e.key;
                            }
                            break;
                        }
                    }
                }
                if (actualKey != null) {
                    props.put(actualKey, json.getString(key));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    /**
     * Layout: a big-endian int indexing ItemType, one byte indexing Digest.Algorithm, a big-endian
     * long child count, then either that many child nodes or a big-endian long length followed by
     * that many payload bytes, and finally the node's signature. The type int is fed to the digest
     * separately because the digest cannot exist until the algorithm byte is read. The algorithm
     * byte itself is never digested.
     */
    public final boolean readNode(FirmwareSegment node, Digest parent) throws IOException {
        int t = this.input.readInt(true, null);
        ItemType type = null;
        ItemType[] types = ItemType.values();
        if (t >= 0 && t < types.length) {
            type = types[t];
        }
        node.type = type;
        if (node.type == null) {
            return false;
        }
        int at = this.input.read();
        Digest.Algorithm algorithm = null;
        Digest.Algorithm[] algorithms = Digest.Algorithm.values();
        if (at >= 0 && at < algorithms.length) {
            algorithm = algorithms[at];
        }
        if (algorithm == null) {
            return false;
        }
        node.digester = FirmwareUtils.createParser(algorithm);
        if (node.digester == null) {
            return false;
        }
        if (!node.digester.update(ByteUtils.int2byte(t, true))) {
            return false;
        }
        long children = this.input.readLong(true, node.digester);
        // A count of 0 or less marks a leaf that carries a payload instead of children.
        if (children > 0L) {
            long child = 0L;
            while (child < children) {
                FirmwareSegment sub = new FirmwareSegment();
                if (!this.readNode(sub, node.digester)) {
                    break;
                }
                node.children.add(sub);
                ++child;
            }
            if (child < children) {
                return false;
            }
        } else {
            long length = this.input.readLong(true, node.digester);
            if (length < 0L) {
                return false;
            }
            int offset = this.input.getPosition();
            // The payload is streamed through the digest in chunks of at most 2048 bytes, and only
            // its offset and length are kept, as node.range. Example: a length of 5000 reads 2048,
            // 2048, then 904 bytes.
            byte[] buffer = new byte[2048];
            long remain = length;
            while (remain > 0L) {
                int n = remain > 2048 ? 2048 : (int) remain;
                if (n != this.input.read(buffer, 0, n)) {
                    break;
                }
                if (!node.digester.update(buffer, 0, n)) {
                    break;
                }
                remain -= n;
            }
            if (remain > 0L) {
                return false;
            }
            node.range = new FirmwareRange(offset, (int) length);
        }
        // The parent digest receives this node's signature, so the parent's own check also covers
        // each child.
        if (!verifyData(node.digester, parent)) {
            return false;
        }
        return true;
    }
}

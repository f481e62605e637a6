/*
 * Tracks firmware files opened by content Uri as numbered sessions and reports what each one
 * contains. open creates a session holding a stream and a detector under a new id. parse runs
 * detection on it, walks the selected spec's segment trees and records the device types it finds.
 * getStatus, getDeviceTypes and getImageInfo read those results, and closeSession closes the
 * stream and forgets the id. Session methods lock the manager, getInstance and release share one
 * reference-counted instance, and static helpers split and compare version strings.
 */
package app.firmware;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.rfid.device.log.ElementFormatter;
import app.rfid.firmware.FirmwareUtils;

public class FirmwareManager {
    /// 固件检测结果
    public enum ExtractStatus {
        /// 未开始
        NONE,
        /// 检测成功
        SUCCESS,
        /// 无效固件
        INVALID_FIRMWARE,
        /// 空固件
        EMPTY_FIRMWARE,
        /// 检测器未找到
        EXTRACTOR_NOT_FOUND,
        /// 不支持检测的固件
        NOT_SUPPORT;
    }

    /// 设备类型
    public enum DeviceType {
        IH25_BLUETOOTH,
        IH45_BLUETOOTH,
        IH45_USB,
        HON_RFID,
        SILION_RFID;
    }

    /**
     * Per-session data. status starts at NONE and is set by parse, devices collects the types
     * parse finds, and opened records whether the stream still needs closing.
     */
    public static class ExtractorState {
        public ExtractStatus status;
        public FirmwareDetector reader;
        public InputStream stream;
        public final List<DeviceType> devices;
        public boolean opened;

        public ExtractorState() {
            this.status = ExtractStatus.NONE;
            this.devices = new ArrayList<>();
            this.opened = false;
        }
    }

    public final Context context;
    public final Map<Integer, ExtractorState> sessions;
    /**
     * Static, so ids keep rising across instances and are never reused. The first id handed out is
     * 1, and -1 signals failure.
     */
    public static int lastId;

    public interface Visitor {
        void visit(FirmwareSegment node);
    }

    /**
     * Returns -1 without a context or when the resolver cannot open the Uri. The session is stored
     * only after both the stream and the detector exist.
     */
    public synchronized int open(Uri uri) {
        if (this.context == null) {
            return -1;
        }
        try {
            ExtractorState state = new ExtractorState();
            ContentResolver resolver = this.context.getContentResolver();
            state.stream = resolver.openInputStream(uri);
            state.opened = true;
            state.reader = new FirmwareDetector(state.stream);
            this.sessions.put(++lastId, state);
            return lastId;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public FirmwareModel getImageInfo(int id) {
        synchronized (this) {
            ExtractorState state = this.sessions.get(id);
            if (state != null) {
                // Returns null for an unknown id, or before detection has chosen a spec.
                if (state.reader.selectedSpec != null) {
                    return new FirmwareModel(state.reader.selectedSpec);
                }
            }
            return null;
        }
    }

    /**
     * Call this after open with the same id. It returns -1 for an unknown id, for a failed
     * detection (status INVALID_FIRMWARE) or on an IOException. Otherwise status becomes SUCCESS
     * and 0 is returned, and the status changes to EMPTY_FIRMWARE when no mapped firmware segment
     * is found.
     */
    public synchronized int parse(int id) {
        ExtractorState state = this.sessions.get(id);
        if (state == null) {
            return -1;
        }
        try {
            boolean flag = state.reader.detect();
            int ret = -1;
            if (flag) {
                ret = 0;
            }
            if (ret != 0) {
                state.status = ExtractStatus.INVALID_FIRMWARE;
                return ret;
            }
            state.status = ExtractStatus.SUCCESS;
            // parse result
            FirmwareSpec firmware = state.reader.selectedSpec;
            if (firmware == null) {
                return ret;
            }
            // Each top-level segment is visited, then its children depth-first through visitTree,
            // so every node in every tree reaches the visitor. Types with no mapping are skipped.
            // Because devices is a list, a type seen twice, or a second parse call, adds entries
            // again.
            for (FirmwareSegment root : firmware.segments) {
                Visitor visitor = node -> {
                    switch (node.type) {
                        case FIRMWARE_IH45_BLE:
                            state.devices.add(DeviceType.IH45_BLUETOOTH);
                            break;
                        case FIRMWARE_IH45_USB:
                            state.devices.add(DeviceType.IH45_USB);
                            break;
                        case FIRMWARE_E710_SOFTWARE:
                        case FIRMWARE_E710_BASEBAND:
                            state.devices.add(DeviceType.HON_RFID);
                            break;
                        case FIRMWARE_SILION_IH25_FOTA:
                            state.devices.add(DeviceType.IH25_BLUETOOTH);
                        case FIRMWARE_SILION_SERIAL:
                            state.devices.add(DeviceType.SILION_RFID);
                            break;
                        default:
                            break;
                    }
                };
                visitor.visit(root);
                for (FirmwareSegment child : root.children) {
                    visitTree(child, visitor);
                }
            }
            if (state.devices.size() > 0) {
                ret = 0;
            } else {
                state.status = ExtractStatus.EMPTY_FIRMWARE;
            }
            return ret;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public static class VersionPart {
        public enum CharKind {
            ALPHA,
            NUMBER,
            OTHER;

            /**
             * Only ASCII letters and digits count as ALPHA or NUMBER. Dots, dashes, spaces and
             * non-ASCII characters are all OTHER.
             */
            public static CharKind kindOf(char c) {
                if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                    return CharKind.ALPHA;
                }
                if (c >= '0' && c <= '9') {
                    return CharKind.NUMBER;
                }
                return CharKind.OTHER;
            }
        }
        public CharKind kind;
        public String text;
    }

    /**
     * 比较两个版本是否一致
     *
     * @param v1 参数一版本
     * @param v2 参数二版本
     * @param allowEmpty 是否允许版本为null
     * @return 相同返回0，v1比v2版本高返回正数，v2比v1版本高返回负数
     */
    public static int compareVersionStrings(String v1, String v2, boolean allowEmpty) {
        // With allowEmpty, a null version ranks below any string and two nulls are equal. Without
        // it, either null throws.
        if (allowEmpty) {
            if (v1 == null && v2 == null) return 0;
            if (v1 == null) return -1;
            if (v2 == null) return 1;
        } else {
            if (v1 == null || v2 == null) {
                throw new RuntimeException("Empty version");
            }
        }
        VersionPart[] parts1 = splitVersion(v1);
        VersionPart[] parts2 = splitVersion(v2);
        // compareVersions needs the longer list first, so the shorter one goes second and the sign
        // is flipped. Example: "1.2" (3 parts) against "1.2.1" (5 parts) matches on the first
        // three, the longer side wins with 1, and the flip gives -1.
        if (parts1.length < parts2.length) {
            return -compareVersions(parts2, parts1);
        }
        return compareVersions(parts1, parts2);
    }

    /**
     * Requires parts1.length >= parts2.length. Parts at the same index must share a kind, or a
     * RuntimeException is thrown (e.g. "1a" against "1.0"). Parts are then compared in order and
     * the first difference decides. If all shared parts match, any extra parts in parts1 make it
     * greater.
     */
    public static int compareVersions(VersionPart[] parts1, VersionPart[] parts2) {
        for (int i = 0; i < parts2.length; ++i) {
            if (parts1[i].kind != parts2[i].kind) {
                ElementFormatter<VersionPart> formatter = p -> p.text;
                throw new RuntimeException("Different format of versions: "
                        + FirmwareUtils.join(parts1, "", formatter)
                        + " "
                        + FirmwareUtils.join(parts2, "", formatter));
            }
        }
        for (int i = 0; i < parts2.length; ++i) {
            switch (parts1[i].kind) {
                case ALPHA: {
                    // Letter runs are case-swapped first. The longer string is passed first and
                    // the sign flipped, the same convention used for whole lists.
                    String ss1 = FirmwareUtils.swapCase(parts1[i].text);
                    String ss2 = FirmwareUtils.swapCase(parts2[i].text);
                    int cc;
                    if (ss1.length() < ss2.length()) {
                        cc = -FirmwareUtils.compareStrings(ss2, ss1);
                    } else {
                        cc = FirmwareUtils.compareStrings(ss1, ss2);
                    }
                    if (cc != 0) {
                        return cc;
                    }
                }
                break;
                case NUMBER: {
                    // Digit runs compare by value, so "10" beats "9" (returning 1) and "007"
                    // equals "7". A run too large for an int throws NumberFormatException.
                    int cc = Integer.parseInt(parts1[i].text);
                    int cc2 = Integer.parseInt(parts2[i].text);
                    if (cc != cc2) {
                        return cc - cc2;
                    }
                }
                break;
                case OTHER: {
                    String ss1 = parts1[i].text;
                    String ss2 = parts2[i].text;
                    int cc;
                    if (ss1.length() < ss2.length()) {
                        cc = -FirmwareUtils.compareStrings(ss2, ss1);
                    } else {
                        cc = FirmwareUtils.compareStrings(ss1, ss2);
                    }
                    if (cc != 0) {
                        return cc;
                    }
                }
                break;
                default: {
                    ElementFormatter<VersionPart> formatter = p -> p.text;
                    throw new RuntimeException("Unknown type of versions: "
                            + FirmwareUtils.join(parts1, "", formatter)
                            + " "
                            + FirmwareUtils.join(parts2, "", formatter));
                }
            }
        }
        return parts1.length > parts2.length ? 1 : 0;
    }

    /**
     * Breaks the string into maximal runs of one character kind, closing a run whenever the kind
     * changes. Example: "v1.10-rc2" gives v, 1, ., 10, -, rc, 2. An empty string yields an empty
     * array, and null throws.
     */
    public static VersionPart[] splitVersion(String v) {
        StringBuilder builder = new StringBuilder();
        VersionPart part;
        List<VersionPart> result = new ArrayList<>();
        VersionPart.CharKind prev = null;
        for (char c : v.toCharArray()) {
            if (prev != null) {
                if (VersionPart.CharKind.kindOf(c) != prev) {
                    part = new VersionPart();
                    part.kind = prev;
                    part.text = builder.toString();
                    result.add(part);
                    builder.setLength(0);
                }
            }
            builder.append(c);
            prev = VersionPart.CharKind.kindOf(c);
        }
        if (builder.length() > 0) {
            part = new VersionPart();
            part.kind = prev;
            part.text = builder.toString();
            result.add(part);
        }
        return result.toArray(new VersionPart[0]);
    }

    /**
     * Shared singleton slot, plus the number of getInstance calls not yet matched by release.
     */
    public static class InstanceHolder {
        public static int refCount;
        public static FirmwareManager instance;
    }

    /**
     * The application context is stored rather than the caller's, so a short-lived context passed
     * in is not retained. Later calls ignore their argument and only raise the count.
     */
    public static FirmwareManager getInstance(Context context) {
        synchronized (InstanceHolder.class) {
            if (null == InstanceHolder.instance) {
                InstanceHolder.instance = new FirmwareManager(context.getApplicationContext());
                InstanceHolder.refCount = 1;
            } else {
                ++InstanceHolder.refCount;
            }
            return InstanceHolder.instance;
        }
    }

    public void release() {
        synchronized (InstanceHolder.class) {
            // When the count reaches zero the slot is cleared, so the next getInstance builds a
            // new manager. Extra releases leave the count at 0. Sessions of the dropped manager
            // are not closed here.
            if (--InstanceHolder.refCount <= 0) {
                InstanceHolder.instance = null;
                InstanceHolder.refCount = 0;
            }
        }
    }

    public FirmwareManager(Context context) {
        this.context = context;
        this.sessions = new HashMap<>();
    }

    /**
     * Pre-order depth-first walk: each node is visited before its children, which follow in list
     * order.
     */
    public final void visitTree(FirmwareSegment node, Visitor visitor) {
        visitor.visit(node);
        for (FirmwareSegment child : node.children) {
            visitTree(child, visitor);
        }
    }

    public synchronized ExtractStatus getStatus(int id) {
        ExtractorState state = this.sessions.get(id);
        if (state == null) {
            return ExtractStatus.EXTRACTOR_NOT_FOUND;
        }
        return state.status;
    }

    public synchronized DeviceType[] getDeviceTypes(int id) {
        ExtractorState state = this.sessions.get(id);
        if (state == null) {
            return new DeviceType[0];
        }
        return state.devices.toArray(new DeviceType[0]);
    }

    /**
     * Always returns 0, even for an unknown id. The session is removed even if closing the stream
     * throws; in that case opened stays true, but the state can no longer be reached.
     */
    public synchronized int closeSession(int id) {
        ExtractorState state = this.sessions.get(id);
        if (state != null) {
            if (state.opened && state.stream != null) {
                try {
                    state.stream.close();
                    state.opened = false;
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            state.stream = null;
            state.reader = null;
            this.sessions.remove(id);
        }
        return 0;
    }
}

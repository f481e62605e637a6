/*
 * Summarises a parsed FirmwareSpec. The constructor scans its top-level segments to choose a
 * ReaderChipFamily, copies each segment into a FirmwareTreeNode tree, and then copies the spec's
 * properties. Segments are scanned in order and each matching one overwrites family, so the last
 * match decides.
 */
package app.firmware;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirmwareModel {

    public FirmwareModel(FirmwareSpec sp) {

        for (FirmwareSegment s : sp.segments) {
            switch (s.type) {
                case FIRMWARE:
                    // A container segment defaults to E710, then updateFamily lets a typed
                    // descendant replace it. For example, a FIRMWARE segment holding a
                    // FIRMWARE_IH45_USB child ends as IH45.
                    family = ReaderChipFamily.E710;
                    updateFamily(s);
                    break;
                case FIRMWARE_E710_SOFTWARE:
                case FIRMWARE_E710_BASEBAND:
                    family = ReaderChipFamily.E710; // e710 RFID
                    break;

                case FIRMWARE_SILION_SERIAL:
                case FIRMWARE_SILION_IH25_FOTA:
                    family = ReaderChipFamily.Silion;
                    break;
                case FIRMWARE_IH45_BLE:
                case FIRMWARE_IH45_USB:
                    family = ReaderChipFamily.IH45;
                    break;
                default:
                    break;
            }
        }
        buildChildren(sp.segments, nodes);
        this.properties.putAll(sp.properties);
    }

    /**
     * Recursive walk. FIRMWARE segments descend into their children, the listed leaf types set
     * family, and any other type leaves it unchanged.
     */
    public final void updateFamily(FirmwareSegment s) {

        switch (s.type) {
            case FIRMWARE_E710_SOFTWARE:
            case FIRMWARE_E710_BASEBAND:
                family = ReaderChipFamily.E710;
                break;
            case FIRMWARE:
                for (FirmwareSegment child : s.children) {
                    updateFamily(child);
                }
                break;
            case FIRMWARE_SILION_SERIAL:
            case FIRMWARE_SILION_IH25_FOTA:
                family = ReaderChipFamily.Silion;
                break;
            case FIRMWARE_IH45_BLE:
            case FIRMWARE_IH45_USB:
                family = ReaderChipFamily.IH45;
                break;
            default:
        }
    }

    /**
     * Stays Unknown when no segment, at any depth, has a recognised type.
     */
    public ReaderChipFamily family = ReaderChipFamily.Unknown;

    public final void buildChildren(List<FirmwareSegment> children, List<FirmwareTreeNode> nodes) {
        for (FirmwareSegment child : children) {
            nodes.add(new FirmwareTreeNode(child));
        }
    }

    /**
     * Field initializers run before the constructor body, so these collections already exist when
     * the constructor fills them.
     */
    public final List<FirmwareTreeNode> nodes = new ArrayList<>();
    public final Map<String, String> properties = new HashMap<>();
}

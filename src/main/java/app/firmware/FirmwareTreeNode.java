/*
 * Copies a FirmwareSegment tree into FirmwareTreeNode objects. Each constructor takes the
 * segment's type, range and properties, then buildChildren builds one node per child, recursing
 * until the whole subtree is copied.
 */
package app.firmware;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirmwareTreeNode {

    public final ItemType type;
    public final int offset;
    public final int length;
    public final Map<String, String> properties = new HashMap<>();

    public final List<FirmwareTreeNode> children = new ArrayList<>();


    public FirmwareTreeNode(FirmwareSegment sec) {
        this.type = sec.type;
        // A segment with no range gets offset 0 and length 0.
        this.offset = sec.range != null ? sec.range.start : 0;
        this.length = sec.range != null ? sec.range.length : 0;
        this.properties.putAll(sec.properties);
        buildChildren(sec.children, this.children);
    }

    public final void buildChildren(List<FirmwareSegment> children, List<FirmwareTreeNode> nodes) {
        for (FirmwareSegment child : children) {
            nodes.add(new FirmwareTreeNode(child));
        }
    }
}

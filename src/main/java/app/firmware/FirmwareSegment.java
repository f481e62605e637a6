/*
 * One typed part of a firmware image: its byte range, string properties and nested child segments,
 * which FirmwareModel and FirmwareTreeNode walk recursively.
 */
package app.firmware;

import app.crypto.verify.Digest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirmwareSegment {


    public ItemType type;
    public final List<FirmwareSegment> children = new ArrayList<>();
    public final Map<String, String> properties = new HashMap<>();
    public FirmwareRange range;
    public Digest digester;
}

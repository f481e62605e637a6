/*
 * Holds the label that the detector compares with the stream's leading bytes, and collects the
 * segments and properties that probes add and FirmwareModel reads.
 */
package app.firmware;

import app.crypto.verify.Digest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirmwareSpec {


    public FirmwareSpec(String label, Digest digest) {
        this.label = label;
    }

    public final List<FirmwareSegment> segments = new ArrayList<>();

    public final Map<String, String> properties = new HashMap<>();

    public final String label;

    public int mode = 0;

}

package app.rfid.device.reader;

import app.reader.Region2;
import app.rfid.CommunicationException;
import app.rfid.reader.tag.FrequencyBand;

import com.honeywell.rfidservice.rfid.Region;

import java.util.TreeSet;

/**
 * Hop tables in kHz, from the frequency bands the reader knows. allFreqs lists every known
 * frequency once, in ascending order: the flash bitmap keeps one bit per entry of it.
 */
public class FreqTables {
    public static final int[] allFreqs;

    static {
        TreeSet<Integer> all = new TreeSet<>();
        for (FrequencyBand band : FrequencyBand.values()) {
            for (int f : band.channelFrequencies) {
                all.add(f);
            }
        }
        allFreqs = new int[all.size()];
        int i = 0;
        for (int f : all) {
            allFreqs[i++] = f;
        }
    }

    /**
     * The region's own band, else the band of its regulation (NA, Europe, China, open); empty for a
     * region with neither.
     */
    public static int[] getFreqs(Region region) {
        FrequencyBand band;
        try {
            band = FrequencyBand.fromRegion(region);
        } catch (CommunicationException e) {
            Region2 rf = region == null ? Region2.Unknown : region.rfBand;
            band = rf == Region2.NA ? FrequencyBand.FCC : rf == Region2.Europe3 ? FrequencyBand.ETSI_LOWER
                    : rf == Region2.China ? FrequencyBand.CHINA_MAINLAND : rf == Region2.OPEN ? FrequencyBand.JAPAN : null;
        }
        return band == null ? new int[0] : band.channelFrequencies.clone();
    }

    public static int[] forRegion(Region region) {
        return getFreqs(region);
    }
}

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
    /** Korea's regulation: six channels from 917300 kHz in 600 kHz steps, a band FrequencyBand lacks. */
    static final int[] KOREA = {917300, 917900, 918500, 919100, 919700, 920300};
    public static final int[] allFreqs;

    static {
        TreeSet<Integer> all = new TreeSet<>();
        for (int f : KOREA) {
            all.add(f);
        }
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
     * The region's own band, else the band of its regulation (NA, Europe, China, open) or Korea's
     * table; empty for a region with none of them.
     */
    public static int[] getFreqs(Region region) {
        FrequencyBand band;
        try {
            band = FrequencyBand.fromRegion(region);
        } catch (CommunicationException e) {
            Region2 rf = region == null ? Region2.Unknown : region.rfBand;
            if (rf == Region2.Korea) {
                return KOREA.clone();
            }
            band = rf == Region2.NA ? FrequencyBand.FCC : rf == Region2.Europe3 ? FrequencyBand.ETSI_LOWER
                    : rf == Region2.China ? FrequencyBand.CHINA_MAINLAND : rf == Region2.OPEN ? FrequencyBand.JAPAN : null;
        }
        return band == null ? new int[0] : band.channelFrequencies.clone();
    }

    public static int[] forRegion(Region region) {
        return getFreqs(region);
    }
}

/*
 * Regional frequency bands, each expanded at construction into a flat table of channel frequencies
 * in kHz built from evenly spaced ranges. Static helpers convert bands to and from a numeric band
 * code, the Region enum and RegionV2, and throw CommunicationException for anything unmapped.
 * getAllFrequencies merges the channels of all bands without duplicates.
 */
package app.rfid.reader.tag;

import app.rfid.CommunicationException;
import com.honeywell.rfidservice.rfid.Region;
import com.honeywell.rfidservice.rfid.RegionV2;

import java.util.HashSet;

public enum FrequencyBand {
    /**
     * Arguments are the band code, a display name, then ranges of start kHz, step kHz and channel
     * count; FCC yields 50 channels from 902750 to 902750 + 49 * 500 = 927250 kHz.
     */
    FCC(3, "FCC", new FrequencyRange(902750, 500, 50)),
    ETSI_LOWER(4, "ETSI Lower", new FrequencyRange(865900, 600, 4)),
    CHINA_MAINLAND(0, "China Mainland", new FrequencyRange(920625, 250, 16)),
    BRAZIL(11, "Brazil", new FrequencyRange(902750, 500, 10), new FrequencyRange(915250, 500, 25)),
    JAPAN(5, "Japan", new FrequencyRange(917000, 1200, 4)),
    THAILAND(16, "Thailand", new FrequencyRange(920750, 500, 10));

    public final byte code;
    public final int[] channelFrequencies;
    public final int[] channelIndices;

    public static class FrequencyRange {
        public final int channelCount;
        public final int startKhz;
        public final int stepKhz;

        public FrequencyRange(int i, int i2, int i3) {
            this.startKhz = i;
            this.stepKhz = i2;
            this.channelCount = i3;
        }
    }

    /**
     * Sums the channel counts to size both arrays, then fills them range by range with one running
     * index, so indices stay continuous: BRAZIL gets 35 entries, and index 10 holds 915250 kHz,
     * the first channel of its second range. The name str is not stored.
     */
    FrequencyBand(int i, String str, FrequencyRange... frequencyRangeArr) {
        this.code = (byte) (i & 255);
        int length = 0;
        for (FrequencyRange frequencyRange : frequencyRangeArr) {
            length += frequencyRange.channelCount;
        }
        this.channelFrequencies = new int[length];
        this.channelIndices = new int[length];
        int i2 = 0;
        for (FrequencyRange frequencyRange2 : frequencyRangeArr) {
            for (int i3 = 0; i3 < frequencyRange2.channelCount; i3++) {
                this.channelFrequencies[i2] = frequencyRange2.startKhz + (frequencyRange2.stepKhz * i3);
                this.channelIndices[i2] = i2;
                i2++;
            }
        }
    }

    /**
     * Reverses the code field: 0, 3, 4, 5, 11 and 16 map to their bands, and any other value
     * throws.
     */
    public static FrequencyBand fromCode(int i) throws CommunicationException {
        if (i != 0) {
            if (i != 16) {
                switch (i) {
                    case 3:
                        return FCC;
                    case 4:
                        return ETSI_LOWER;
                    case 5:
                        return JAPAN;
                    case 11:
                        return BRAZIL;
                    default:
                        throw new CommunicationException("Failed to convert int(" + i + ") to readable frequency band");
                }
            }
            return THAILAND;
        }
        return CHINA_MAINLAND;
    }

    /**
     * Maps by the Region constant's ordinal, not its name, so the result follows the declaration
     * order of the library's Region enum; other positions throw.
     */
    public static FrequencyBand fromRegion(Region region) throws CommunicationException {
        switch (region.ordinal()) {
            case 0:
                return CHINA_MAINLAND;
            case 1:
                return FCC;
            case 2:
                return ETSI_LOWER;
            case 6:
                return BRAZIL;
            case 20:
                return THAILAND;
            case 24:
                return JAPAN;
            default:
                throw new CommunicationException("Region " + region + " not support");
        }
    }

    public static RegionV2 toRegionV2(FrequencyBand frequencyBand) throws CommunicationException {
        switch (frequencyBand) {
            case CHINA_MAINLAND:
                return RegionV2.China;
            case ETSI_LOWER:
                return RegionV2.Europe;
            case FCC:
                return RegionV2.NA;
            case JAPAN:
                return RegionV2.Japan;
            case BRAZIL:
                return RegionV2.Brazil;
            case THAILAND:
                return RegionV2.Thailand;
            default:
                throw new CommunicationException("FrequencyBand " + frequencyBand + " not support");
        }
    }

    /**
     * A frequency shared by several bands, such as 902750 kHz in FCC and BRAZIL, appears once. The
     * array follows HashSet iteration order, not sorted order.
     */
    public static int[] getAllFrequencies() {
        HashSet hashSet = new HashSet();
        for (FrequencyBand frequencyBand : values()) {
            for (int i : frequencyBand.channelFrequencies) {
                hashSet.add(Integer.valueOf(i));
            }
        }
        Integer[] numArr = (Integer[]) hashSet.toArray(new Integer[0]);
        int[] iArr = new int[numArr.length];
        for (int i2 = 0; i2 < numArr.length; i2++) {
            iArr[i2] = numArr[i2].intValue();
        }
        return iArr;
    }
}

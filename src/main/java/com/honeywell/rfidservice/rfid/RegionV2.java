/*
 * Extends the region list with a numeric index and extra selectable entries, each entry pointing
 * back to the Region whose band and regulation it uses. EuropeLower and EuropeUpper both point to
 * Region.Europe, and KoreaCustom points to Region.Korea. Converting one of these to a Region and
 * back through from therefore lands on a different entry.
 */
package com.honeywell.rfidservice.rfid;

public enum RegionV2 {
    China(0, "China Mainland", Region.China),
    NA(1, "NA", Region.NA),
    Europe(2, "Europe", Region.Europe),
    Algeria(3, "Algeria", Region.Algeria),
    ANZ(4, "ANZ", Region.ANZ),
    Bangladesh(5, "Bangladesh", Region.Bangladesh),
    Brazil(6, "Brazil", Region.Brazil),
    BruneiDarussalam(7, "Brunei Darussalam", Region.BruneiDarussalam),
    Chile(8, "Chile", Region.Chile),
    HongKong(9, "Hong Kong", Region.HongKong),
    India(10, "India", Region.India),
    Indonesia(11, "Indonesia", Region.Indonesia),
    Israel(12, "Israel", Region.Israel),
    Korea(13, "Korea", Region.Korea),
    Malaysia(14, "Malaysia", Region.Malaysia),
    Peru(15, "Peru", Region.Peru),
    Russian(16, "Russian", Region.Russian),
    Singapore(17, "Singapore", Region.Singapore),
    SouthAfrica(18, "South Africa", Region.SouthAfrica),
    Taiwan(19, "Taiwan", Region.Taiwan),
    Thailand(20, "Thailand", Region.Thailand),
    VenezuelaRB(21, "Venezuela, RB", Region.VenezuelaRB),
    Vietnam(22, "Vietnam", Region.Vietnam),
    Morocco(23, "Morocco", Region.Morocco),
    Japan(24, "Japan", Region.Japan),
    EuropeLower(25, "Europe Lower", Region.Europe),
    EuropeUpper(26, "Europe Upper", Region.Europe),
    KoreaCustom(27, "Korea", Region.Korea),
    Unknown(28, "Unknown", Region.Unknown),
    OPEN(29, "OPEN", Region.OPEN),
    ;

    /**
     * The declared values run from 0 to 29 in declaration order, so index equals ordinal().
     */
    public final int index;
    public final String regionName;
    public final Region region;

    RegionV2(int index, String regionName, Region region) {
        this.index = index;
        this.regionName = regionName;
        this.region = region;
    }

    /**
     * Exact, case-sensitive match on regionName. "Korea" is shared by Korea and KoreaCustom and
     * resolves to Korea because Korea is declared first; an unknown or null name gives Unknown.
     */
    public static RegionV2 get(String name) {
        for (RegionV2 region : RegionV2.values()) {
            if (region.regionName.equals(name))
                return region;
        }
        return RegionV2.Unknown;
    }

    public Region toRegion() {
        return region;
    }
    /**
     * Returns the first entry pointing at the given Region, so Region.Europe yields Europe rather
     * than EuropeLower or EuropeUpper. A null argument yields Unknown.
     */
    public static RegionV2 from(Region region) {
        for (RegionV2 v : RegionV2.values()) {
            if (v.region.equals(region))
                return v;
        }

        return RegionV2.Unknown;
    }

    public static RegionV2[] getAllAvailable() {
        // The array is sized by subtracting the three skipped constants, so 30 - 3 gives 27 slots.
        // The subtracted count must equal the number of skipped cases: one more skipped case
        // leaves a trailing null, and one fewer overflows the array.
        RegionV2[] ret = new RegionV2[RegionV2.values().length - 3];
        int idx = 0;
        for (RegionV2 r : RegionV2.values()) {
            switch (r) {
                case Unknown :
                case OPEN :
                case KoreaCustom :
                    break;
                default:
                    ret[idx++] = r;
                    break;
            }
        }

        return ret;
    }
}

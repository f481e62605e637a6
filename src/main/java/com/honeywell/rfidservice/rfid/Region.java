/*
 * Lists selectable regions, each pairing a display name with an RF band constant and a regulation
 * constant from the reader libraries. Many countries share the NA or Europe3 settings rather than
 * having their own, and Japan uses the OPEN settings. Lookup is by exact display name, and indexOf
 * gives a constant's position in declaration order.
 */
package com.honeywell.rfidservice.rfid;

import app.reader.Region2;
import app.silion.module.api.RegionConfig;

public enum Region {
    China("China", Region2.China, RegionConfig.Regulation.RG_PRC),
    NA("NA", Region2.NA, RegionConfig.Regulation.RG_NA),
    Europe("Europe", Region2.Europe3, RegionConfig.Regulation.RG_EU3),
    Algeria("Algeria", Region2.NA, RegionConfig.Regulation.RG_NA),
    ANZ("ANZ", Region2.NA, RegionConfig.Regulation.RG_NA),
    Bangladesh("Bangladesh", Region2.NA, RegionConfig.Regulation.RG_NA),
    Brazil("Brazil", Region2.NA, RegionConfig.Regulation.RG_NA),
    BruneiDarussalam("Brunei Darussalam", Region2.NA, RegionConfig.Regulation.RG_NA),
    Chile("Chile", Region2.NA, RegionConfig.Regulation.RG_NA),
    HongKong("Hong Kong", Region2.NA, RegionConfig.Regulation.RG_NA),
    India("India", Region2.Europe3, RegionConfig.Regulation.RG_EU3),
    Indonesia("Indonesia", Region2.NA, RegionConfig.Regulation.RG_NA),
    Israel("Israel", Region2.NA, RegionConfig.Regulation.RG_NA),
    Korea("Korea", Region2.Korea, RegionConfig.Regulation.RG_KR),
    Malaysia("Malaysia", Region2.NA, RegionConfig.Regulation.RG_NA),
    Peru("Peru", Region2.NA, RegionConfig.Regulation.RG_NA),
    Russian("Russian", Region2.Europe3, RegionConfig.Regulation.RG_EU3),
    Singapore("Singapore", Region2.NA, RegionConfig.Regulation.RG_NA),
    SouthAfrica("South Africa", Region2.NA, RegionConfig.Regulation.RG_NA),
    Taiwan("Taiwan", Region2.NA, RegionConfig.Regulation.RG_NA),
    Thailand("Thailand", Region2.NA, RegionConfig.Regulation.RG_NA),
    VenezuelaRB("Venezuela, RB", Region2.NA, RegionConfig.Regulation.RG_NA),
    Vietnam("Vietnam", Region2.NA, RegionConfig.Regulation.RG_NA),
    Morocco("Morocco", Region2.Europe3, RegionConfig.Regulation.RG_EU3),
    Japan("Japan", Region2.OPEN, RegionConfig.Regulation.RG_OPEN),
    Unknown("Unknown", Region2.Unknown, RegionConfig.Regulation.RG_NONE),
    OPEN("OPEN", Region2.OPEN, RegionConfig.Regulation.RG_OPEN),
    ;

    /**
     * These fields are public and non-final, so assigning one changes that region's setting for
     * every user of the constant.
     */
    public String displayName;
    public Region2 rfBand;
    public RegionConfig.Regulation regulation;

    Region(String displayName, Region2 rfBand, RegionConfig.Regulation regulation) {
        this.displayName = displayName;
        this.rfBand = rfBand;
        this.regulation = regulation;
    }

    public String getName() {
        return displayName;
    }

    /**
     * Compares display names with case-sensitive equals, so "china" or null yields Unknown.
     * "Venezuela, RB" must be passed with its comma and space exactly.
     */
    public static Region get(String name) {
        for (Region region : Region.values()) {
            if (region.displayName.equals(name))
                return region;
        }
        return Region.Unknown;
    }

    /**
     * Gives the same result as ordinal() for any constant. A null argument matches nothing and
     * yields 0, which is also China's index, so callers cannot tell the two apart.
     */
    public static int indexOf(Region region) {
        for (int i = 0; i < Region.values().length; i++) {
            if(Region.values()[i] == (region))
                return i;
        }
        return 0;
    }
}

package com.honeywell.rfidservice.rfid;

import app.reader.RfBandType;
import app.silion.module.api.RegionConfig;

/**
 * Many regions share one band and regulation; for example, Algeria uses the NA band and India uses
 * Europe3. displayName is the lookup key for get(), so renaming one changes what stored names
 * resolve to.
 */
public enum Region {
    China("China", RfBandType.China, RegionConfig.Regulation.RG_PRC),
    NA("NA", RfBandType.NA, RegionConfig.Regulation.RG_NA),
    Europe("Europe", RfBandType.Europe3, RegionConfig.Regulation.RG_EU3),
    Algeria("Algeria", RfBandType.NA, RegionConfig.Regulation.RG_NA),
    ANZ("ANZ", RfBandType.NA, RegionConfig.Regulation.RG_NA),
    Bangladesh("Bangladesh", RfBandType.NA, RegionConfig.Regulation.RG_NA),
    Brazil("Brazil", RfBandType.NA, RegionConfig.Regulation.RG_NA),
    BruneiDarussalam("Brunei Darussalam", RfBandType.NA, RegionConfig.Regulation.RG_NA),
    Chile("Chile", RfBandType.NA, RegionConfig.Regulation.RG_NA),
    HongKong("Hong Kong", RfBandType.NA, RegionConfig.Regulation.RG_NA),
    India("India", RfBandType.Europe3, RegionConfig.Regulation.RG_EU3),
    Indonesia("Indonesia", RfBandType.NA, RegionConfig.Regulation.RG_NA),
    Israel("Israel", RfBandType.NA, RegionConfig.Regulation.RG_NA),
    Korea("Korea", RfBandType.Korea, RegionConfig.Regulation.RG_KR),
    Malaysia("Malaysia", RfBandType.NA, RegionConfig.Regulation.RG_NA),
    Peru("Peru", RfBandType.NA, RegionConfig.Regulation.RG_NA),
    Russian("Russian", RfBandType.Europe3, RegionConfig.Regulation.RG_EU3),
    Singapore("Singapore", RfBandType.NA, RegionConfig.Regulation.RG_NA),
    SouthAfrica("South Africa", RfBandType.NA, RegionConfig.Regulation.RG_NA),
    Taiwan("Taiwan", RfBandType.NA, RegionConfig.Regulation.RG_NA),
    Thailand("Thailand", RfBandType.NA, RegionConfig.Regulation.RG_NA),
    VenezuelaRB("Venezuela, RB", RfBandType.NA, RegionConfig.Regulation.RG_NA),
    Vietnam("Vietnam", RfBandType.NA, RegionConfig.Regulation.RG_NA),
    Morocco("Morocco", RfBandType.Europe3, RegionConfig.Regulation.RG_EU3),
    Japan("Japan", RfBandType.OPEN, RegionConfig.Regulation.RG_OPEN),
    Unknown("Unknown", RfBandType.Unknown, RegionConfig.Regulation.RG_NONE),
    OPEN("OPEN", RfBandType.OPEN, RegionConfig.Regulation.RG_OPEN),
    ;

    public String displayName;
    public RfBandType rfBand;
    public RegionConfig.Regulation regulation;

    Region(String displayName, RfBandType rfBand, RegionConfig.Regulation regulation) {
        this.displayName = displayName;
        this.rfBand = rfBand;
        this.regulation = regulation;
    }

    public String getName() {
        return displayName;
    }

    /**
     * Exact, case-sensitive match on displayName. A null or unknown name gives Unknown, not null.
     */
    public static Region get(String name) {
        for (Region region : Region.values()) {
            if (region.displayName.equals(name))
                return region;
        }
        return Region.Unknown;
    }

    /**
     * The result is the position in declaration order, so inserting or reordering constants shifts
     * every stored index. A region that is not found (only null here) gives 0, which is also
     * China's index.
     */
    public static int indexOf(Region region) {
        for (int i = 0; i < Region.values().length; i++) {
            if(Region.values()[i] == (region))
                return i;
        }
        return 0;
    }
}

/*
 * Stand-in for the region settings of the Silion module API (not served): the regulations the
 * regions name.
 */
package app.silion.module.api;

public class RegionConfig {
    public enum Regulation {
        RG_NONE, RG_NA, RG_EU3, RG_KR, RG_PRC, RG_OPEN
    }
}

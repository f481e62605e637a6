package app.reader;

public enum Region2 {
    /** North American frequency region. */
    NA,
    /** Chinese frequency region. */
    China,
    /** European frequency region. */
    Europe1,
    Europe2,
    /**
     * RegionSetting.decode maps the device's second region code to this constant.
     */
    Europe3,
    /** Korean frequency region. */
    Korea,
    /** Indian frequency region. */
    IN,
    /** Open frequency region. */
    OPEN,
    China2,
    /** Unknown frequency region. */
    Unknown,
}

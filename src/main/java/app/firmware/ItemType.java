package app.firmware;

/**
 * Files store each constant's ordinal as a 4-byte index. Appending keeps old files readable;
 * reordering does not.
 */
public enum ItemType {
    /// 其他项目
    OTHER,
    /// 信息项目
    INFO,
    /// 固件项目
    FIRMWARE,
    /// E710软件固件
    FIRMWARE_E710_SOFTWARE,
    /// E710基带固件
    FIRMWARE_E710_BASEBAND,
    /// Silion IH25 FOTA固件
    FIRMWARE_SILION_IH25_FOTA,
    /// Silion Serial固件
    FIRMWARE_SILION_SERIAL,
    /// 属性项目
    PROPERTIES,
    /// E710软件固件属性
    PROPERTIES_E710_SOFTWARE,
    /// E710基带固件属性
    PROPERTIES_E710_BASEBAND,
    /// Silion IH25 FOTA固件属性
    PROPERTIES_SILION_IH25_FOTA,
    /// Silion Serial固件属性
    PROPERTIES_SILION_SERIAL,
    /// IH45 BLE固件
    FIRMWARE_IH45_BLE,
    /// IH45 USB固件
    FIRMWARE_IH45_USB;
}

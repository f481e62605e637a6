/*
 * Byte constants used to build reader frames: a head byte, command type bytes and message
 * identifier bytes. Several identifiers share a byte: MID_QUERY_READER_INFO, MID_QUERY_RFID_INFO,
 * MID_SOFT_UPGRADE, MID_EPC_INFO and MID_OPEN_CARRIER are all 0. A byte value alone therefore
 * cannot be mapped back to a single constant.
 */
package app.rfid.reader.tag;

public enum ReaderCommand {
    /**
     * Negative literals are the signed form of bytes at or above 0x80: -91 is 0xA5, and the later
     * -32, -31, -16, -15 and -1 are 0xE0, 0xE1, 0xF0, 0xF1 and 0xFF.
     */
    CMD_HEAD((byte) -91),
    CMD_TYPE_TX_READER((byte) 1),
    CMD_TYPE_RX_READER((byte) 33),
    CMD_TYPE_TX_RFID((byte) 2),
    CMD_TYPE_RX_RFID((byte) 34),
    CMD_TYPE_INIT_RX_RFID((byte) 18),
    MID_QUERY_READER_INFO((byte) 0),
    MID_QUERY_BASEBAND_VER((byte) 1),
    MID_CFG_SERIAL_PARAM((byte) 2),
    MID_QUERY_SERIAL_PARAM((byte) 3),
    MID_REBOOT_READER((byte) 4),
    MID_RESET_READER((byte) 5),
    MID_QUERY_RFID_INFO((byte) 0),
    MID_CFG_READER_POWER((byte) 1),
    MID_QUERY_READER_POWER((byte) 2),
    MID_CFG_READER_RF_FREQ((byte) 3),
    MID_QUERY_READER_RF_FREQ((byte) 4),
    MID_CFG_READER_WORK_FREQ((byte) 5),
    MID_QUERY_READER_WORK_FREQ((byte) 6),
    MID_CFG_READER_ANTE((byte) 7),
    MID_QUERY_READER_ANTE((byte) 8),
    MID_CFG_TAG_UP_PARAM((byte) 9),
    MID_QUERY_TAG_UP_PARAM((byte) 10),
    MID_CFG_EPC_BD_PARAM((byte) 11),
    MID_QUERY_EPC_BD_PARAM((byte) 12),
    MID_CFG_READER_AUTO_IDLE_MODE((byte) 13),
    MID_QUERY_READER_AUTO_IDLE_MODE((byte) 14),
    MID_CFG_FILTER((byte) 15),
    MID_QUERY_FILTER((byte) 16),
    MID_READ_EPC_TAG((byte) 17),
    MID_WRITE_EPC_TAG((byte) 18),
    MID_LOCK_EPC_TAG((byte) 19),
    MID_KILL_EPC_TAG((byte) 20),
    MID_MONZA_QT_OP((byte) 21),
    MID_G2V2_UNTRA_OP((byte) 32),
    MID_QUERY_RFID_TEMP((byte) 48),
    MID_READ_6B_TAG((byte) 64),
    MID_WRITE_6B_TAG((byte) 65),
    MID_LOCK_6B_TAG((byte) 66),
    MID_KILL_6B_TAG((byte) 67),
    MID_READ_GB_TAG((byte) 80),
    MID_WRITE_GB_TAG((byte) 81),
    MID_LOCK_GB_TAG((byte) 82),
    MID_KILL_GB_TAG((byte) 83),
    MID_ERASE_GB_TAG((byte) 84),
    MID_CFG_EPC_EXT_BD_PARAM((byte) -32),
    MID_QUERY_EPC_EXT_BD_PARAM((byte) -31),
    MID_CFG_GB_BD_PARAM((byte) -16),
    MID_QUERY_GB_BD_PARAM((byte) -15),
    MID_STOP((byte) -1),
    MID_SOFT_UPGRADE((byte) 0),
    MID_BD_SOFT_UPGRADE((byte) 1),
    MID_EPC_INFO((byte) 0),
    MID_EPC_READ_FINISH((byte) 1),
    MID_6B_TAG_INFO((byte) 32),
    MID_6B_TAG_READ_FINISH((byte) 33),
    MID_GB_TAG_INFO((byte) 48),
    MID_GB_TAG_READ_FINISH((byte) 49),
    MID_ANTE_EXCHANGE_MSG((byte) 84),
    MID_SET_SUPPORT_FREQUENCY_BAND((byte) 13),
    MID_GET_SUPPORT_FREQUENCY_BAND((byte) 14),
    MID_OPEN_CARRIER((byte) 0);

    public final byte code;

    ReaderCommand(byte code) {
        this.code = code;
    }
}

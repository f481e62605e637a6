package app.uhf.api;

/**
 * Stand-in for the Silion module API's status codes (the vendor's module library is not served by
 * any registry); written from its callers. The codes are this stand-in's own numbering.
 */
public class ModuleReader {
    public enum ReaderError {
        MT_OK_ERR, MT_IO_ERR, MT_INTERNAL_DEV_ERR, MT_CMD_FAILED_ERR, MT_CMD_NO_TAG_ERR,
        MT_M5E_FATAL_ERR, MT_OP_NOT_SUPPORTED, MT_INVALID_PARA, MT_INVALID_READER_HANDLE,
        MT_HARDWARE_ALERT_ERR_BY_HIGN_RETURN_LOSS, MT_HARDWARE_ALERT_ERR_BY_TOO_MANY_RESET,
        MT_HARDWARE_ALERT_ERR_BY_NO_ANTENNAS, MT_HARDWARE_ALERT_ERR_BY_HIGH_TEMPERATURE,
        MT_HARDWARE_ALERT_ERR_BY_READER_DOWN, MT_HARDWARE_ALERT_ERR_BY_UNKNOWN_ERR, M6E_INIT_FAILED,
        MT_OP_EXECING, MT_UNKNOWN_READER_TYPE, MT_OP_INVALID,
        MT_HARDWARE_ALERT_BY_FAILED_RESET_MODLUE, MT_MAX_ERR_NUM, MT_MAX_INT_NUM,
        MT_TEST_DEV_FAULT_1, MT_TEST_DEV_FAULT_2, MT_TEST_DEV_FAULT_3, MT_TEST_DEV_FAULT_4,
        MT_TEST_DEV_FAULT_5, MT_UPDFWFROMSP_OPENFILE_FAILED, MT_UPDFWFROMSP_FILE_FORMAT_ERR,
        MT_JNI_INVALID_PARA, MT_OTHER_ERR;

        public static ReaderError fromCode(int code) {
            return code >= 0 && code < values().length ? values()[code] : MT_OTHER_ERR;
        }
    }
}

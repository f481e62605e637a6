/*
 * Pairs each module ReaderError with an enum constant carrying a short English description,
 * exposed through two public final fields set once in the constructor. Each shown ReaderError
 * appears in exactly one constant. Getting from a ReaderError back to its constant means scanning
 * values() and comparing moduleError.
 */
package app.rfid.reader;

import app.uhf.api.ModuleReader.ReaderError;

public enum ErrorCode {

    /**
     * The success code is also a constant here, so holding an ErrorCode does not by itself mean an
     * operation failed.
     */
    ERR_OK_ERR(ReaderError.MT_OK_ERR, "Success"),
    ERR_IO_ERR(ReaderError.MT_IO_ERR, "IO error"),
    ERR_INTERNAL_DEV_ERR(ReaderError.MT_INTERNAL_DEV_ERR, "Internal error"),
    ERR_CMD_FAILED(ReaderError.MT_CMD_FAILED_ERR, "Command failed"),
    ERR_CMD_NO_TAG(ReaderError.MT_CMD_NO_TAG_ERR, "No tag found"),
    ERR_M5E_FATAL(ReaderError.MT_M5E_FATAL_ERR, "Fatal error"),
    ERR_OP_NOT_SUPPORTED(ReaderError.MT_OP_NOT_SUPPORTED, "Operation not supported"),
    ERR_INVALID_PARAM(ReaderError.MT_INVALID_PARA, "Invalid parameters"),
    ERR_INVALID_READER_HANDLE(ReaderError.MT_INVALID_READER_HANDLE, "Invalid reader handle"),
    /**
     * The ERR_HW_ constants from here to ERR_HW_UNKNOWN_ERR each map one hardware alert reason to
     * its own text.
     */
    ERR_HW_HIGH_RETURN_LOSS(ReaderError.MT_HARDWARE_ALERT_ERR_BY_HIGN_RETURN_LOSS, "Excessive reflection or abnormal RF output"),
    ERR_HW_TOO_MANY_RESET(ReaderError.MT_HARDWARE_ALERT_ERR_BY_TOO_MANY_RESET, "Reset too often"),
    ERR_HW_NO_ANTENNAS(ReaderError.MT_HARDWARE_ALERT_ERR_BY_NO_ANTENNAS, "Antenna not set"),
    ERR_HW_HIGH_TEMPERATURE(ReaderError.MT_HARDWARE_ALERT_ERR_BY_HIGH_TEMPERATURE, "Temperature too high"),
    ERR_HW_READER_DOWN(ReaderError.MT_HARDWARE_ALERT_ERR_BY_READER_DOWN, "Reader is down"),
    ERR_HW_UNKNOWN_ERR(ReaderError.MT_HARDWARE_ALERT_ERR_BY_UNKNOWN_ERR, "Unknown hardware error"),
    ERR_M6E_INIT_FAILED(ReaderError.M6E_INIT_FAILED, "Failure of initialization"),
    ERR_OP_EXECUTING(ReaderError.MT_OP_EXECING, "Operation has already been processing"),
    ERR_UNKNOWN_READER_TYPE(ReaderError.MT_UNKNOWN_READER_TYPE, "Unknown reader type"),
    ERR_OP_INVALID(ReaderError.MT_OP_INVALID, "Invalid operation"),
    ERR_HW_FAILED_RESET_MODULE(ReaderError.MT_HARDWARE_ALERT_BY_FAILED_RESET_MODLUE, "Failed to reset module"),
    /**
     * These two constants share the text "Unknown error", so the description alone cannot tell
     * them apart; compare moduleError or the constant instead.
     */
    ERR_MAX_ERR_NUM(ReaderError.MT_MAX_ERR_NUM, "Unknown error"),
    ERR_MAX_INT_NUM(ReaderError.MT_MAX_INT_NUM, "Unknown error"),
    /**
     * All five test-fault constants share one description, so only moduleError distinguishes them.
     */
    ERR_TEST_DEV_FAULT_1(ReaderError.MT_TEST_DEV_FAULT_1, "Detect module error"),
    ERR_TEST_DEV_FAULT_2(ReaderError.MT_TEST_DEV_FAULT_2, "Detect module error"),
    ERR_TEST_DEV_FAULT_3(ReaderError.MT_TEST_DEV_FAULT_3, "Detect module error"),
    ERR_TEST_DEV_FAULT_4(ReaderError.MT_TEST_DEV_FAULT_4, "Detect module error"),
    ERR_TEST_DEV_FAULT_5(ReaderError.MT_TEST_DEV_FAULT_5, "Detect module error"),
    ERR_UPDATE_OPEN_FILE_FAILED(ReaderError.MT_UPDFWFROMSP_OPENFILE_FAILED, "Failed to open update file"),
    ERR_UPDATE_FILE_FORMAT_ERR(ReaderError.MT_UPDFWFROMSP_FILE_FORMAT_ERR, "Error of format of update file"),
    ERR_JNI_INVALID_PARAM(ReaderError.MT_JNI_INVALID_PARA, "Invalid JNI parameters"),
    /**
     * The last constant ends with the semicolon, so a new constant goes before this line or the
     * semicolon must move.
     */
    ERR_OTHER_ERR(ReaderError.MT_OTHER_ERR, "Other error");

    /**
     * The module-level code this constant stands for; it is unique across the constants.
     */
    public final ReaderError moduleError;
    /**
     * Human-readable text for messages; it is not unique, as several constants reuse the same
     * string.
     */
    public final String description;

    ErrorCode(ReaderError errno, String desc) {
        this.moduleError = errno;
        this.description = desc;
    }
}

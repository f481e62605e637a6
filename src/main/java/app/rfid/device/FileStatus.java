package app.rfid.device;

/**
 * Outcome of checking a firmware file before an update starts.
 */
public enum FileStatus
    {

    INVALID_FILE,

    VALID_FILE,

    /**
     * A firm ware file without signature
     */
    UNSIGNED_FILE,

    /**
     * Means no file
     */
    NONE
    }

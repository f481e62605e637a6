package app.rfid.firmware;

/**
 * This interface defines firmware update callback and result codes.
 */
public interface UpdateListener {
    /**
     * UpdateProcessor itself raises only SUCCESS, INVALID_STATE and IO_ERR. Other codes pass
     * through unchanged from the adapter.
     */
    enum ResultCode {
        SUCCESS,
        DEVICE_TYPE_NOT_SUPPORT,
        DEVICE_TYPE_NOT_MATCH,
        INVALID_STATE,
        BUSY,
        INVALID_FILE,
        UNSIGNED_FILE,
        IO_ERR,
    }

    /**
     * This callback is invoked when update completes
     * @param stage indicates update stage
     * @param result specify result of this update
     * @param errorText contains error message, it is only valid when result is not SUCCESS
     */
    void onResult(int stage, ResultCode result, String errorText);
}

package com.honeywell.rfidservice;

/**
 * Firmware update callback system.
 * <p>
 */
public interface RfidFirmwareUpdateListener {

    /**
     * Error enum type.
     */
    enum FirmwareUpdateError {
        /**
         * Given as the type of onUpdateFailed. RfidManager's firmwareUpdate wrappers also call
         * both deprecated overloads for the same failure, so a listener overriding several
         * overloads receives each failure more than once.
         */
        INVALID_FIRMWARE_FILE,
        INTERNAL_ERROR,
        NOT_RFID_FIRMWARE,
        CANNOT_GET_VERSION,
        VERSION_NOT_SATISFIED,
        UPGRADE_FAILURE,
        FIRMWARE_READER_NOT_MATCH,
    }

    /**
     * Called when the progress of firmware update is changed.
     *
     * @param progress
     *            Current update progress.
     */
    void onProgressChanged(int progress);

    /**
     * Called when update failed with an error message and an error type.
     * @param msg Error message.
     * @param type Error type.
     */
    public default void onUpdateFailed(String msg, FirmwareUpdateError type) {
    }

    /**
     * Called when update failed.
     */
    @Deprecated
    public default void onUpdateFailed(String msg) {
    }

    /**
     * Called when update failed.
     */
    @Deprecated
    public default void onUpdateFailed() {
    }

    /**
     * Called when update success.
     */
    void onUpdateFinished();
}

package rfid;

/**
 * Progress and outcome of a USB firmware update (RfidManager.firmwareUpdateForUsb).
 */
public interface ProgressListener {

    enum ErrorType {
        NOT_USB_DEVICE,
        IO_ERR,
        INVALID_FILE,
        UNSIGNED_FILE,
    }

    void onSuccess();

    void onProgress(int percent);

    void onError(ErrorType error);
}

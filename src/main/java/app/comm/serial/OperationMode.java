package app.comm.serial;

/**
 * What a port is used for, kept under "comm/mode": normal reader traffic or a firmware update.
 */
public enum OperationMode {
    Passivity(0),
    Update(1);

    public final int code;
    public final int value;

    OperationMode(int code) {
        this.code = code;
        this.value = code;
    }
}

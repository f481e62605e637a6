package app.reader;

/**
 * Reader error: an error code, the reason or description text and a numeric detail (a module
 * status, for instance). ReaderErrors and ReaderException2 in callers mean this class.
 */
public class ReaderAppException extends Exception {

    public enum ErrorCode {
        UNDEFINE_EORROR(1, "Undefined error"),
        COMMUNICATION_DATA_EORROR(2, "Communication data error"),
        OPFAILED_EORROR(3, "Operation failed"),
        HARDWAREALERT_EORROR(4, "Hardware alert"),
        SERIOUS_EORROR(5, "Serious error"),
        TAG_EORROR(6, "Tag error"),
        PORT_OP_EORROR(7, "Port operation error"),
        PARAMS_EORROR(8, "Parameter error");

        public final int value;
        public final String text;

        ErrorCode(int value, String text) {
            this.value = value;
            this.text = text;
        }
    }

    public ErrorCode errorCode;
    public String reason;
    public String description;
    public int detail;

    public ReaderAppException(String reason) {
        this(ErrorCode.UNDEFINE_EORROR, reason);
    }

    public ReaderAppException(ErrorCode code, String reason) {
        super(reason);
        this.errorCode = code;
        this.reason = reason;
        this.description = reason;
    }

    public ReaderAppException(ErrorCode code, int detail) {
        this(code, detail, code.text);
    }

    public ReaderAppException(ErrorCode code, int detail, String reason) {
        this(code, reason);
        this.detail = detail;
    }

    /** The module status or driver code the error carries (the detail). */
    public int getCode() {
        return this.detail;
    }

    public int getDetail() {
        return this.detail;
    }

    /** The code's number; never 0, which callers take for success. */
    public int getErrorCode() {
        return this.errorCode.value;
    }

    public String getErrorMessage() {
        return this.description;
    }

    public String describe() {
        return this.description + " (" + this.toCodeString() + ")";
    }

    public String describeFull() {
        return "Describe:" + this.description + " ErrorCode:" + this.toCodeString();
    }

    public String toCodeString() {
        return this.errorCode.name() + "(" + this.errorCode.value + ")";
    }
}

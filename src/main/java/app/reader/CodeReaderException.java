package app.reader;

/**
 * Errors with an error code, followed by a detailed description.
 * Enum ReaderAppException.ErrorCode provides the error values.
 */
public class CodeReaderException extends ReaderAppException {

    /**
     * Error constructor with error code and numeric detail.
     * @param code Error code wrapped into enum
     * @param detail General extra info
     */
    public CodeReaderException(ErrorCode code, int detail) {
        super(code, detail);
    }


    /**
     * Both the numeric detail and the message are passed unchanged to ReaderAppException.
     */
    public CodeReaderException(ErrorCode code, int detail, String message) {
        super(code, detail, message);
    }

    /**
     * Error constructor with error code and description.
     * @param code Error code wrapped into enum
     * @param describe Description
     */
    public CodeReaderException(ErrorCode code, String describe) {
        super(code, describe);
    }

    /**
     * Method for exception diagnostic.
     * @return Detailed description
     */
    @Override
    public String describeFull() {
        // Gives a single line for logs, e.g. "Describe:Error Data ErrorCode:... Info:..." followed
        // by whatever detail holds.
        return "Describe:" + this.description + " ErrorCode:" + this.toCodeString() + " Info:" + this.detail ;
    }
}

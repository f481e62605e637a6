package app.reader;

/**
 * Higher level fatal error exception.
 */
public class FatalReaderException extends ReaderAppException {
    public FatalReaderException(ErrorCode errorCode, String description) {
        super(errorCode, description);
    }

    /**
     * Method for exception diagnostic.
     * @return Detailed description
     */
    @Override
    public String describeFull() {
        // Same layout as CodeReaderException: description, code string, then the detail field.
        return "Describe:" + this.description + " ErrorCode:" + this.toCodeString() + " Info:" + this.detail ;
    }
}

/*
 * Lookup table of tag access result codes, each a ResultCode pairing a number with a message,
 * which describe turns into text. describe scans allCodes in order, so a code not in the table,
 * including 255 itself, yields the unknown-error message followed by the number.
 */
package app.rfid.reader.tag;

public class AccessErrorCodes {
    public static final ResultCode success = new ResultCode(0, "Success");
    public static final ResultCode tagNoResponse = new ResultCode(1, "Tag no response");
    public static final ResultCode crcError = new ResultCode(2, "CRC Error");
    public static final ResultCode bankLocked = new ResultCode(3, "Bank is locked");
    public static final ResultCode bankOverflow = new ResultCode(4, "Bank overflow");
    public static final ResultCode accessPasswordError = new ResultCode(5, "Access password Error");
    public static final ResultCode otherError = new ResultCode(6, "Other Error");
    public static final ResultCode otherReaderError = new ResultCode(7, "Other Reader Error");
    public static final ResultCode commandNotSupported = new ResultCode(8, "Tag command not supported");
    public static final ResultCode permissionDenied = new ResultCode(9, "Permission denied");
    public static final ResultCode decryptError = new ResultCode(10, "Decrypt Error");
    public static final ResultCode unknownError = new ResultCode(255, "Unknown error code: ");
    public static final ResultCode[] allCodes = {success, tagNoResponse, crcError, bankLocked, bankOverflow, accessPasswordError, otherError, otherReaderError, commandNotSupported, permissionDenied, decryptError, unknownError};

    /**
     * Returns the message of the first listed code equal to i, skipping unknownError; for example
     * describe(3) gives "Bank is locked" and describe(42) gives "Unknown error code: 42".
     */
    public static String describe(int i) {
        for (ResultCode resultCode : allCodes) {
            if (!unknownError.equals(resultCode) && resultCode.code == i) {
                return resultCode.message;
            }
        }
        return unknownError.message + i;
    }
}

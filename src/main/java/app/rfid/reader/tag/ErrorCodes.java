/*
 * Lookup table of reader result codes, numbered 0 to 11 plus 255, that describe turns into
 * readable text. Meanings overlap with AccessErrorCodes under different numbers, for instance CRC
 * Error is 4 here but 2 there, so a code has to be looked up in the table matching where it came
 * from.
 */
package app.rfid.reader.tag;

public class ErrorCodes {
    public static final ResultCode success = new ResultCode(0, "Success");
    public static final ResultCode antennaParamError = new ResultCode(1, "Antenna parameters Error");
    public static final ResultCode selectParamError = new ResultCode(2, "Select parameters Error");
    public static final ResultCode paramError = new ResultCode(3, "Parameters Error");
    public static final ResultCode crcError = new ResultCode(4, "CRC Error");
    public static final ResultCode insufficientPower = new ResultCode(5, "Insufficient power");
    public static final ResultCode bankOverflow = new ResultCode(6, "Bank overflow");
    public static final ResultCode bankLocked = new ResultCode(7, "Bank is locked");
    public static final ResultCode accessPasswordError = new ResultCode(8, "Access password Error");
    public static final ResultCode otherError = new ResultCode(9, "Other Error");
    public static final ResultCode tagLost = new ResultCode(10, "Tag lost");
    public static final ResultCode readerCommandError = new ResultCode(11, "Reader command Error");
    public static final ResultCode unknownError = new ResultCode(255, "Unknown error code: ");
    public static final ResultCode[] allCodes = {success, antennaParamError, selectParamError, paramError, crcError, insufficientPower, bankOverflow, bankLocked, accessPasswordError, otherError, tagLost, readerCommandError, unknownError};

    /**
     * Scans allCodes in order and returns the first message whose code equals i. unknownError is
     * skipped, so 255 and any unlisted value, such as 12, come back as "Unknown error code: " plus
     * the number.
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

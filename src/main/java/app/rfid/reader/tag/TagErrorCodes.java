/*
 * Lookup table of tag read result codes with two lookups: describe gives text, and fromCode gives
 * the matching ResultCode object.
 */
package app.rfid.reader.tag;

public class TagErrorCodes {
    public static final ResultCode success = new ResultCode(0, "Success");
    public static final ResultCode antennaParamError = new ResultCode(1, "Antenna parameters Error");
    public static final ResultCode selectParamError = new ResultCode(2, "Select parameters Error");
    public static final ResultCode tidReadError = new ResultCode(3, "TID read Error");
    public static final ResultCode userBankReadError = new ResultCode(4, "User bank read Error");
    public static final ResultCode reservedBankReadError = new ResultCode(5, "Reserved bank read Error");
    public static final ResultCode otherError = new ResultCode(6, "Other Error");
    public static final ResultCode unknownError = new ResultCode(255, "Unknown error code: ");
    public static final ResultCode[] allCodes = {success, antennaParamError, selectParamError, tidReadError, userBankReadError, reservedBankReadError, otherError, unknownError};

    /**
     * Same scan as fromCode but returns text; unmatched values get the number appended, so 9 gives
     * "Unknown error code: 9".
     */
    public static String describe(int i) {
        for (ResultCode resultCode : allCodes) {
            if (!unknownError.equals(resultCode) && resultCode.code == i) {
                return resultCode.message;
            }
        }
        return unknownError.message + i;
    }

    /**
     * Returns the shared unknownError instance for any unlisted value, so the original number is
     * lost: fromCode(42).code is 255, and its message carries no number.
     */
    public static ResultCode fromCode(int i) {
        for (ResultCode resultCode : allCodes) {
            if (!unknownError.equals(resultCode) && resultCode.code == i) {
                return resultCode;
            }
        }
        return unknownError;
    }
}

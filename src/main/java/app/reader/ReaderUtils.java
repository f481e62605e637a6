package app.reader;

/**
 * Checks shared by the readers.
 */
public class ReaderUtils {
    /**
     * An EPC is whole 16-bit words, at most 31 of them (62 bytes); empty only when allowEmpty.
     */
    public static void checkEpc(byte[] epc, boolean allowEmpty) throws ReaderAppException {
        if (epc == null || (epc.length == 0 && !allowEmpty) || (epc.length & 1) != 0 || epc.length > 62) {
            throw new ReaderAppException(ReaderAppException.ErrorCode.PARAMS_EORROR, "Invalid EPC");
        }
    }
}

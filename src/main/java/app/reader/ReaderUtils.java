package app.reader;

/**
 * Checks shared by the reader classes.
 */
public class ReaderUtils {
    /** Longest EPC a Gen2 tag holds, in bytes. */
    public static final int MAX_EPC_BYTES = 62;

    /**
     * Rejects an EPC that is missing, not whole 16-bit words or longer than a tag holds; an empty
     * EPC passes only when allowEmpty is set.
     */
    public static void checkEpc(byte[] epc, boolean allowEmpty) throws ReaderAppException {
        if (epc == null || (epc.length == 0 && !allowEmpty)) {
            throw new CodeReaderException(ReaderAppException.ErrorCode.PARAMS_EORROR, "EPC missing");
        }
        if (epc.length % 2 != 0 || epc.length > MAX_EPC_BYTES) {
            throw new CodeReaderException(ReaderAppException.ErrorCode.PARAMS_EORROR, "EPC length " + epc.length);
        }
    }
}

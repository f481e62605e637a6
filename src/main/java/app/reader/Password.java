package app.reader;

/**
 * Universal credential to decide access to the tag memory areas, 32-bit.
 * Sample:
 * {@code Password psw = new Password("00000000")}
 * {@code Password psw = new Password(0x00)}
 */
public class Password implements  Credential {

    /** Binary representation of the password. */
    public byte[] bytes;

    /** Int representation of the password. */
    public int value;

    /**
     * Initialization from a 32-bit value.
     * @param password 32-bit value
     */
    public Password(int password) {
        // bytes stays null on this path, and only value is set.
        value = password;
    }
    /**
     * Initialization from string 4 string-bytes.
     * @param password 8 hex chars
     * @throws CodeReaderException Value not accepted
     */
    public Password(String password) throws ReaderAppException {
        // Only the first four bytes are used. "12345678" gives 0x12345678, and "1234567" pads to
        // 0x12345670. Shorter input fails on the index, and every failure becomes
        // CodeReaderException.
        try {
            bytes = Crc16.hexToBytes(password);
            value = ((bytes[0] & 0xFF) << 24) | ((bytes[1] & 0xFF) << 16) | ((bytes[2] & 0xFF) << 8) | (bytes[3]  & 0xFF);
        } catch (Exception e) {
            throw new CodeReaderException(ReaderAppException.ErrorCode.PARAMS_EORROR, "8 hex chars");
        }
    }
}

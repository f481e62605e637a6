/*
 * Numeric result code paired with a message; equality compares only the code and also accepts an
 * Integer holding the same number.
 */
package app.rfid.reader.tag;

public class ResultCode {
    public final int code;
    public final String message;

    public ResultCode(int i, String str) {
        this.code = i;
        this.message = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof ResultCode) {
            return this.code == ((ResultCode) obj).code;
        }
        if (obj instanceof Integer) {
            return this.code == ((Integer) obj).intValue();
        }
        return false;
    }
}

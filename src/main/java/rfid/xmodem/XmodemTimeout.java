/*
 * Deadline data; callers set startTime, otherwise the deadline lies long past.
 */
package rfid.xmodem;

public class XmodemTimeout {

    public long timeoutMillis;
    public long startTime = 0L;

    public XmodemTimeout(long timeoutMillis) {
        this.timeoutMillis = timeoutMillis;
    }
}

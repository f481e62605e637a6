/*
 * Reference-counts a shared Stream under the instance lock. The first retain connects it, and the
 * drop that brings useCount back to zero disconnects it. releaseIfUnused releases it only when
 * every borrow has had a matching giveBack.
 */
package rfid.comm;

public class RawCommunicator {
    public int borrowCount = 0;
    public int useCount = 0;
    public final Stream delegate;

    public RawCommunicator(Stream delegate) {
        this.delegate = delegate;
    }

    public synchronized void retain() {
        useCount++;
        if (null != delegate) {
            // Only the 0 to 1 step connects: three retains connect once, and only the third drop
            // disconnects.
            if (1 == useCount) {
                delegate.connect();
            }
        }
    }

    public synchronized void drop() {
        useCount--;
        if (null != delegate) {
            if (0 == useCount) {
                delegate.disconnect();
            }
        }
    }

    public synchronized Stream borrow() {
        borrowCount++;
        return delegate;
    }

    public synchronized void releaseIfUnused() {
        if (null != delegate) {
            if (0 == borrowCount) {
                delegate.release();
            }
        }
    }

    public synchronized void giveBack() {
        borrowCount--;
    }
}

/*
 * Copies a whole stream into memory when constructed, then serves every read from that array
 * through one cursor, position. Single-byte reads, range reads and big- or little-endian int and
 * long reads all advance the same cursor, and the typed reads can feed the bytes they consume into
 * a Digest. mark pushes the cursor onto a stack and reset pops it, so marks nest, while
 * setPosition jumps to an absolute offset. close drops the array, and later reads then throw.
 */
package app.firmware;

import app.crypto.verify.Digest;

import java.io.IOException;
import java.io.InputStream;
import java.util.Stack;

/**
 * <p>InputStream作为ByteArrayInputStream使用，
 * 但可以支持mark/reset操作</p>
 */
public class ByteArrayInput extends InputStream {
    public int position;
    /**
     * Saved cursor values. The most recent mark is restored first.
     */
    public Stack<Integer> marks;
    /**
     * Holds the whole stream. Set to null by close, which the read methods test before throwing
     * "Already closed".
     */
    public byte[] data;

    /**
     * The array is sized by input.available() at this moment, so only that many bytes are copied.
     * The loop keeps reading until they are all in, and throws if the stream reports end first.
     */
    public ByteArrayInput(InputStream input) throws IOException {
        this.position = 0;
        this.marks = new Stack<>();
        int n = 0;
        int size = input.available();
        this.data = new byte[size];
        while (n < size) {
            int r = input.read(this.data, n, size - n);
            if (r >= 0) {
                n += r;
            } else {
                throw new IOException("Read Error: " + r);
            }
        }
    }

    public synchronized int getPosition() {
        return this.position;
    }

    /**
     * 获取当前读取位置，并设置新的读取位置
     *
     * @param position 读取位置
     * @return 当前读取位置
     */
    public synchronized int setPosition(int position) {
        // Returning the old cursor lets a caller jump elsewhere and come back, e.g. old =
        // setPosition(100), then later setPosition(old).
        int old = this.position;
        this.position = position;
        return old;
    }

    public synchronized int readInt(boolean bigEndian, Digest sign) throws IOException {
        if (this.data == null) {
            throw new IOException("Already closed");
        }
        // This is checked before any index is used, so short data raises an IOException rather
        // than an array index error, and the cursor stays put.
        if (this.available() < 4) {
            throw new IOException("Data not enough");
        }
        int r = 0;
        // Each byte is masked after shifting because a byte is sign-extended when promoted to int:
        // 0x80 << 8 gives 0xFFFF8000, and the mask leaves 0x8000. For bytes 01 02 03 04,
        // big-endian gives 0x01020304 and little-endian gives 0x04030201.
        if (bigEndian) {
            r |= (this.data[this.position + 3] & 0xFF);
            r |= ((this.data[this.position + 2] << 8) & 0xFF00);
            r |= ((this.data[this.position + 1] << 16) & 0xFF0000);
            r |= ((this.data[this.position] << 24) & 0xFF000000);
        } else {
            r |= (this.data[this.position] & 0xFF);
            r |= ((this.data[this.position + 1] << 8) & 0xFF00);
            r |= ((this.data[this.position + 2] << 16) & 0xFF0000);
            r |= ((this.data[this.position + 3] << 24) & 0xFF000000);
        }
        // The digest receives the four raw bytes in stream order whatever the byte order. If it
        // rejects them, the exception comes before the cursor moves.
        if (sign != null) {
            if (!sign.update(this.data, this.position, 4)) {
                throw new IOException("Sign failure");
            }
        }
        this.position += 4;
        return r;
    }

    @Override
    public synchronized int available() {
        return this.data != null ? this.data.length - this.position : 0;
    }

    public synchronized long readLong(boolean bigEndian, Digest sign) throws IOException {
        if (this.data == null) {
            throw new IOException("Already closed");
        }
        if (this.available() < 8) {
            throw new IOException("Data not enough");
        }
        // Same scheme as readInt, but each byte is cast to long first so shifts up to 56 bits are
        // not taken modulo 32 as int shifts would be.
        long r = 0;
        if (bigEndian) {
            r |= (this.data[this.position + 7] & 0xFFL);
            r |= (((long) this.data[this.position + 6] << 8L) & 0xFF00L);
            r |= (((long) this.data[this.position + 5] << 16L) & 0xFF0000L);
            r |= (((long) this.data[this.position + 4] << 24L) & 0xFF000000L);
            r |= (((long) this.data[this.position + 3] << 32L) & 0xFF00000000L);
            r |= (((long) this.data[this.position + 2] << 40L) & 0xFF0000000000L);
            r |= (((long) this.data[this.position + 1] << 48L) & 0xFF000000000000L);
            r |= (((long) this.data[this.position] << 56L) & 0xFF00000000000000L);
        } else {
            r |= (this.data[this.position] & 0xFFL);
            r |= (((long) this.data[this.position + 1] << 8L) & 0xFF00L);
            r |= (((long) this.data[this.position + 2] << 16L) & 0xFF0000L);
            r |= (((long) this.data[this.position + 3] << 24L) & 0xFF000000L);
            r |= (((long) this.data[this.position + 4] << 32L) & 0xFF00000000L);
            r |= (((long) this.data[this.position + 5] << 40L) & 0xFF0000000000L);
            r |= (((long) this.data[this.position + 6] << 48L) & 0xFF000000000000L);
            r |= (((long) this.data[this.position + 7] << 56L) & 0xFF00000000000000L);
        }
        if (sign != null) {
            if (!sign.update(this.data, this.position, 8)) {
                throw new IOException("Sign failure");
            }
        }
        this.position += 8;
        return r;
    }

    @Override
    public void close() throws IOException {
        this.data = null;
    }

    @Override
    public synchronized void mark(int readlimit) {
        // readlimit is ignored because the whole array stays in memory, so any saved offset can be
        // returned to.
        this.marks.push(this.position);
    }

    @Override
    public boolean markSupported() {
        return true;
    }

    @Override
    public int read() throws IOException {
        synchronized (this) {
            if (this.data == null) {
                throw new IOException("Already closed");
            }
            if (this.position >= this.data.length) {
                return -1;
            }
            // Masked to 0..255 so a data byte can never look like the -1 end marker.
            return this.data[this.position++] & 0xFF;
        }
    }

    @Override
    public synchronized int read(byte[] b, int off, int len) throws IOException {
        if (this.data == null) {
            throw new IOException("Already closed");
        }
        // At end of data a positive len returns -1.
        int r = Math.min(this.available(), len);
        if (r <= 0 && len > 0) {
            return -1;
        }
        // A len of 0 copies nothing and returns 0.
        if (r > 0) {
            System.arraycopy(this.data, this.position, b, off, r);
            this.position += r;
        }
        return r;
    }

    @Override
    public synchronized void reset() {
        // With no saved mark, the cursor is left where it is.
        if (this.marks.size() > 0) {
            this.position = this.marks.pop();
        }
    }
}

/*
 * Wraps a device path, or streams handed to the constructor, as a byte link with a polled read
 * timeout and a free-form settings map. open() opens the path as input and output streams only
 * when no input is set, so injected streams are used as they are. close() closes both streams and
 * nulls them, so a later open() reopens the path. Port failures are raised as
 * ResetRequiredException, with "need_reset" when a read timed out.
 */
package app.comm.serial;

import app.reader.ReaderAppException.ErrorCode;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Byte link to a reader module: a device path opened as streams (or streams handed in), timeouts
 * and a settings map read and written by name ("comm/mode", "URI", ...).
 */
public class SerialPort {
    public Map<String, Object> settings = new HashMap<>();
    public String portName;
    public InputStream input;
    public OutputStream output;
    /**
     * Milliseconds from the start of a read() call until it gives up; it bounds the whole call,
     * not each wait.
     */
    public int readTimeout = 1000;
    public int writeTimeout = 1000;
    public int baudRate = 115200;

    public SerialPort(String portName) {
        this.portName = portName;
        // Every port starts with the Passivity mode code, 0.
        this.settings.put("comm/mode", OperationMode.Passivity.code);
    }

    public SerialPort(String portName, InputStream input, OutputStream output) {
        this(portName);
        this.input = input;
        this.output = output;
    }

    public String getPortName() {
        return this.portName;
    }

    public Object getParam(String name) {
        return this.settings.get(name);
    }

    public void setParam(String name, Object value) throws ResetRequiredException {
        // Stores any name and value without checking them.
        this.settings.put(name, value);
    }

    public void setReadTimeout(int ms) {
        this.readTimeout = ms;
    }

    public void setWriteTimeout(int ms) {
        this.writeTimeout = ms;
    }

    public void setBaudRate(int baudRate) {
        this.baudRate = baudRate;
    }

    public void open() throws ResetRequiredException {
        // Existing streams, whether injected or from an earlier open, are kept, which also makes a
        // second open() do nothing.
        if (this.input != null) {
            return;
        }
        try {
            this.input = new FileInputStream(this.portName);
            this.output = new FileOutputStream(this.portName);
        } catch (IOException e) {
            // If the output stream failed after the input opened, the input is closed and cleared,
            // so a failed open leaves the port closed.
            if (this.input != null) {
                try {
                    this.input.close();
                } catch (IOException ignored) {
                }
                this.input = null;
            }
            throw new ResetRequiredException(ErrorCode.PORT_OP_EORROR, "open " + this.portName + ": " + e.getMessage());
        }
    }

    public void close() {
        try {
            if (this.input != null) {
                this.input.close();
            }
            if (this.output != null) {
                this.output.close();
            }
        } catch (IOException ignored) {
        }
        // Nulling the streams lets a later open() reopen the device path, even for a port built
        // with injected streams.
        this.input = null;
        this.output = null;
    }

    /** Writes len bytes from off; returns 0 once they are sent. */
    public int write(byte[] buf, int off, int len) throws ResetRequiredException {
        try {
            this.output.write(buf, off, len);
            this.output.flush();
            return 0;
        } catch (IOException e) {
            throw new ResetRequiredException(ErrorCode.PORT_OP_EORROR, "write: " + e.getMessage());
        }
    }

    /**
     * Reads exactly len bytes into buf at off, or with len 0 whatever has arrived (at least one
     * byte); returns the count. Nothing within the read timeout raises "need_reset".
     */
    public int read(byte[] buf, int off, int len) throws ResetRequiredException {
        // The deadline is fixed once, so with len 10 and a 1000 ms timeout all 10 bytes must
        // arrive within that second in total.
        long end = System.currentTimeMillis() + this.readTimeout;
        int count = 0;
        try {
            // With len 0 the loop ends after the first read that returns data; otherwise it runs
            // until count reaches len.
            while (len == 0 ? count == 0 : count < len) {
                int pending = this.input.available();
                if (pending > 0) {
                    // With len 0 the read is capped by the room left in buf after off; otherwise
                    // by the bytes still missing. For example, 8 pending with len 5 and count 2
                    // reads 3.
                    int want = len == 0 ? Math.min(pending, buf.length - off) : Math.min(pending, len - count);
                    count += this.input.read(buf, off + count, want);
                } else if (System.currentTimeMillis() >= end) {
                    throw new ResetRequiredException(ErrorCode.COMMUNICATION_DATA_EORROR, "need_reset");
                } else {
                    // A short sleep between polls keeps the wait from spinning.
                    Thread.sleep(2);
                }
            }
        } catch (IOException e) {
            throw new ResetRequiredException(ErrorCode.PORT_OP_EORROR, "read: " + e.getMessage());
        } catch (InterruptedException e) {
            // The interrupt flag is restored before the failure is raised, so callers can still
            // see it.
            Thread.currentThread().interrupt();
            throw new ResetRequiredException(ErrorCode.PORT_OP_EORROR, "read interrupted");
        }
        return count;
    }

    public int available() throws ResetRequiredException {
        try {
            // A port that was never opened, or was closed, reports 0 instead of failing.
            return this.input == null ? 0 : this.input.available();
        } catch (IOException e) {
            throw new ResetRequiredException(ErrorCode.PORT_OP_EORROR, "available: " + e.getMessage());
        }
    }

    /** Sends what is buffered and drops what has arrived unread. */
    public void flush() {
        clearBuffers();
        try {
            if (this.output != null) {
                this.output.flush();
            }
        } catch (IOException ignored) {
        }
    }

    /** Drops whatever has arrived and not been read. */
    public void clearBuffers() {
        try {
            // skip may skip fewer bytes than asked for, so the loop repeats until nothing is
            // reported; bytes arriving during the loop are dropped as well.
            while (this.input != null && this.input.available() > 0) {
                this.input.skip(this.input.available());
            }
        } catch (IOException ignored) {
        }
    }
}

/*
 * Stand-in for the native UART port of the RFID module (a JNI library not to be had): it opens the
 * given path for reading and writing, as a UART device file is opened. Any file path works, such
 * as a FIFO or a pseudo terminal; baud rate and flags are not applied.
 */
package com.honeywell.rfidservice.readers.ports;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.HashMap;
import java.util.Map;

public class RfidUartPort {
    /** The open files, kept so their descriptors stay valid until close. */
    public final Map<FileDescriptor, RandomAccessFile> files = new HashMap<>();

    /** Returns null when the path cannot be opened. */
    public synchronized FileDescriptor open(String path, int baudRate, int flags) {
        try {
            RandomAccessFile file = new RandomAccessFile(path, "rw");
            files.put(file.getFD(), file);
            return file.getFD();
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void close(FileDescriptor fd) {
        RandomAccessFile file = files.remove(fd);
        try {
            if (file != null) {
                file.close();
            }
        } catch (IOException ignored) {
        }
    }
}

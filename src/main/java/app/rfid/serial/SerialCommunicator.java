/*
 * Drives a serial (UART) port through RfidUartPort and does all port work on one HandlerThread,
 * whose CommHandler handles the messages posted by the public methods. connect() posts an open
 * that creates the file descriptor and its streams and starts a polling loop: each poll reads what
 * is available into a shared buffer, hands it to the listeners, and reposts itself at once or
 * after a delay. writeData() wraps bytes in a WriteTask and keeps it in pending until the handler
 * writes it; listeners then hear of success or failure. disconnect() closes the port on the
 * handler thread, while release() stops the thread itself and fails any writes still queued.
 */
package app.rfid.serial;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.honeywell.rfidservice.readers.ports.RfidUartPort;
import com.honeywell.rfidservice.utils.ByteUtils;

import app.rfid.CommunicationException;
import rfid.comm.StreamBase;
import app.rfid.listener.FrameHandler;
import app.rfid.device.log.Log2;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class SerialCommunicator extends StreamBase {
    static final String TAG = "SerialCommunicator";
    /**
     * interval between two polls of the input stream when no data is available
     */
    private static final long SERIAL_READ_WAIT = 50;

    /**
     * Opens the native descriptor on the handler thread; closes it there for disconnect() and on
     * the caller's thread in release().
     */
    public RfidUartPort uartPort = new RfidUartPort();
    /**
     * the devicePath to operate on, e.g. '/path', required
     */
    public final String devicePath;
    /**
     * the baudRate to operate on, e.g. '9600', required
     */
    public final int baudRate;
    /**
     * thread and handler are set by startThread() and nulled by release(); the public methods test
     * handler for null to detect a released instance.
     */
    public HandlerThread thread = null;
    public CommHandler handler = null;
    /**
     * Backing list of pending: touch it only through the synchronized wrapper, and hold pending's
     * lock when taking a snapshot, as failPendingWrites() does.
     */
    public final List<Object> pendingBuffer = new ArrayList<Object>();
    /**
     * Sending messages
     */
    public final List<Object> pending = Collections.synchronizedList(pendingBuffer);
    /**
     * file descriptor in native
     */
    public FileDescriptor fileDescriptor = null;
    /**
     * Both streams wrap fileDescriptor; they are set on open and nulled on force-close and in
     * release().
     */
    public FileInputStream inputStream = null;
    public FileOutputStream outputStream = null;

    @Override
    public void writeData(byte[] data) throws CommunicationException {
        // The local copy keeps a concurrent release(), which nulls the field, from changing it
        // between the check and the use.
        CommHandler handler = this.handler;
        if (handler == null) {
            throw new CommunicationException("Main handler is lost! already released?");
        }
        WriteTask task = new WriteTask(data, true);
        Message message = Message.obtain();
        message.what = MSG_WRITE;
        message.obj = task;
        // The task is recorded before posting, so the handler thread, which removes it when the
        // message runs, never finds it missing. If the post fails, the record is undone and the
        // caller gets an exception. Returning normally only means that the write was queued.
        pending.add(task);
        if (!handler.postMessage(message)) {
            pending.remove(task);
            throw new CommunicationException("Failed to async send message");
        }
    }

    /**
     * Releases all resources, including the handler thread, the streams and the serial port.
     */
    @Override
    public void release() {
        HandlerThread thread = this.thread;
        if (thread != null) {
            // The handler thread is stopped before the streams are touched, so the closes below
            // cannot race a write or poll on that thread.
            thread.interrupt();
            CommHandler handler = this.handler;
            if (handler != null) {
                // Taking the write lock waits for any post in progress under the read lock, so
                // once quit is set no new message can enter the queue.
                handler.writeLock.lock();
                handler.quit = true;
                handler.writeLock.unlock();
                // once 'quit' is set, no more messages can be posted.
                handler.removeCallbacksAndMessages(null);
                this.handler = null;
            }

            // quit() ends the looper, and join() waits until any message being handled has
            // returned.
            this.thread.quit();
            try {
                this.thread.join();
            } catch (InterruptedException e2) {
                Log2.error(e2);
            }
            this.thread = null;
        }

        // Tasks whose messages were dropped above are still in pending; each one with
        // notifyListeners gets handleText before the list is cleared.
        failPendingWrites();
        pending.clear();

        try {
            if (outputStream != null) outputStream.close();
        } catch (IOException e1) {
            Log2.error(e1);
        } finally {
            outputStream = null;
        }

        try {
            if (inputStream != null) inputStream.close();
        } catch (IOException e) {
            Log2.error(e);
        } finally {
            inputStream = null;
        }

        // The descriptor is closed only after the streams that wrap it.
        if (fileDescriptor != null) {
            uartPort.close(fileDescriptor);
            fileDescriptor = null;
        }

        failPendingWrites();
        // Listeners are cleared last, so they still receive the failure notices above.
        listeners.clear();
    }

    /**
     * Message codes for handleMessage; MSG_FAST_DELAY and MSG_NORMAL_DELAY set the idle poll
     * interval to 10 ms or 50 ms and poll at once.
     */
    static final int MSG_FORCE_CLOSE_STREAMS = 2;
    static final int MSG_OPEN_SERIAL = 1;
    /**
     * the normal messages that sync to handler.
     */
    static final int MSG_WRITE = 20;
    static final int MSG_CHECK_OUTPUT = 40;
    static final int MSG_FAST_DELAY = 41;
    static final int MSG_NORMAL_DELAY = 42;

    public enum SendStatus {NOT_SEND, SENT_SUCCESS, SENT_FAILURE}

    /**
     * One queued write. When notifyListeners is true, listeners get handleBytes after a successful
     * write, or handleText with a reason when the write fails or is dropped.
     */
    public static class WriteTask {
        public byte[] data;
        public final boolean notifyListeners;

        public WriteTask(byte[] data, boolean notifyListeners) {
            super();
            SendStatus status = SendStatus.NOT_SEND;
            this.data = data;
            this.notifyListeners = notifyListeners;
        }
    }


    public static class FileUtils {
        /**
         * Returns true if the file can be both read and written.
         */
        public static boolean canReadWrite(String path) {
            // A null path counts as neither readable nor writable.
            if (path == null) {
                return false;
            }
            File file = new File(path);
            return file.canRead() && file.canWrite();
        }
    }

    /**
     * Runs on the communicator's HandlerThread; every stream read and write in this class happens
     * here, and only release() closes streams elsewhere.
     */
    public static class CommHandler extends Handler {
        /**
         * The owner is held weakly, so queued messages do not keep the communicator reachable;
         * once it is collected, each message path skips its work or returns.
         */
        public final WeakReference<SerialCommunicator> owner;

        public CommHandler(Looper looper, SerialCommunicator owner) {
            super(looper);
            this.owner = new WeakReference<SerialCommunicator>(owner);
        }

        /**
         * Any number of posters may hold the read lock at once; the write lock, taken only in
         * release(), shuts them out while quit is set.
         */
        public final ReadWriteLock lock = new ReentrantReadWriteLock();
        /**
         * The read lock guards the posting of messages, the write lock guards
         * setting 'quit'.
         */
        public final Lock readLock = lock.readLock(), writeLock = lock.writeLock();
        /**
         * Written under the write lock and read under the read lock, so the new value is visible
         * to posting threads.
         */
        public boolean quit = false;
        /**
         * Posts the message while holding the read lock, so the handler cannot
         * be marked as quit in the meantime.
         *
         * @return if false, the handler has quit or the message was not posted.
         */
        public boolean postEmpty(int message) {
            // Returns false without posting once quit is set, and also when sendEmptyMessage
            // fails, for example after the looper has quit.
            boolean result = false;
            readLock.lock();
            if (!quit) {
                result = sendEmptyMessage(message);
            } else {
                Log2.debug(TAG, "sending message to a Handler on a dead thread");
            }
            readLock.unlock();
            return result;
        }

        /**
         * Supports delay
         *
         * @see #postEmpty(int)
         */
        public boolean postEmptyDelayed(int message, long delay) {
            boolean result = false;
            readLock.lock();
            if (!quit) {
                result = sendEmptyMessageDelayed(message, delay);
            } else {
                Log2.debug(TAG, "sending message to a Handler on a dead thread");
            }
            readLock.unlock();
            return result;
        }

        /**
         * Same guard as postEmpty() for a prepared Message; writeData() relies on a false result
         * to undo its pending entry.
         */
        public boolean postMessage(Message msg) {
            boolean result = false;
            readLock.lock();
            if (!quit) {
                result = sendMessage(msg);
            } else {
                Log2.debug(TAG, "sending message to a Handler on a dead thread");
            }
            readLock.unlock();
            return result;
        }

        /**
         * Milliseconds to wait before the next poll when nothing was available: 50 by default, and
         * 10 after MSG_FAST_DELAY.
         */
        public long delay = SERIAL_READ_WAIT;
        /**
         * Reused for every read, so listeners receive the same array each time and must copy any
         * bytes they keep before the next poll overwrites them.
         */
        public final byte[] readBuffer = new byte[1024 * 1];

        /**
         * Each call posts at most one follow-up MSG_CHECK_OUTPUT, which keeps a single polling
         * chain alive; an early return posts nothing and ends the chain until an open or delay
         * message starts it again.
         */
        public final void pollInput() {
            SerialCommunicator md = owner.get();
            if (md == null) {
                return;
            }
            FileInputStream in = md.inputStream;
            if (in == null) {
                return;
            }

            try {
                // Checking available() keeps read() from blocking the handler thread, so writes
                // queued behind a poll still get to run.
                int available = in.available();
                if (available > 0) {
                    // One read fills at most 1024 bytes, so a backlog of 3000 bytes takes at least
                    // three polls.
                    int n = md.inputStream.read(readBuffer);
                    if (Log2.level <= Log.DEBUG) {
                        Log.d(TAG, "Read "
                                + ByteUtils.bytes2HexStr_v3(readBuffer, 0, n, " "));
                    }
                    for (FrameHandler listener : md.listeners) {
                        listener.handleChunk(readBuffer, n);
                    }
                    // Polling again at once drains the rest of a burst before falling back to the
                    // idle delay.
                    postEmpty(MSG_CHECK_OUTPUT);

                } else {
                    postEmptyDelayed(MSG_CHECK_OUTPUT, delay);
                }
            } catch (IOException e) {
                // A failed read is logged and retried after the idle delay instead of ending the
                // loop.
                Log2.error(e);
                postEmptyDelayed(MSG_CHECK_OUTPUT, delay);
            }

        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WriteTask task;

            SerialCommunicator md;
            switch (msg.what) {
            case MSG_OPEN_SERIAL:
                md = owner.get();
                if (md != null) {
                    // needsClose marks a freshly opened descriptor, so any streams left from an
                    // earlier descriptor are closed and rebuilt on the new one; a descriptor that
                    // is already open keeps its streams.
                    boolean needsClose = false;
                    if (md.fileDescriptor == null) {
                        md.fileDescriptor = md.uartPort.open(md.devicePath, md.baudRate, 0);
                        needsClose = true;
                    }
                    // A failed open leaves fileDescriptor null and is reported through onReset().
                    if (md.fileDescriptor == null) {
                        for (FrameHandler listener : md.listeners) {
                            listener.onReset();
                        }
                    } else {
                        if (needsClose) {
                            try {
                                if (md.outputStream != null) md.outputStream.close();
                            } catch (IOException e1) {
                                Log2.error(e1);
                            } finally {
                                md.outputStream = null;
                            }

                            try {
                                if (md.inputStream != null) md.inputStream.close();
                            } catch (IOException e) {
                                Log2.error(e);
                            } finally {
                                md.inputStream = null;
                            }
                        }

                        if (md.outputStream == null) {
                            md.outputStream = new FileOutputStream(md.fileDescriptor);
                        }

                        if (md.inputStream == null) {
                            md.inputStream = new FileInputStream(md.fileDescriptor);
                        }
                        // onStart() runs only once both streams exist.
                        for (FrameHandler listener : md.listeners) {
                            listener.onStart();
                        }
                    }
                }

                // Even when the owner is gone or the open failed, the interval is reset and any
                // queued poll is removed before polling, so repeated opens never leave two polling
                // chains.
                delay = SERIAL_READ_WAIT;
                removeMessages(MSG_CHECK_OUTPUT);
                pollInput();
                break;

            case MSG_WRITE:
                task = (WriteTask) msg.obj;
                md = owner.get();

                if (md != null && task != null) {
                    // Removing the task first means release() will not report it again as failed.
                    md.pending.remove(task);

                    if (md.outputStream != null && task.data != null) {
                        boolean failed = false;
                        // An empty array is not written, but it still counts as success and
                        // reaches handleBytes.
                        if (task.data.length > 0) {
                            try {
                                md.outputStream.write(task.data);
                                Log2.info(TAG, "Write " + ByteUtils.bytes2HexStr_v3(task.data, " "));
                            } catch (IOException e) {
                                failed = true;
                                if (Log2.level <= Log.ERROR) {
                                    StringWriter out = new StringWriter();
                                    e.printStackTrace(new PrintWriter(out));
                                    Log.e(TAG, out.toString());
                                }
                                // A failed write reports the IOException message through
                                // handleText and skips handleBytes.
                                if (task.notifyListeners) for (FrameHandler l : md.listeners) {
                                    l.handleText(task.data, e.getMessage());
                                }
                            }
                        }
                        if (!failed) {
                            if (task.notifyListeners) for (FrameHandler l : md.listeners)
                                l.handleBytes(task.data);
                        }

                        SendStatus status = failed ? SendStatus.SENT_FAILURE : SendStatus.SENT_SUCCESS;

                    } else {
                        // Reached when the port is closed or the task's data is null; listeners
                        // get handleText with that reason.
                        if (task.notifyListeners) for (FrameHandler l : md.listeners) {
                            l.handleText(task.data, "Output Stream is closed or the sending data is null");
                        }
                        SendStatus status = SendStatus.SENT_FAILURE;
                    }
                }

                break;
            // The follow-up polls that pollInput() posts to itself.
            case MSG_CHECK_OUTPUT:
                pollInput();
                break;

            case MSG_FAST_DELAY:
                delay = 10;
                // Removing the queued poll before polling keeps a single chain, now with the new
                // delay: an idle wait of 50 ms becomes 10 ms from this poll on.
                removeMessages(MSG_CHECK_OUTPUT);
                pollInput();
                break;
            case MSG_NORMAL_DELAY:
                delay = SERIAL_READ_WAIT;
                removeMessages(MSG_CHECK_OUTPUT);
                pollInput();
                break;
            // Nulling inputStream also stops polling, because pollInput() then returns without
            // reposting; connect() starts it again.
            case MSG_FORCE_CLOSE_STREAMS:
                md = owner.get();
                if (md == null) {
                    return;
                }

                try {
                    if (md.outputStream != null) md.outputStream.close();
                } catch (IOException e1) {
                    Log2.error(e1);
                } finally {
                    md.outputStream = null;
                }

                try {
                    if (md.inputStream != null) md.inputStream.close();
                } catch (IOException e) {
                    Log2.error(e);
                } finally {
                    md.inputStream = null;
                }
                if (md.fileDescriptor != null) {
                    md.uartPort.close(md.fileDescriptor);
                    md.fileDescriptor = null;
                }
                break;
            }

        }
    }

    /**
     * The handler thread starts at once, but the port stays closed until connect() posts
     * MSG_OPEN_SERIAL.
     */
    public SerialCommunicator(String devicePath, int baudRate) {
        this.devicePath = devicePath;
        this.baudRate = baudRate;
        startThread();
    }

    /**
     * closes the streams and the port on the handler thread
     */
    @Override
    public void disconnect() {
        CommHandler handler = this.handler;
        if (handler != null) {
            // This runs asynchronously: the port is closed when the handler reaches this message,
            // after any writes already queued.
            handler.postEmpty(MSG_FORCE_CLOSE_STREAMS);
        } else {
            Log2.debug(TAG, "Main handler is lost! already released?");
        }
    }

    @Override
    public void setEnabled(boolean fast) throws CommunicationException {
        CommHandler handler = this.handler;
        if (handler == null) {
            throw new CommunicationException("Main handler is lost! already released?");
        } else {
            // The interval becomes 10 ms when fast and 50 ms otherwise, and a poll runs at once;
            // an exception is thrown only when released, and the post result is ignored.
            handler.postEmpty(fast ? MSG_FAST_DELAY : MSG_NORMAL_DELAY);
        }
    }


    @Override
    public void connect() {
        CommHandler handler = this.handler;
        if (handler == null) {
            // On a released instance, the listeners get onReset() synchronously on the caller's
            // thread instead of an open attempt.
            for (FrameHandler listener : listeners) {
                listener.onReset();
            }
        } else {
            handler.postEmpty(MSG_OPEN_SERIAL);
        }
    }

    public final void failPendingWrites() {
        Object[] tasks;
        // The snapshot is taken under pending's lock, and the listeners are called afterwards, so
        // callbacks run without holding the list's lock.
        synchronized (pending) {
            tasks = pending.toArray();
        }
        for (Object obj : tasks) {
            if (obj instanceof WriteTask) {
                WriteTask task = (WriteTask) obj;
                // Only tasks with notifyListeners are reported; the tasks stay in pending, which
                // release() clears afterwards.
                if (task.notifyListeners)
                    for (FrameHandler l : listeners)
                        l.handleText(task.data, "Sending thread is about to quit");
                SendStatus status = SendStatus.SENT_FAILURE;
            }
        }
    }


    public final void startThread() {
        thread = new HandlerThread("DefaultCommThread");
        thread.start();
        // getLooper() blocks until the new thread has prepared its looper, so the handler is bound
        // to that thread's queue.
        handler = new CommHandler(thread.getLooper(), this);

    }
}

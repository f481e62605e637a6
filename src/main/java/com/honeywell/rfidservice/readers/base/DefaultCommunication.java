/*
 * Turns a raw byte stream into framed packets and runs request/response exchanges over it.
 * Incoming bytes arrive through handleChunk, are accumulated and split by the subclass's
 * parseFrame in processIncoming, and accepted frames are appended to the shared packets queue.
 * handleBytes and handleText report the outcome of a write through ackSignal, which sendAndWait
 * blocks on. The transceive methods then start a ReceiveTask that polls the queue every 20 ms
 * until a matcher accepts a packet or the time budget runs out. The link is borrowed from the
 * communicator in the constructor and given back in release.
 */
package com.honeywell.rfidservice.readers.base;

import app.rfid.CommunicationException;
import rfid.reader2.Communication;
import app.rfid.listener.FrameHandler;
import app.rfid.listener.TagReadListener;
import rfid.comm.RawCommunicator;
import rfid.comm.Stream;
import app.rfid.device.log.Log2;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses supply parseFrame, which decides where frames start and end in the accumulated bytes.
 */
public abstract class DefaultCommunication implements FrameHandler, Communication {

    public final RawCommunicator communicator;

    /**
     * Holds bytes received but not yet split into frames; only the first bufferLength bytes are
     * meaningful, and the array may be larger. Null means the next chunk allocates a fresh array.
     */
    public byte[] buffer = null;

    /**
     * Queue of complete frames, or of raw chunks when dispatchDirectly is false, oldest first;
     * every access is synchronized on the list itself.
     */
    public final List<byte[]> packets = new ArrayList<>();

    /**
     * Starts with no permits, so sendAndWait blocks until handleBytes or handleText releases one;
     * fairness keeps waiters in arrival order.
     */
    public final Semaphore ackSignal = new Semaphore(0, true);

    /**
     * Set by the write-result callbacks just before they release ackSignal, and read by
     * sendAndWait after acquiring it.
     */
    public boolean ackReceived = false;

    /**
     * Serializes transceiveOnce so only one send-and-receive exchange runs at a time.
     */
    public final Object lock = new Object();

    /**
     * When true, incoming chunks are parsed into frames; when false, each chunk is queued
     * unchanged.
     */
    public boolean dispatchDirectly = true;

    public Stream link;

    public final List<FrameHandler> listeners = new ArrayList<>();

    public final List<TagReadListener> frameListeners = new ArrayList<>();

    public int bufferLength = 0;

    /**
     * Counts consecutive chunks that arrived while buffer was more than twice the needed size; at
     * two, processIncoming shrinks the array.
     */
    public int compactCounter = 0;

    private RawCommunicator getRawCommunicator() {
        return communicator;
    }

    public DefaultCommunication(final RawCommunicator communicator) {
        this.communicator = communicator;

        // The link is borrowed once here and handed back in release.
        link = this.communicator.borrow();
    }

    @Override
    public void connect() {
        link.connect();
    }

    @Override
    public void addListener(final FrameHandler listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.add(listener);
            }
        }
    }

    @Override
    public void removeListener(final FrameHandler listener) {
        if (listener != null) {
            synchronized (listeners) {
                listeners.remove(listener);
            }
        }
    }

    @Override
    public void setStateListener(final TagReadListener listener) {
        if (listener != null) {
            synchronized (frameListeners) {
                frameListeners.add(listener);
            }
        }
    }

    public int packetCount() {
        synchronized (packets) {
            return packets.size();
        }
    }

    /**
     * Removes and returns the oldest queued packet, or null when the queue is empty.
     */
    public byte[] pollPacket() {
        synchronized (packets) {
            if (packets.size() > 0) {
                byte[] packet = packets.get(0);
                packets.remove(0);
                return packet;
            } else {
                return null;
            }
        }
    }

    /**
     * Removes up to max packets from the head of the queue and returns them in a new list. With
     * five queued and max 3, the first three are returned and two remain; clearing the subList
     * view removes them from packets itself. A negative max makes subList throw.
     */
    public List<byte[]> takePackets(final int max) {
        synchronized (packets) {
            List<byte[]> result;
            List<byte[]> list;
            if (packets.size() > (max)) {
                // Get the range of packet
                list = packets.subList(0, max);
                // Copy and create new list
                result = new ArrayList<>(list);
            } else {
                // The list size is not greater than max (requested) size
                list = packets;
                // Copy and create new list
                result = new ArrayList<>(list);
            }
            // Clear the list of packets
            list.clear();
            // Return the packets to the caller.
            return result;
        }
    }

    public void clearPackets() {
        synchronized (packets) {
            packets.clear();
        }
    }

    @Override
    public void disconnect() {
        link.disconnect();
    }

    @Override
    public boolean attach() {
        // Reads link into a local so the null check and the call see the same value even if
        // release clears the field meanwhile.
        Stream stream = link;
        if (stream != null) {
            stream.addListener(this);
        }

        return true;
    }

    @Override
    public boolean detach() {
        Stream stream = link;
        if (stream != null) {
            stream.removeListener(this);
        }

        return true;
    }

    /**
     * The queueing branch copies only the first length bytes, because the caller's array may be
     * longer than this chunk.
     */
    @Override
    public void handleChunk(byte[] buffer, int length) {
        if (dispatchDirectly) {
            processIncoming(buffer, length);
        } else {
            byte[] bytes = new byte[length];
            System.arraycopy(buffer, 0, bytes, 0, length);
            synchronized (packets) {
                packets.add(bytes);
            }
        }
    }

    @Override
    public void handleBytes(byte[] buffer) {
        // A byte callback counts as a successful write, so sendAndWait returns normally.
        ackReceived = true;
        ackSignal.release();

        synchronized (listeners) {
            for (FrameHandler listener : listeners) {
                listener.handleBytes(buffer);
            }
        }
    }

    @Override
    public void handleText(byte[] buffer, final String text) {
        // A text callback counts as a failed write; sendAndWait wakes and throws.
        ackReceived = false;
        ackSignal.release();

        synchronized (listeners) {
            for (FrameHandler listener : listeners) {
                listener.handleText(buffer, text);
            }
        }
    }

    @Override
    public void onStart() {
        synchronized (listeners) {
            for (FrameHandler listener : listeners) {
                listener.onStart();
            }
        }
    }

    @Override
    public void onStop() {
        synchronized (listeners) {
            for (FrameHandler listener : listeners) {
                listener.onStop();
            }
        }
    }

    @Override
    public void onReset() {
        synchronized (listeners) {
            for (FrameHandler listener : listeners) {
                listener.onReset();
            }
        }
    }

    @Override
    public void release() {
        // After this, attach and detach do nothing because they skip a null link.
        link = null;
        communicator.giveBack();
        communicator.releaseIfUnused();

        synchronized (listeners) {
            listeners.clear();
        }

        synchronized (frameListeners) {
            frameListeners.clear();
        }
    }

    /**
     * Appends the chunk to buffer, then repeatedly asks parseFrame for frames. Accepted frames are
     * queued as their own arrays and rejected ones are dropped. Null or empty input does nothing.
     */
    public void processIncoming(final byte[] buffer, final int length) {
        if (buffer != null && length > 0) {
            // If inner buffer is null, just initialize its value
            if (this.buffer == null) {
                this.buffer = new byte[length];
                System.arraycopy(buffer, 0, this.buffer, 0, length);
                bufferLength = length;
                compactCounter = 0;
            } else {
                // max is the total number of bytes held once this chunk is appended.
                int max = bufferLength + length;
                //check if the buffer is more than twice as large as needed
                if (this.buffer.length > max << 1) {
                    if (++compactCounter < 2) {
                        //copy into the rest
                        System.arraycopy(buffer, 0, this.buffer, bufferLength, length);
                    } else {
                        //shrink the buffer once in twice
                        byte[] array = new byte[max];
                        System.arraycopy(this.buffer, 0, array, 0, bufferLength);
                        System.arraycopy(buffer, 0, array, bufferLength, length);
                        this.buffer = array;
                        compactCounter = 0;
                    }
                } else {
                    // Check if we can just copy into the rest buffer
                    if (this.buffer.length - bufferLength >= length) {
                        //ideal case, copy into the rest
                        System.arraycopy(buffer, 0, this.buffer, bufferLength, length);
                    } else {
                        //create a new buffer
                        byte[] array = new byte[max];
                        System.arraycopy(this.buffer, 0, array, 0, bufferLength);
                        System.arraycopy(buffer, 0, array, bufferLength, length);

                        //reset the buffer as the new one
                        this.buffer = array;
                    }

                    //reset the counter of compact
                    compactCounter = 0;
                }
                bufferLength += length;
            }

            //Try to find packet into stream
            while (true) {
                // The code treats start as the offset of a found frame when complete, and
                // otherwise as the count of leading bytes that can be discarded.
                final FrameResult f = parseFrame(this.buffer, 0, bufferLength);
                if (f.complete) {
                    // The frame covers all held data, so it can be queued without shifting
                    // anything.
                    if (f.start == 0 && f.length == bufferLength) {
                        //We got one completed frame which is easy to handle
                        boolean frameFlag = acceptFrame(this.buffer, 0, bufferLength);
                        // This object and every listener are asked, and the frame is kept if any
                        // of them accepts it.
                        boolean listenerFlag = matchAnyListener(
                                listener -> listener.acceptFrame(this.buffer, 0, bufferLength));
                        if (listenerFlag || frameFlag) {
                            //Frames are accepted
                            if (bufferLength == this.buffer.length) {
                                //Same length, can just reuse the buffer
                                synchronized (packets) {
                                    packets.add(this.buffer);
                                }
                                //NULL it, to tell parser to create new one
                                this.buffer = null;
                            } else {
                                //Smaller, need to create an array, as the buffer is reused
                                byte[] array = new byte[bufferLength];
                                System.arraycopy(this.buffer, 0, array, 0, bufferLength);

                                //Add it to queue
                                synchronized (packets) {
                                    packets.add(array);
                                }
                            }

                        }

                        // Breaking leads to bufferLength = 0 below, whether or not the frame was
                        // accepted.
                        break;
                    }

                    // The frame sits inside a larger region: it is copied out if accepted, then
                    // everything up to its end is dropped.
                    boolean frameFlag    = acceptFrame(this.buffer, f.start, f.length);
                    boolean listenerFlag = matchAnyListener(
                            listener -> listener.acceptFrame(this.buffer, f.start, f.length));
                    if (listenerFlag || frameFlag) {
                        //This packet is accepted by at least one listener or by this communication.
                        byte[] array = new byte[f.length];
                        System.arraycopy(this.buffer, f.start, array, 0, f.length);

                        synchronized (packets) {
                            packets.add(array);
                        }
                    }

                    //search next frame data
                    int index = f.start + f.length;
                    // Example: with 10 bytes held and a frame at start 2 of length 5, index is 7;
                    // the 2 bytes before the frame and the frame itself are dropped, and the last
                    // 3 bytes move to the head for another pass.
                    bufferLength -= index;
                    if (bufferLength > 0) {
                        //Shift the remaining data to the head of array
                        System.arraycopy(this.buffer, index, this.buffer, 0, bufferLength);
                        continue;
                    }
                    //No data to be shift
                    return;
                } else if (f.start <= 0) {
                    // No complete frame and nothing to skip, so all held bytes are kept until more
                    // data arrives.
                    return;
                } else if (bufferLength > f.start) {
                    //partial frame not found, but stream can be skipped.
                    bufferLength -= f.start;
                    // Drops the f.start leading bytes that the parser marked as skippable and
                    // keeps the rest for the next chunk.
                    System.arraycopy(this.buffer, f.start, this.buffer, 0, bufferLength);
                    return;
                } else {
                    // The skip count covers all held data, so everything is discarded through
                    // bufferLength = 0.
                    break;
                }
            }

            // Reached after a whole-buffer frame or when every held byte is skippable.
            bufferLength = 0;
        }
    }

    /**
     * Being synchronized keeps concurrent callers from taking each other's acknowledgements. The
     * method resets ackReceived, writes, then blocks without a time limit until a write-result
     * callback releases ackSignal. Both an interruption and a text (failure) callback become a
     * CommunicationException.
     */
    public synchronized void sendAndWait(final byte[] data) throws CommunicationException {
        ackReceived = false;

        link.writeData(data);

        try {
            ackSignal.acquire();
        } catch (InterruptedException e) {
            Log2.logException(e);
            throw new CommunicationException("Failed to wait for sending result");
        }

        if (!ackReceived) {
            throw new CommunicationException("Data not send");
        }
    }

    public byte[] transceiveOnce(final byte[] data, final long timeoutMs, final ResponseMatcher matcher)
            throws CommunicationException {

        // All later checks compare against this one deadline, so time spent waiting for lock or
        // for the acknowledgement counts against timeoutMs.
        final long start = System.currentTimeMillis();
        final long end = start + timeoutMs;

        link.setEnabled(true);

        if (System.currentTimeMillis() >= end) {
            throw new CommunicationException("Communication timeout");
        }

        ReceiveTask r = null;

        // Holding lock across the send and the wait keeps another exchange from sending in between
        // or consuming this reply.
        synchronized (lock) {
            if (System.currentTimeMillis() >= end) {
                throw new CommunicationException("Communication timeout");
            }

            sendAndWait(data);

            final long start2 = System.currentTimeMillis();
            if (System.currentTimeMillis() >= end) {
                throw new CommunicationException("Communication timeout");
            }

            //start to receive
            r = new ReceiveTask(this, new ReceiveTask.PacketHandler() {

                @Override
                public boolean handlePacket(byte[] packet) {
                    if (matcher != null) {
                        return matcher.matches(data, packet);
                    } else {
                        return true;
                    }
                }
            });

            // Remaining budget: with timeoutMs 500 and 120 ms spent on the acknowledgement, the
            // receive task waits up to 380 ms.
            final long timeout = timeoutMs - (start2 - start);
            if (System.currentTimeMillis() >= end) {
                throw new CommunicationException("Communication timeout");
            }

            //waiting for response
            r.awaitResponse(timeout);
        }

        // Each task owns its executor, so it is shut down here; response is null when no packet
        // matched before the deadline.
        r.executor.shutdownNow();

        link.setEnabled(false);

        return r.response;
    }

    /**
     * Unlike transceiveOnce, this writes nothing and takes no lock: data is only passed to the
     * matcher while waiting for a queued or later packet. Clearing the queue first drops stale
     * packets.
     */
    public byte[] transceive(final byte[] data, final long timeoutMs, final ResponseMatcher matcher,
                             boolean needsClearQueue) throws CommunicationException {
        final long start = System.currentTimeMillis();
        final long end = start + timeoutMs;

        link.setEnabled(true);

        if (System.currentTimeMillis() >= end) {
            throw new CommunicationException("Communication timeout");
        }

        if (needsClearQueue) {
            //clear the queue before transceive
            this.clearPackets();
        }

        if (System.currentTimeMillis() >= end) {
            throw new CommunicationException("Communication timeout");
        }

        //start to receive
        ReceiveTask r = new ReceiveTask(this,
                new ReceiveTask.PacketHandler() {

                    @Override
                    public boolean handlePacket(byte[] packet) {
                        if (matcher != null) {
                            return matcher.matches(data, packet);
                        } else {
                            return true;
                        }
                    }
                });

        // The elapsed time is measured after building the task, so the wait gets whatever remains
        // of timeoutMs.
        long timeout = timeoutMs - (System.currentTimeMillis() - start);
        if (System.currentTimeMillis() >= end) {
            throw new CommunicationException("Communication timeout");
        }

        //waiting for response
        r.awaitResponse(timeout);

        r.executor.shutdownNow();

        link.setEnabled(false);

        return r.response;
    }

    /**
     * Clearing happens once, before all attempts, not before each retry.
     */
    public byte[] transceiveWithRetry(final byte[] data, final long timeoutMs, final ResponseMatcher matcher,
                                      boolean needsClearQueue, boolean needsRetry) throws CommunicationException {
        byte[] ret = null;

        if (needsClearQueue) {
            //clear the queue before transceive
            this.clearPackets();
        }

        //check if needs retry
        if (needsRetry) {
            // Up to three attempts; a null or empty result or a CommunicationException counts as a
            // failure and is only logged.
            int count = 3;

            while (count-- > 0) {
                try {
                    ret = transceiveOnce(data, timeoutMs, matcher);

                    if (ret != null && ret.length > 0) {
                        return ret;
                    }
                } catch (CommunicationException error) {
                    Log2.logException(error);
                }
            }

            // Reached only when all three attempts have failed.
            throw new CommunicationException("Failure of receiving data after retries");
        }

        //NO retry
        ret = transceiveOnce(data, timeoutMs, matcher);

        return ret;
    }

    public abstract FrameResult parseFrame(byte[] buffer, int offset, int length);

    public interface ListenerPredicate {

        boolean accepts(FrameHandler listener);
    }

    /**
     * Every listener is evaluated without stopping at the first match, so each listener's
     * acceptFrame runs for every frame.
     */
    public final boolean matchAnyListener(final ListenerPredicate predicate) {
        synchronized (listeners) {
            boolean result = false;
            for (FrameHandler listener : listeners) {
                if (predicate.accepts(listener)) {
                    result = true;
                }
            }

            return result;
        }
    }

    public interface ResponseMatcher {

        boolean matches(final byte[] request, final byte[] response);
    }


    /**
     * Result of parseFrame: complete means a whole frame of length bytes was found at start;
     * otherwise processIncoming uses start as the number of leading bytes to skip.
     */
    public static class FrameResult {
        public int start = 0;
        public int length = 0;
        public boolean complete = false;
    }

    /**
     * Polls the packet queue of a weakly held communication on its own single-thread scheduler
     * until a packet is accepted, the deadline passes, or the communication is collected.
     */
    public static class ReceiveTask implements Runnable {

        public interface PacketHandler {

            boolean handlePacket(final byte[] frame);
        }

        public byte[] response = null;

        public long timeoutMs = 0;

        public long startTime = 0;

        public ScheduledFuture<?> future = null;

        /**
         * Held weakly so a pending task does not keep the communication alive; run cancels itself
         * once the communication is collected.
         */
        public WeakReference<DefaultCommunication> communicatorRef;

        public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

        public PacketHandler handler = null;

        public ReceiveTask(final DefaultCommunication communicator) {
            communicatorRef = new WeakReference<DefaultCommunication>(communicator);
        }

        public ReceiveTask(final DefaultCommunication communicator, PacketHandler handler) {
            this(communicator);
            this.handler = handler;
        }

        /**
         * Schedules run immediately and then every 20 ms, and future.get blocks the caller until
         * run cancels the future. Cancellation is the normal exit, so it is logged only when no
         * response was found.
         */
        public void awaitResponse(final long timeoutMs) {
            this.timeoutMs = timeoutMs;
            startTime = Calendar.getInstance().getTimeInMillis();

            // Assigning future under the task's monitor means run, which is synchronized, cannot
            // start before future is set.
            synchronized (this) {
                future = executor.scheduleAtFixedRate(this, 0, 20, TimeUnit.MILLISECONDS);
            }
            try {
                future.get();
            } catch (ExecutionException | InterruptedException e) {
                Log2.logException(e);
            } catch (CancellationException e) {
                if (response == null) {
                    Log2.logException(e);
                }
            }
        }

        @Override
        public synchronized void run() {
            DefaultCommunication communicator = communicatorRef.get();
            if (communicator == null) {
                //cancel the future
                future.cancel(true);

                Log2.log("DefaultCommunication", "Communication lost.");

                //May cancel the task here
                future.cancel(false);

                //Early return
                return;
            }

            // Only the packets present at the start of this tick are examined; packets arriving
            // meanwhile wait for the next tick.
            int count = communicator.packetCount();
            while (count-- > 0) {
                response = communicator.pollPacket();
                if (response == null) {
                    break;
                }

                // With no handler, the first polled packet is the response.
                if (handler == null) {
                    //Stop this task here
                    future.cancel(false);
                    break;
                } else if (handler.handlePacket(response)) {
                    //Cancel the task as finished.
                    future.cancel(false);
                    break;
                } else {
                    //The packet cannot be handled, reset the result
                    response = null;
                }
            }

            //check timeout
            Calendar now = Calendar.getInstance();
            // A negative timeoutMs disables this check, so the task keeps running until a packet
            // is accepted.
            if (timeoutMs >= 0 && now.getTimeInMillis() - startTime >= timeoutMs) {
                //Cancel it
                future.cancel(false);
            }
        }
    }
}

/*
 * Puts one facade over a set of RFID reader communications. connect() probes every registered
 * Communication and keeps one as current, open() attaches and connects it, and each reader command
 * then runs through invoke or invokeThrowing against that current communication. An atomic state
 * integer orders these steps, so the expected sequence is addCommunications (done by Builder),
 * then connect, open, the commands, and finally disconnect or close. The nested ReaderEntry and
 * FrameBuffer hold each candidate's stream hookup and received bytes while probing runs. Tag reads
 * from current are passed on to every registered TagReadListener.
 */
package app.rfid;

import rfid.reader2.Communication;
import app.rfid.listener.NullFrameHandler;
import app.rfid.listener.OperationListener;
import app.rfid.listener.TagReadListener;
import app.rfid.reader.ProtocolCommunication;
import rfid.comm.RawCommunicator;
import rfid.comm.Stream;
import rfid.comm.ble.BluetoothTransport;
import app.rfid.serial.SerialCommunicator;
import app.rfid.reader.tag.RawCommunication;
import app.rfid.device.log.Log2;

import android.content.Context;

import com.honeywell.rfidservice.readers.base.DefaultCommunication;
import com.honeywell.rfidservice.rfid.AntennaPower;
import com.honeywell.rfidservice.rfid.BankInfo;
import com.honeywell.rfidservice.rfid.Gen2;
import com.honeywell.rfidservice.rfid.Region;
import com.honeywell.rfidservice.rfid.RegionV2;
import com.honeywell.rfidservice.rfid.TagAdditionData;
import com.honeywell.rfidservice.rfid.TagReadData;
import com.honeywell.rfidservice.rfid.TagReadOption;
import com.honeywell.rfidservice.rfid.WorkMode;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class RfidReader2 {
    /**
     * Candidates probed by connect(). addCommunications keeps them in insertion order without
     * duplicates, and close() releases every one.
     */
    public final List<Communication> communications = new ArrayList<>();
    /**
     * The communication chosen by connect(). Every command lambda calls it directly, so commands
     * only run while state is 2 or above, after open() has attached it.
     */
    public Communication current = null;
    // 0: not initialized, -1: connecting, 1: opening or closing,
    // 2 and above: open (2 plus the number of running calls), -2: released
    public final AtomicInteger state = new AtomicInteger(STATE_NOTINT_STATE);
    /**
     * When false, invoke and invokeThrowing return false at once without touching state. connect,
     * open, disconnect and close ignore it.
     */
    public final AtomicBoolean enabled = new AtomicBoolean(true);

    public static final int STATE_NOTINT_STATE = 0;

    public static final int STATE_BUSY_STATE = -1;

    /**
     * Like the other boolean setters here, this returns false both when the device call fails and
     * when invoke refuses (reader disabled or not open), so the caller cannot tell the two apart.
     */
    public boolean setProfile(int config) {
        return this.invoke(((caller, data) -> {
            return current.setProfile(config);
        }), null);
    }

    public String getHardwareVersion() {
        // A lambda cannot assign a local, so the result leaves through a one-element array. Its
        // initial value, here the empty string, is what the caller gets when invoke refuses to
        // run.
        String[] versions = { "" };
        this.invoke(((caller, params) -> {
            versions[0] = current.getHardwareVersion();
            return true;
        }), versions);
        return versions[0];
    }

    public Region getRegion() throws CommunicationException {
        Region[] regions = { Region.Unknown };
        // invokeThrowing passes device errors up as CommunicationException, but a refused call
        // still returns Region.Unknown rather than throwing.
        this.invokeThrowing(((caller, data) -> {
            regions[0] = current.getRegion();
            return true;
        }), regions);
        return regions[0];
    }

    public Gen2.Session getSession() {
        // Stays null when the reader is disabled or not open.
        Gen2.Session[] sessions = { null };
        this.invoke(((caller, data) -> {
            sessions[0] = current.getSession();
            return true;
        }), sessions);
        return sessions[0];
    }

    /**
     * Only E710 is passed on; SILION, UNKNOWN and a refused call all give ChipType.UNKNOWN.
     */
    public ChipType getChipModel() {
        ChipType[] chipTypes = { ChipType.UNKNOWN };
        this.invoke(((caller, data) -> {
            chipTypes[0] = current.getConnection();
            return true;
        }), chipTypes);

        if (ChipType.E710 == chipTypes[0]) {
            return ChipType.E710;
        }
        else {
            return ChipType.UNKNOWN;
        }
    }

    public int[] getEntireFreqHopTable(Region region) {
        int[][] table = { null };
        this.invoke(((caller, data) -> {
            // A CommunicationException is logged and swallowed here, so the method returns null
            // both on a device error and when the call is refused.
            try {
                table[0] = current.getEntireFreqHopTable(region);
            }
            catch (CommunicationException e) {
                Log2.error(e);
            }

            return true;
        }), table);
        return table[0];
    }

    public int[] getFreqHopTable() {
        int[][] table = { null };
        this.invoke(((caller, data) -> {
            // As in getEntireFreqHopTable, errors are logged and null is returned.
            try {
                table[0] = current.getFreqHopTable();
            }
            catch (CommunicationException e) {
                Log2.error(e);
            }

            return true;
        }), table);
        return table[0];
    }

    public AntennaPower[] getAntennaPower() {
        // Null if the call is refused.
        AntennaPower[][] powers = { null };
        this.invoke(((caller, data) -> {
            powers[0] = current.getAntennaPower();
            return true;
        }), powers);
        return powers[0];
    }

    public String getSoftwareVersion() {
        String[] versions = { "" };
        this.invoke(((caller, params) -> {
            versions[0] = current.getSoftwareVersion();
            return true;
        }), versions);
        return versions[0];
    }

    public boolean setAntennaPower(AntennaPower[] antennaPowers) {
        return this.invoke(((caller, data) -> {
            return current.setAntennaPower(antennaPowers);
        }), null);
    }

    public boolean setTarget(int config) {
        return this.invoke(((caller, data) -> {
            return current.setTarget(config);
        }), null);
    }

    public boolean setSession(Gen2.Session config) {
        return this.invoke(((caller, data) -> {
            return current.setSession(config);
        }), null);
    }

    public boolean setRegion(Region config) {
        return this.invoke(((caller, data) -> {
            return current.setRegion(config);
        }), null);
    }

    public boolean setFreqHopTable(List<Integer> list) {
        return this.invoke(((caller, data) -> {
            return current.setFreqHopTable(list);
        }), null);
    }

    public void setWorkParams(int frequencyMode, int power) throws CommunicationException {
        // Passes both values to setFlags on current. Nothing is returned, so a refused call
        // (disabled or not open) completes silently without throwing.
        this.invokeThrowing(((caller, params) -> {
            current.setFlags(frequencyMode, power);
            return true;
        }), null);
    }

    public boolean killTag(String data, String psd) {
        return this.invoke(((caller, params) -> {
            return current.killTag(data, psd);
        }), null);
    }

    public boolean lockTag(String data, Gen2.LockBank bank, Gen2.LockType type, String password) throws CommunicationException {
        // Returns false without throwing when the call is refused; device errors arrive as
        // CommunicationException.
        return this.invokeThrowing(((caller, params) -> {
            return current.lockTag(data, bank, type, password);
        }), null);
    }

    public boolean startOperation(String key, OperationListener listener, boolean enable) {
        return this.invoke(((caller, params) -> {
            return current.selectTag(key, listener, enable);
        }), null);
    }

    public boolean stopOperation(String key, OperationListener listener, boolean enable) {
        return this.invoke(((caller, params) -> {
            return current.deselectTag(key, listener, enable);
        }), null);
    }

    public boolean setWorkMode(WorkMode mode) {
        return this.invoke(((caller, params) -> {
            return current.setWorkMode(mode);
        }), null);
    }

    public boolean setQ(int config) {
        return this.invoke(((caller, data) -> {
            return current.setQ(config);
        }), null);
    }

    public boolean startRead(TagReadOption option) {
        return this.invoke(((caller, data) -> {
            return current.read(option);
        }), null);
    }

    public boolean readTagWithData(TagAdditionData data, TagReadOption option) {
        return this.invoke(((caller, params) -> {
            return current.read(data, option);
        }), null);
    }

    public boolean stopRead() {
        return this.invoke(((caller, params) -> {
            return current.stopRead();
        }), null);
    }

    public TagReadData[] syncReadTimed(int timeout) {
        // Null means the call never reached the device, which is distinct from any array the
        // device returns.
        TagReadData[][] reads = { null };
        this.invoke(((caller, params) -> {
            reads[0] = current.syncRead(timeout);
            return true;
        }), reads);
        return reads[0];
    }

    public TagReadData[] syncRead(TagAdditionData data, int timeout) {
        TagReadData[][] reads = { null };
        this.invoke(((caller, params) -> {
            reads[0] = current.syncRead(data, timeout);
            return true;
        }), reads);
        return reads[0];
    }

    public String readTagData(String epc, int bank, int sa, int dl, String key) throws CommunicationException {
        // Stays the empty string if the call is refused.
        String[] data = { "" };
        this.invokeThrowing(((caller, params) -> {
            data[0] = current.readTagData(epc, bank, sa, dl, key);
            return true;
        }), data);
        return data[0];
    }

    /**
     * Returns whatever readTagWithBank on current reports.
     */
    public boolean writeTagBank(BankInfo bankInfo, TagAdditionData data, TagReadOption option) {
        return this.invoke(((caller, params) -> {
            return current.readTagWithBank(bankInfo, data, option);
        }), null);
    }

    public void writeTagData(String epc, int bank, int sa, String data, String key) throws CommunicationException {
        this.invokeThrowing(((caller, params) -> {
            // result is checked against data.length(), the character count of the string passed
            // in. 0 or exactly that count succeeds, and any negative value throws the write error.
            // For example, with "ABCD" a result of 4 passes, while 2 throws the partial-write
            // error.
            int result = current.writeTagData(epc, bank, sa, data, key);

            if (result > 0) {
                if (result != data.length()) {
                    throw new CommunicationException("Partly write length: " + result);
                }
            }
            else if (result < 0) {
                throw new CommunicationException("Write error");
            }

            return true;
        }), null);
    }

    public boolean lockBank(BankInfo bankInfo, BankInfo password, TagReadOption option) {
        // Holds false when the call is refused, so false covers both a refusal and a false device
        // result.
        boolean[] result = { false };
        this.invoke(((caller, params) -> {
            result[0] = current.readTagWithBanks(bankInfo, password, option);
            return true;
        }), result);
        return result[0];
    }

    public float getTemperature() throws CommunicationException {
        // 0.0 is returned when the call is refused, which cannot be told apart from a real reading
        // of zero.
        float[] temperatures = { 0.0f };
        this.invokeThrowing(((caller, params) -> {
            temperatures[0] = current.getTemperature();
            return true;
        }), temperatures);
        return temperatures[0];
    }

    public int getProfile() throws CommunicationException {
        // Stays 0 if the call is refused.
        int[] profiles = { 0 };
        this.invokeThrowing(((caller, params) -> {
            profiles[0] = current.getProfile();
            return true;
        }), profiles);
        return profiles[0];
    }

    public RegionV2[] getAllRegions() {
        RegionV2[][] regions = { null };
        this.invoke(((caller, params) -> {
            regions[0] = current.getAllRegions();
            return true;
        }), regions);
        return regions[0];
    }

    public RegionV2[] getSupportRegions() {
        RegionV2[][] regions = { null };
        this.invoke(((caller, params) -> {
            regions[0] = current.getSupportRegions();
            return true;
        }), regions);
        return regions[0];
    }

    public void reset() throws CommunicationException {
        // Runs startRead on current. A refused call returns without throwing.
        this.invokeThrowing(((caller, params) -> {
            current.startRead();
            return true;
        }), null);
    }

    /**
     * Bookkeeping for one candidate during a connect() probe run. started records whether a hookup
     * succeeded, and transport and listener hold what stop() must undo.
     */
    public static class ReaderEntry {
        public final Communication communication;
        /**
         * Guards stop(): an entry that never hooked up has nothing to undo.
         */
        public boolean started = false;
        /**
         * Set only on the DefaultCommunication path and null otherwise, which is why such entries
         * never receive a probe write in connect().
         */
        public Stream transport = null;
        public FrameBuffer listener = null;

        public ReaderEntry(Communication communication) {
            this.communication = communication;
        }

        /**
         * Reaches the non-public getRawCommunicator by reflection on every call. Any reflection
         * failure is logged and yields null, which both connect() and stop() treat as having no
         * raw communicator.
         */
        public final RawCommunicator getRawCommunicator(DefaultCommunication communication) {
            try {
                Method m = DefaultCommunication.class.getDeclaredMethod("getRawCommunicator");
                m.setAccessible(true);
                return (RawCommunicator) m.invoke(communication);
            }
            catch (NoSuchMethodException | InvocationTargetException | IllegalAccessException e) {
                Log2.error(e);
                return null;
            }
        }

        public void stop() {
            if (!started) { return; }

            // The raw communicator was retained and its stream borrowed. So the stream is stopped
            // and detached, and the communicator is dropped and the stream given back.
            if (communication instanceof DefaultCommunication) {
                try {
                    transport.setEnabled(false);
                }
                catch (CommunicationException e) {
                    Log2.error(e);
                }

                // Removes the FrameBuffer added in connect() so later chunks are no longer fed to
                // it.
                transport.removeListener(listener);

                final RawCommunicator rawCommunicator = getRawCommunicator((DefaultCommunication)communication);

                if (rawCommunicator != null) {
                    rawCommunicator.drop();
                    rawCommunicator.giveBack();
                }

                transport = null;
            }
            else {
                // Mirrors the non-default hookup in connect(), where the listener was added to the
                // communication itself and connect() was called on it. Both are undone here.
                communication.removeListener(listener);

                try {
                    communication.disconnect();
                }
                catch (CommunicationException e) {
                    Log2.error(e);
                }
            }
        }
    }

    /**
     * Collects stream bytes for one candidate during probing and asks the communication, through
     * transceive, whether a complete frame is present. frameReady is the flag that connect()'s
     * wait loop polls.
     */
    public static class FrameBuffer extends NullFrameHandler {
        public boolean frameReady = false;
        public final List<Byte> buffer = new ArrayList<>();
        public final Communication communication;

        public FrameBuffer(Communication communication) {
            this.communication = communication;
        }

        @Override
        public void handleChunk(byte[] data, int length) {
            // Clamps a reported length that is larger than the array, so the copy cannot run past
            // its end.
            if (length > data.length) { length = data.length; }
            for (int i = 0; i < length; i++) {
                buffer.add(data[i]);
            }

            // transceive takes a primitive array, so the whole boxed buffer is copied on every
            // chunk.
            final Byte[] bData = buffer.toArray(new Byte[0]);
            final byte[] pData = new byte[bData.length];

            for (int i = 0; i < bData.length; i++) {
                pData[i] = bData[i];
            }

            // transceive reports where a frame starts (start) and, when the frame is complete, its
            // length. The code below trims the buffer by those offsets.
            final DefaultCommunication.FrameResult result = communication.transceive(pData);

            List<Byte> localBuffer;

            if (result.complete) {
                // The flag is written and read under this object's lock, so a set made on the
                // thread delivering chunks is visible to a thread polling isFrameReady.
                synchronized (this) {
                    frameReady = true;
                }

                // Drops everything up to the end of the frame. For example, with 10 buffered
                // bytes, start 2 and length 5, the first 7 bytes are removed and 3 remain for the
                // next frame.
                localBuffer = buffer.subList(0, result.start + result.length);
            }
            else {
                // With no frame, only bytes before result.start are dropped, so a partial frame
                // is kept for the next chunk.
                localBuffer = buffer.subList(0, result.start);
            }

            // Clearing a subList view removes that range from buffer itself.
            localBuffer.clear();
        }

        public synchronized boolean isFrameReady() {
            return frameReady;
        }

        public synchronized void clearFrameReady() {
            frameReady = false;
        }
    }

    /**
     * Work run by invoke. context and params are passed through unchanged, and the returned
     * boolean becomes invoke's result.
     */
    public interface Action {
        boolean run(Object context, Object... params);
    }

    /**
     * Same as Action, for work whose CommunicationException must reach the caller.
     */
    public interface ThrowingAction {
        boolean run(Object context, Object... params) throws CommunicationException;
    }

    /**
     * Disconnects and then detaches current, the reverse of open(). If disconnect throws, detach
     * is skipped and false is returned; with no current there is nothing to undo, so true is
     * returned. It changes neither current nor state; disconnect() and close() handle those.
     */
    public final boolean release() {
        if (current == null) { return true; }

        try {
            current.disconnect();
            current.detach();
            return true;
        }
        catch (CommunicationException e) {
            Log2.error(e);
            return false;
        }
    }

    /**
     * Runs action as one counted call. The loop increments state only if it is 2 or above, and
     * retries when another thread changed it between get and compareAndSet, so disconnect or close
     * cannot start while the action runs. Example: with state 2 and one call running, state is 3;
     * a second call makes it 4, and each decrement on return brings it back toward 2.
     */
    public boolean invoke(Action action, Object context, Object... extra) {
        if (!enabled.get()) { return false; }

        int value = 0;

        while (true) {
            value = state.get();
            // 需要先进行初始化操作
            if (value < 2) { return false; }
            if (state.compareAndSet(value, value + 1)) { break; }
        }

        boolean result = action.run(context, extra);
        state.decrementAndGet();
        return result;
    }

    /**
     * Uses the same counting as invoke, but the decrement sits in finally, so state drops back
     * even when the action throws. The error is logged and rethrown as a new
     * CommunicationException that carries only the message.
     */
    public boolean invokeThrowing(ThrowingAction action, Object context, Object... extra) throws CommunicationException {
        if (!enabled.get()) { return false; }

        int value = 0;

        while (true) {
            value = state.get();
            // 需要先进行初始化操作
            if (value < 2) { return false; }
            if (state.compareAndSet(value, value + 1)) { break; }
        }

        try {
            return action.run(context, extra);
        }
        catch (CommunicationException e) {
            Log2.error(e);
            throw new CommunicationException(e.getMessage());
        }
        finally {
            state.decrementAndGet();
        }

    }

    /**
     * Probes every registered communication and keeps as current one whose probe sequence ran to
     * its end while it answered every probe. It only runs from state 0, holds state at -1 while
     * probing, and restores 0 afterwards, so open() must follow. Returns current's chip type, or
     * UNKNOWN when nothing qualified, when no communications are registered, or when state was not
     * 0.
     */
    public ChipType connect() {
        ChipType[] chipTypes = { ChipType.UNKNOWN };
        Action action = ((ctx, args) -> {
            boolean result = false;

            // An empty list leaves current unchanged and yields UNKNOWN.
            if (communications.size() == 0) { return false; }

            final List<ReaderEntry> ready = new ArrayList<>();
            final List<ReaderEntry> notReady = new ArrayList<>();

            for (Communication c : communications) {
                ReaderEntry readerEntry = new ReaderEntry(c);

                // Retains the raw communicator (connecting its stream) and attaches a FrameBuffer
                // straight to the stream; stop() drops it.
                if (c instanceof DefaultCommunication) {
                    DefaultCommunication dc = (DefaultCommunication)c;

                    // 获取其底层 RawCommunication
                    RawCommunicator rawCommunicator = readerEntry.getRawCommunicator(dc);

                    if (rawCommunicator != null) {
                        // retain comes before borrow and is undone by drop: here when no stream is
                        // lent, and in stop() otherwise.
                        rawCommunicator.retain();
                        Stream stream = rawCommunicator.borrow();
                        if (stream != null) {
                            readerEntry.transport = stream;
                            readerEntry.listener = new FrameBuffer(readerEntry.communication);
                            stream.addListener(readerEntry.listener);
                            try {
                                // A failure to enable is only logged. The entry still counts as
                                // started and is dropped later if it does not answer.
                                stream.setEnabled(true);
                            }
                            catch (CommunicationException e) {
                                Log2.error(e);
                            }
                            readerEntry.started = true;
                        }
                        else {
                            rawCommunicator.drop();
                        }
                    }
                }
                else {
                    try {
                        // Connected here and disconnected again in stop(), whether or not this
                        // entry is chosen; open() connects the chosen one afresh.
                        c.connect();
                        readerEntry.listener = new FrameBuffer(readerEntry.communication);
                        readerEntry.communication.addListener(readerEntry.listener);
                        readerEntry.started = true;
                    }
                    catch (CommunicationException e) {
                        Log2.error(e);
                    }
                }

                // Every entry starts in ready; one that never started sends nothing and is dropped
                // in the first round.
                ready.add(readerEntry);
            }

            // 开始进行轮询
            int iteration = 0;

            // Each round sends probe number iteration to every ready entry. Entries whose probe is
            // null move to notReady; entries never started, without a stream to write to, or whose
            // write fails are stopped and dropped. Entries silent for 500 ms are stopped
            // and dropped. The loop ends once ready is empty.
            while (true) {
                // 开始发送探测命令
                // 超时时间 500ms
                long timeout = System.currentTimeMillis();

                for (Iterator<ReaderEntry> it = ready.iterator(); it.hasNext(); ) {
                    ReaderEntry readerEntry = it.next();

                    boolean sent = false;
                    boolean finished = false;

                    if (readerEntry.started) {
                        // readRawBlock(iteration) gives this round's probe. null means the
                        // candidate has no more probes, which is the signal that it passed.
                        final byte[] data = readerEntry.communication.readRawBlock(iteration);

                        if (data != null && readerEntry.transport != null) {
                            try {
                                // The flag is cleared before writing, so a frame from the previous
                                // round cannot count as an answer to this one.
                                readerEntry.listener.clearFrameReady();
                                readerEntry.transport.writeData(data);
                                sent = true;
                            }
                            catch (CommunicationException e) {
                                Log2.error(e);
                            }
                        }
                        else {
                            finished = data == null;
                        }
                    }

                    if (!sent) {
                        if (finished) {
                            // Despite the list's name, the entries here are the ones that ran out
                            // of probes, and they are the candidates for current.
                            notReady.add(readerEntry);
                        }
                        else {
                            readerEntry.stop();
                        }
                        it.remove();
                    }
                }

                if (ready.size() > 0) {
                    // iteration advances once per round, so every surviving entry is asked for the
                    // same probe number.
                    iteration++;

                    // wait until every entry has received a frame or the timeout expires
                    while (System.currentTimeMillis() - timeout < 500) {
                        boolean waiting = false;

                        for (ReaderEntry readerEntry: ready) {
                            if (!readerEntry.listener.isFrameReady()) {
                                waiting = true;
                                break;
                            }
                        }

                        if (waiting) {
                            try { Thread.sleep(50); }
                            catch (InterruptedException e) { Log2.error(e); }
                        }
                        else {
                            break;
                        }
                    }

                    // 检查 ready 中的读写器当前是否运行正常
                    for (Iterator<ReaderEntry> it = ready.iterator(); it.hasNext();) {
                        ReaderEntry readerEntry = it.next();

                        // An entry without a frame by the deadline is stopped and removed, so it
                        // can never become current.
                        if (!readerEntry.listener.isFrameReady()) {
                            readerEntry.stop();
                            // 从 ready 中删除
                            it.remove();
                        }
                    }
                }
                else {
                    break;
                }
            }



            if (notReady.size() > 0) {
                // The first entry to exhaust its probes wins. Entries that finish in the same
                // round keep the order of communications, which for a Builder-made reader puts
                // RawCommunication before the ProtocolCommunication of the same stream.
                current = notReady.get(0).communication;

                // Every probe hookup is undone, the chosen one included; open() later reattaches
                // and reconnects current.
                for (ReaderEntry readerEntry: notReady) {
                    readerEntry.stop();
                }

                // Routes current's tag reads to tagReadCallback, which passes them on to
                // tagReadListeners.
                current.setStateListener(tagReadCallback);
                chipTypes[0] = current.getConnection();
            }
            else {
                // current is cleared when no candidate qualified, so a later open() fails.
                current = null;
            }

            if (current != null) {
                result = true;
            }
            else {
                result = false;
            }
            return result;
        });

        if (state.compareAndSet(0, STATE_BUSY_STATE)) {
            boolean result = action.run(null);
            // State returns to 0 on success too, because connect picks current but does not open
            // it.
            state.set(STATE_NOTINT_STATE);
            if (!result) {
                return ChipType.UNKNOWN;
            }
            else {
                return chipTypes[0];
            }
        }

        return ChipType.UNKNOWN;
    }

    /**
     * From state 0 there is nothing to do, and true is returned. Otherwise state must be exactly
     * 2, meaning open with no call running. While a call is counted, during connect or open, or
     * after close (-2), it returns false and leaves state as it is.
     */
    public boolean disconnect() {
        Action action = ((caller, data) -> {
            return release();
        });

        if (state.get() != STATE_NOTINT_STATE) {
            if (!state.compareAndSet(2, 1)) {
                return false;
            }

            // Even when release fails, state is reset to 0 so the reader can be connected or
            // opened again; the false result reports the failure.
            if (!action.run(null)) {
                Log2.warn("HonCommunication", "Failed to de-initialize communication, but still set the state to not-initialized");
                state.set(STATE_NOTINT_STATE);
                return false;
            }

            state.set(STATE_NOTINT_STATE);
        }

        return true;
    }

    /**
     * Needs state 0 and a current chosen by connect(). State is held at 1 while attaching and
     * connecting, then set to 2 on success so commands may run, or back to 0 on failure. attach
     * comes before connect, mirroring release()'s disconnect then detach.
     */
    public boolean open() {
        Action action = ((caller, data) -> {
            if (current == null) { return false; }

            try {
                current.attach();
                current.connect();
            }
            catch (CommunicationException e) {
                Log2.error(e);
                return false;
            }

            return true;
        });

        // A second open while already open, during connect, or after close finds state non-zero
        // and returns false.
        if (state.compareAndSet(STATE_NOTINT_STATE, 1)) {
            boolean result = action.run(null);

            if (result) {
                state.set(2);
            }
            else {
                state.set(STATE_NOTINT_STATE);
                return false;
            }

            return true;
        }

        return false;
    }

    /**
     * Final teardown, allowed only from state 0 or 2 (no call running). State moves to -2 and
     * stays there on success, so open, connect and invoke refuse afterwards; on failure the
     * earlier value is restored.
     */
    public boolean close() {
        Action action = ((caller, data) -> {
            // If release fails, current and the communications are left as they were.
            if (!release()) { return false; }

            current = null;

            // Every candidate is released, not only the former current.
            for (Communication c: communications) {
                c.release();
            }

            return true;
        });

        int value = 0;
        // Retries when state changes between get and compareAndSet; any value other than 0 or 2
        // ends with false.
        while (true) {
            value = state.get();
            if (value == STATE_NOTINT_STATE || value == 2) {
                if (state.compareAndSet(value, -2)) {
                    if (action.run(null)) {
                        return true;
                    }

                    state.set(value);
                    return false;
                }
            }
            else {
                return false;
            }
        }
    }

    /**
     * Guarded by this reader's monitor. Add, remove and dispatch all synchronize on it, so a
     * dispatch never overlaps a change made from another thread.
     */
    public final List<TagReadListener> tagReadListeners = new ArrayList<>();

    public synchronized void addOnTagReadListener(TagReadListener listener) {
        tagReadListeners.add(listener);
    }

    public synchronized void removeOnTagReadListener(TagReadListener listener) {
        tagReadListeners.remove(listener);
    }

    /**
     * Registered on current by connect(). Delivers each batch to every listener in registration
     * order while holding the lock.
     */
    public final TagReadListener tagReadCallback = new TagReadListener() {
        @Override
        public void onTagRead(TagReadData[] tagReadDatas) {
            synchronized (RfidReader2.this) {
                for (TagReadListener listener: tagReadListeners) {
                    listener.onTagRead(tagReadDatas);
                }
            }
        }
    };

    /**
     * contains uses equals, so a communication already present is skipped. Insertion order decides
     * the probe order and the tie-breaking in connect().
     */
    public synchronized void addCommunications(Communication... commArr) {
        for (Communication c: commArr) {
            if (!communications.contains(c)) {
                communications.add(c);
            }
        }
    }

    /**
     * The carrier test and the firmware update are not among the commands the communications here
     * carry: the test fails and the update ends at once with a message.
     */
    public void startCarrier(int power, int frequencyKhz) throws CommunicationException {
        throw new CommunicationException("Carrier test not supported");
    }

    public void stopCarrier() throws CommunicationException {
        throw new CommunicationException("Carrier test not supported");
    }

    /**
     * listener must be non-null, since it is told the reason before false is returned.
     */
    public boolean updateFirmware(String path, OperationListener listener, boolean force) {
        listener.onMessage("Firmware update not supported");
        return false;
    }

    public boolean updateFirmwareBle(String path, OperationListener listener, boolean force) {
        return updateFirmware(path, listener, force);
    }

    /**
     * Collects stream sources as flag bits and fields. build() creates a reader and, for each set
     * bit, wraps the stream in a RawCommunicator shared by two communications.
     */
    public static class Builder {
        public int flags = 0;
        public String bluetoothAddress = null;
        public String address = null;
        public int baudRate = 115200;
        public Stream transport = null;
        public Context context = null;

        public Builder() {}

        /**
         * Accepts "path" or "path:baud"; for example, "/dev/ttyMSM1:9600" sets baud 9600. With
         * three or more parts the switch matches nothing and the defaults below are kept. A null
         * config leaves the builder unchanged, and a non-numeric baud makes Integer.parseInt throw
         * NumberFormatException.
         */
        public Builder setUartAddress(String config) throws CommunicationException {
            if (config == null) { return this; }

            // 字符串格式："/dev/ttyMSM1:115200" 或 "/dev/ttyMSM1"
            String addressPart = "/dev/ttyMSM1"; // 默认值
            int baudRatePart = 115200;            // 默认值

            String[] parts = config.split(":");
            switch(parts.length) {
                case 1:
                    addressPart = parts[0];
                    break;
                case 2:
                    addressPart = parts[0];
                    baudRatePart = Integer.parseInt(parts[1]);
                    break;
            }

            // Checked here so a bad path fails when the builder is configured; build() checks
            // again before opening.
            final boolean accessible = SerialCommunicator.FileUtils.canReadWrite(addressPart);

            if (!accessible) {
                throw new CommunicationException("Uart path " + addressPart + "'s permissions denied");
            }

            this.address = addressPart;
            this.baudRate = baudRatePart;
            this.flags |= FLAG_NATIVE;

            return this;
        }

        public Builder setTransport(Stream transport) {
            this.transport = transport;
            // Passing null leaves the flag unset, so build() attaches no custom stream.
            if (this.transport != null) {
                this.flags |= FLAG_CUSTOM_STREAM;
            }
            return this;
        }

        public RfidReader2 build() {
            final RfidReader2 reader = new RfidReader2();

            // Each source is independent: a failing UART is logged and skipped, and the other
            // sources are still attached.
            if ((this.flags & FLAG_NATIVE) != 0) {
                Log2.info("HonCommunication", String.format(Locale.ENGLISH, "Try to connect with address %s:%d", address, baudRate));
                try {
                    if (!SerialCommunicator.FileUtils.canReadWrite(this.address)) {
                        throw new CommunicationException("Uart path " + this.address + "'s permissions denied");
                    }
                    SerialCommunicator com = new SerialCommunicator(this.address, this.baudRate);
                    attachStream(reader, com);
                }
                catch (CommunicationException e) {
                    Log2.error(e);
                }
            }

            if ((this.flags & FLAG_BLUETOOTH) != 0) {
                // With no context the transport is null, and it is still handed to attachStream.
                BluetoothTransport transport = context == null ? null : new BluetoothTransport(context);
                if (transport != null) {
                    transport.address = bluetoothAddress;
                }

                attachStream(reader, transport);
            }

            if ((this.flags & FLAG_CUSTOM_STREAM) != 0) {
                attachStream(reader, this.transport);
            }

            return reader;
        }

        public final void attachStream(RfidReader2 reader, Stream transport) {
            // Both communications share one RawCommunicator over the same stream. connect() later
            // keeps at most one candidate across all streams as current.
            final RawCommunicator rawCommunicator = new RawCommunicator(transport);
            reader.addCommunications(new RawCommunication(rawCommunicator), new ProtocolCommunication(rawCommunicator));
        }

        /**
         * The flags use distinct bits, so several sources can be combined in flags.
         */
        private static final int FLAG_NATIVE = 0x01;
        private static final int FLAG_BLUETOOTH = 0x02;
        private static final int FLAG_CUSTOM_STREAM = 0x04;
    }
}

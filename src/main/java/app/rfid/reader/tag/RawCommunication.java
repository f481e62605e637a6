/*
 * Drives an E710 module over the A5 frames that FrameCodec builds and parses, and serves the
 * service's communication calls on top of DefaultCommunication. Each command goes through request,
 * which sends the frame and waits for the reply whose flags and command match. requestOk and
 * accessOk then turn a nonzero status byte into a CommunicationException. An inventory is started
 * by runInventory, which creates a one-worker ParallelTaskRunner and publishes it in inventory.
 * acceptFrame feeds tag reports from the receive path into that worker's queue, and the task built
 * by createTask decodes them into syncTags or passes them to the frame listeners. stopInventory
 * and the per-run flag arrays end a run and keep an old task apart from a newer one.
 */
package app.rfid.reader.tag;

import app.parallel.ParallelTaskRunner;
import app.rfid.ChipType;
import app.rfid.CommunicationException;
import app.rfid.device.log.Log2;
import app.rfid.listener.OperationListener;
import app.rfid.listener.TagReadListener;
import app.rfid.reader.tag.FrameCodec.FilterSet;
import app.rfid.reader.tag.FrameCodec.Frame;
import app.rfid.reader.tag.FrameCodec.ParamEntry;
import app.rfid.reader.tag.FrameCodec.ParamSet;
import app.rfid.reader.tag.FrameCodec.Slot;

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
import com.honeywell.rfidservice.utils.ByteUtils;

import java.util.ArrayList;
import java.util.List;

import rfid.comm.RawCommunicator;

/**
 * E710 reader over the A5 frame protocol of FrameCodec. Commands are answered by a frame with the
 * same command and the flags | 0x20; tag reports of an inventory arrive as frames with flags 0x12
 * and are handed to an inventory task while the inventory runs.
 */
public class RawCommunication extends DefaultCommunication {
    static final String TAG = "RawCommunication";

    /**
     * What an inventory does with its tags: SYNC keeps them for the caller, ASYNC hands each to the
     * state listeners.
     */
    public enum Stage {SYNC, ASYNC}

    /**
     * parseReadResult's source selector per bank: reserved data, EPC, TID, user data.
     */
    static final int[] BANK_SELECT = {3, 1, 1, 2};

    /**
     * Milliseconds that request waits for a reply. It is also the shortest time a SYNC inventory
     * waits for its end report.
     */
    public long timeoutMs = 1000;

    /**
     * The running inventory, or null. It is volatile because acceptFrame reads it on the receive
     * path without this object's lock, while runInventory and stopInventory set it under that
     * lock.
     */
    public volatile ParallelTaskRunner<Frame> inventory = null;

    /**
     * One-element flags shared with the current run's task. runInventory replaces all three arrays
     * on each run, so a task still draining frames from an earlier run writes into its own arrays
     * and not the new run's. This flag is read and written under a lock on the array itself.
     */
    public boolean[] inventoryFinished = {false};

    /**
     * Set by stopInventory. The task checks it before each frame, and from then on drops every
     * frame.
     */
    public boolean[] inventoryStopped = {false};

    /**
     * Error text from the run's end report, or null. runInventory throws it after a SYNC run.
     */
    public String[] inventoryError = {null};

    /**
     * Tags of a SYNC inventory: the task fills the list and runInventory reads it. Every access
     * locks the list.
     */
    public final List<TagData> syncTags = new ArrayList<>();

    public RawCommunication(RawCommunicator communicator) {
        super(communicator);
    }

    /**
     * One task per inventory: it decodes the tag reports the communication queues for it, and ends
     * with the report that the inventory finished or once the inventory is stopped.
     */
    public static ParallelTaskRunner.ParallelTask<Frame> createTask(final RawCommunication rc, final TagReadConfig config,
                                                                    final int[] counts, final Stage stage,
                                                                    final String[] errors, final boolean[] finished,
                                                                    final boolean[] stopped, final Frame request, int index) {
        return new ParallelTaskRunner.ParallelTask<Frame>() {
            @Override
            public void process(Frame frame) {
                // The stop flag is checked before the null test, so a stopped task marks itself
                // done even when it is given no frame.
                if (stopped[0]) {
                    done = true;
                }
                if (frame == null || done) {
                    return;
                }
                // The end report's first payload byte is a status. A nonzero status becomes the
                // run's error text, and finished is set under the array's own lock, the same lock
                // isSet takes.
                if (ReaderCommand.MID_EPC_READ_FINISH.code == frame.command) {
                    if (frame.payloadLength > 0 && 0 != frame.payload[0]) {
                        errors[0] = TagErrorCodes.describe(frame.payload[0] & 0xFF);
                    }
                    Log2.debug(TAG, "Inventory " + (request.command & 0xFF) + " finished with " + counts[0] + " tags");
                    synchronized (finished) {
                        finished[0] = true;
                    }
                    done = true;
                    return;
                }
                // A config without bankInfo counts as bank 1. The bank is masked to 0..3 before it
                // indexes BANK_SELECT: bank 2 gives selector 1, bank 3 gives 2, and a bank of 5
                // wraps to index 1.
                int bank = config.bankInfo == null ? 1 : config.bankInfo.getBankID();
                TagData tag = FrameCodec.parseReadResult(frame, BANK_SELECT[bank & 3], config.readOption);
                // Frames that parseReadResult cannot turn into a tag are dropped and not counted.
                if (tag == null) {
                    return;
                }
                // counts[0] is the tally that is logged with the end report.
                counts[0]++;
                if (Stage.SYNC == stage) {
                    synchronized (rc.syncTags) {
                        rc.syncTags.add(tag);
                    }
                    return;
                }
                // In ASYNC mode each tag is delivered alone, as a one-element array, to every
                // frame listener while the frameListeners lock is held. A listener that blocks
                // therefore holds up the others and the following tag reports. Tags that convert
                // to null are skipped.
                TagReadData data = tag.toTagReadData();
                if (data != null) {
                    synchronized (rc.frameListeners) {
                        for (TagReadListener listener : rc.frameListeners) {
                            listener.onTagRead(new TagReadData[]{data});
                        }
                    }
                }
            }
        };
    }

    @Override
    public FrameResult parseFrame(byte[] buffer, int offset, int length) {
        // parseFrame and transceive both let FrameCodec.scanFrames find A5 frames; transceive
        // scans the whole array from index 0.
        return FrameCodec.scanFrames(buffer, offset, length);
    }

    @Override
    public FrameResult transceive(byte[] data) {
        return FrameCodec.scanFrames(data, 0, data.length);
    }

    /**
     * Replies are queued for the waiting command; tag reports go to the running inventory.
     */
    @Override
    public boolean acceptFrame(byte[] buffer, int position, int length) {
        FrameCodec.ParsedFrame parsed = FrameCodec.parseFrame(buffer, position, length, null, null);
        // parseFrame returns null for bytes that do not form a frame; such bytes are neither
        // queued nor accepted.
        if (parsed == null) {
            return false;
        }
        Frame frame = parsed.frame;
        // Frames with the access bit set and the inventory bit clear go to the running inventory's
        // queue. They are dropped when no inventory runs, and this method never accepts them. Any
        // other frame is accepted exactly when its inventory bit is set.
        if (FrameCodec.isAccessBitSet(frame) && !FrameCodec.isInventoryBitSet(frame)) {
            ParallelTaskRunner<Frame> runner = inventory;
            if (runner != null) {
                // tasks.get(0) is the runner's only worker, since runInventory creates the runner
                // with one. The frame is added under the queue's lock.
                ParallelTaskRunner.Worker<Frame> worker = runner.tasks.get(0);
                synchronized (worker.queue) {
                    worker.queue.add(frame);
                }
            }
            return false;
        }
        return FrameCodec.isInventoryBitSet(frame);
    }

    /**
     * The probe asks for the baseband version; only an A5 module answers it.
     */
    @Override
    public byte[] readRawBlock(int index) {
        // Index 0 yields the bytes of the version query; any other index yields null.
        return 0 == index ? FrameCodec.buildQueryBasebandVer().toBytes() : null;
    }

    @Override
    public ChipType getConnection() {
        return ChipType.E710;
    }

    /**
     * Sends one command and returns the reply frame.
     */
    public Frame request(Frame frame) throws CommunicationException {
        // A reply matches when it has more than four bytes, its byte 3 equals the sent byte 3 with
        // 0x20 ORed in, and its byte 4 equals the sent byte 4. A command sent with flags 0x02 is
        // thus answered by flags 0x22 with the same command byte, so replies to other commands do
        // not match.
        byte[] reply = transceiveWithRetry(frame.toBytes(), timeoutMs,
                (tx, rx) -> rx.length > 4 && rx[3] == (byte) (tx[3] | 0x20) && rx[4] == tx[4], true, false);
        FrameCodec.ParsedFrame parsed = reply == null ? null : FrameCodec.parseFrameFromBytes(reply);
        // A missing or unparsable reply ends in a CommunicationException that names the command's
        // unsigned code.
        if (parsed == null) {
            throw new CommunicationException("No reply to command " + (frame.command & 0xFF));
        }
        return parsed.frame;
    }

    /**
     * Sends a command whose reply is one status byte, 0 for success.
     */
    public void requestOk(Frame frame) throws CommunicationException {
        Frame reply = request(frame);
        // An empty payload counts as status 255, so it fails just as an error code does.
        int status = reply.payloadLength > 0 ? reply.payload[0] & 0xFF : 255;
        if (0 != status) {
            throw new CommunicationException(ErrorCodes.describe(status));
        }
    }

    /**
     * Like requestOk for tag access commands, whose status is an access error code.
     */
    public void accessOk(Frame frame) throws CommunicationException {
        Frame reply = request(frame);
        // Same check as requestOk, but the code is described from the tag access error table.
        int status = reply.payloadLength > 0 ? reply.payload[0] & 0xFF : 255;
        if (0 != status) {
            throw new CommunicationException(AccessErrorCodes.describe(status));
        }
    }

    /**
     * Wraps requestOk for setters that report success as a boolean: failures are logged and give
     * false.
     */
    public boolean tryRequest(Frame frame) {
        try {
            requestOk(frame);
            return true;
        } catch (CommunicationException e) {
            Log2.error(e);
            return false;
        }
    }

    public boolean setParam(Object value) {
        // Sends one inventory parameter alone, wrapped in a Slot of a fresh ParamSet, in a
        // configuration frame.
        ParamSet params = new ParamSet();
        params.params.add(new Slot<>(value));
        return tryRequest(FrameCodec.buildCfgEpcBdParam(params));
    }

    public ParamSet queryParams() throws CommunicationException {
        ParamSet params = FrameCodec.toParamSet(request(FrameCodec.buildQueryEpcBdParam()));
        // A reply that toParamSet cannot decode gives null and is turned into an exception, so
        // callers can call getParam on the result directly.
        if (params == null) {
            throw new CommunicationException("Bad inventory parameters");
        }
        return params;
    }

    /**
     * Selects the tag whose EPC bank holds epc, from bit 32 (after CRC and PC).
     */
    public static FilterSet epcFilter(String epc) {
        FilterSet filters = new FilterSet();
        FilterSet.FilterSpec spec = new FilterSet.FilterSpec();
        spec.bank = 1;
        spec.bitOffset = 32;
        spec.hexData = epc;
        filters.addFilter(spec);
        return filters;
    }

    public static ParamEntry passwordParam(byte type, String password) {
        // Builds a four-byte parameter of the given type from a hex password. Longer passwords
        // keep their first four bytes. Shorter ones are padded: a two-byte password fills bytes 0
        // and 1 and leaves bytes 2 and 3 zero.
        ParamEntry entry = new ParamEntry();
        entry.type = type;
        entry.data = new byte[4];
        if (password != null && !password.isEmpty()) {
            byte[] bytes = ByteUtils.hexStr2Bytes(password);
            System.arraycopy(bytes, 0, entry.data, 0, Math.min(4, bytes.length));
        }
        return entry;
    }

    /**
     * Starts an inventory with the task that takes its tag reports. SYNC waits until the module
     * reports the end or duration ms pass, and returns the tags read; ASYNC returns at once.
     */
    public synchronized List<TagData> runInventory(TagReadConfig config, Stage stage, long duration) throws CommunicationException {
        // A new run first drops any earlier run without sending the stop command, then clears the
        // tags that run left.
        stopInventory(false);
        synchronized (syncTags) {
            syncTags.clear();
        }
        final Frame request = FrameCodec.buildReadEpcTag(config.filters);
        // A null request means the filters could not be encoded. Nothing has been started yet, so
        // nothing needs stopping.
        if (request == null) {
            throw new CommunicationException("Bad read parameters");
        }
        // Fresh arrays for this run, handed to the task factory; see inventoryFinished.
        inventoryFinished = new boolean[]{false};
        inventoryStopped = new boolean[]{false};
        inventoryError = new String[]{null};
        // One worker, built by RawCommunicationTaskFactory from the shared arrays and a new
        // one-element tag count.
        ParallelTaskRunner<Frame> runner = new ParallelTaskRunner<>(1, new RawCommunicationTaskFactory(this, config,
                new int[1], stage, inventoryError, inventoryFinished, inventoryStopped, request), false);
        // The runner is started and published before the command is sent. Tag reports that arrive
        // right after the reply therefore already find a queue in acceptFrame.
        runner.start();
        inventory = runner;
        try {
            requestOk(request);
        } catch (CommunicationException e) {
            // If the module rejects the command, the runner is torn down without a stop command
            // and the error passes on to the caller.
            stopInventory(false);
            throw e;
        }
        // An ASYNC run returns null at once; its tags reach the frame listeners through the task.
        if (Stage.ASYNC == stage) {
            return null;
        }
        // The wait is at least timeoutMs: with the default, a duration of -1 or 0 waits up to 1000
        // ms, while 3000 waits up to 3000 ms. The end report is polled every 20 ms.
        long end = System.currentTimeMillis() + Math.max(duration, timeoutMs);
        while (!isSet(inventoryFinished) && System.currentTimeMillis() < end) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // On interrupt the module is told to stop, the thread's interrupt flag is
                // restored, and the run ends with an exception.
                stopInventory(true);
                Thread.currentThread().interrupt();
                throw new CommunicationException("Inventory interrupted");
            }
        }
        // The stop command is sent only if no end report came before the deadline.
        stopInventory(!isSet(inventoryFinished));
        // An error from the end report is raised only after the runner has been stopped.
        if (inventoryError[0] != null) {
            throw new CommunicationException(inventoryError[0]);
        }
        synchronized (syncTags) {
            // A copy is returned, so the next run can clear syncTags without affecting the caller.
            return new ArrayList<>(syncTags);
        }
    }

    private static boolean isSet(boolean[] flag) {
        // Reads the flag under the array's lock, the same lock the task takes when it sets the
        // flag.
        synchronized (flag) {
            return flag[0];
        }
    }

    /**
     * Shares this object's monitor with runInventory, which calls it while already holding that
     * monitor. Does nothing when no inventory is running.
     */
    public synchronized void stopInventory(boolean sendStop) {
        ParallelTaskRunner<Frame> runner = inventory;
        if (runner == null) {
            return;
        }
        if (sendStop) {
            tryRequest(FrameCodec.buildStop());
        }
        // The flag makes the task drop frames still queued or still arriving. inventory is cleared
        // afterwards, so acceptFrame then stops routing frames to this runner.
        inventoryStopped[0] = true;
        runner.stop(100);
        inventory = null;
    }

    public TagReadData[] toTagReadData(List<TagData> tags) {
        // Tags that convert to null are left out, so the array can be shorter than the list.
        List<TagReadData> result = new ArrayList<>();
        for (TagData tag : tags) {
            TagReadData data = tag.toTagReadData();
            if (data != null) {
                result.add(data);
            }
        }
        return result.toArray(new TagReadData[0]);
    }

    public boolean startAsync(TagReadConfig config) {
        // Starts an ASYNC inventory with duration -1; failures are logged and reported as false.
        try {
            runInventory(config.setDuration(-1), Stage.ASYNC, -1);
            return true;
        } catch (CommunicationException e) {
            Log2.error(e);
            return false;
        }
    }

    @Override
    public boolean read(TagReadOption option) {
        TagReadConfig config = new TagReadConfig();
        config.readOption = option;
        return startAsync(config);
    }

    @Override
    public boolean read(TagAdditionData additionData, TagReadOption option) {
        TagReadConfig config = new TagReadConfig();
        config.readOption = option;
        config.setAdditionBank(BankInfo.from(additionData));
        return startAsync(config);
    }

    @Override
    public boolean readTagWithBank(BankInfo rawBank, TagAdditionData additionData, TagReadOption option) {
        TagReadConfig config = new TagReadConfig().addBank(rawBank);
        config.readOption = option;
        config.setAdditionBank(BankInfo.from(additionData));
        return startAsync(config);
    }

    @Override
    public boolean readTagWithBanks(BankInfo rawBanks, BankInfo additionData, TagReadOption option) {
        TagReadConfig config = new TagReadConfig().addBank(rawBanks);
        config.readOption = option;
        config.setAdditionBank(additionData);
        return startAsync(config);
    }

    @Override
    public boolean stopRead() {
        // The stop command is sent only when an inventory was running, and the result says whether
        // one was.
        boolean running = inventory != null;
        stopInventory(running);
        return running;
    }

    @Override
    public TagReadData[] syncRead(int timeOut) {
        return syncRead(null, timeOut);
    }

    @Override
    public TagReadData[] syncRead(TagAdditionData additionData, int timeOut) {
        // The timeout serves both as the config's duration and as runInventory's wait. Failures
        // give an empty array, not null.
        TagReadConfig config = new TagReadConfig().setDuration(timeOut);
        if (additionData != null) {
            config.setAdditionBank(BankInfo.from(additionData));
        }
        try {
            return toTagReadData(runInventory(config, Stage.SYNC, timeOut));
        } catch (CommunicationException e) {
            Log2.error(e);
            return new TagReadData[0];
        }
    }

    /**
     * Selects the tag by a filter on its EPC, reads wordCount words of the bank from address with
     * one inventory round, and clears the filter again.
     */
    @Override
    public String readTagData(String epc, int bank, int address, int wordCount, String accessPassword) throws CommunicationException {
        // The EPC filter is installed before the inventory and removed in finally, even when no
        // tag is found or the read fails.
        requestOk(FrameCodec.buildCfgFilter(epcFilter(epc)));
        try {
            BankInfo bankInfo = new BankInfo(bank);
            bankInfo.setStartAddr(address);
            bankInfo.setBlockcnt(wordCount);
            // The config's duration is 0 while the wait passed to runInventory is timeoutMs, so
            // the round waits at most timeoutMs for its end report.
            TagReadConfig config = new TagReadConfig().setDuration(0).setBank(bankInfo);
            FrameCodec.ReadEpcRequest.FourByteParam password = new FrameCodec.ReadEpcRequest.FourByteParam();
            // The access password goes into the read request as parameter type 5.
            password.bytes = passwordParam((byte) 5, accessPassword).data;
            config.filters.addParam(new Slot<>(password));
            // The result comes from the first tag whose EPC hex matches, ignoring case, and that
            // carries bank data. Other tags caught by the round are skipped.
            for (TagData tag : runInventory(config, Stage.SYNC, timeoutMs)) {
                if (epc.equalsIgnoreCase(ByteUtils.bytes2HexStr_v3(tag.epc)) && tag.bankInfoData != null) {
                    return ByteUtils.bytes2HexStr_v3(tag.bankInfoData);
                }
            }
            throw new CommunicationException("Tag " + epc + " not found");
        } finally {
            // An empty FilterSet clears the selection. If this call throws, its exception leaves
            // finally and replaces any exception from the try block.
            requestOk(FrameCodec.buildCfgFilter(new FilterSet()));
        }
    }

    /**
     * Returns the number of hex digits written, which is data.length() on success.
     */
    @Override
    public int writeTagData(String epc, int bank, int address, String data, String accessPassword) throws CommunicationException {
        // One access command carries the data, the EPC filter and the password as type 2; accessOk
        // raises the module's access error.
        FrameCodec.WriteEpcRequest request = new FrameCodec.WriteEpcRequest();
        request.selectedBits.add(1);
        request.mode = bank;
        request.pcValue = address;
        request.epc = ByteUtils.hexStr2Bytes(data);
        FrameCodec.WriteEpcRequest.EpcIdParam password = new FrameCodec.WriteEpcRequest.EpcIdParam();
        password.bytes = passwordParam((byte) 2, accessPassword).data;
        request.params.add(new Slot<>(epcFilter(epc)));
        request.params.add(new Slot<>(password));
        accessOk(FrameCodec.buildWriteEpcTag(request));
        // The count is in hex digits, not words: writing "1234ABCD" returns 8.
        return data.length();
    }

    @Override
    public boolean lockTag(String epc, Gen2.LockBank bank, Gen2.LockType type, String accessPwd) throws CommunicationException {
        // Lock command with flags 2. The payload holds 1, then the ordinals of bank and lock type,
        // followed by the EPC filter as parameter type 1 and the password as type 2. Module errors
        // are thrown, so the method returns true only on success.
        Frame frame = new Frame();
        frame.flags = 2;
        frame.command = ReaderCommand.MID_LOCK_EPC_TAG.code;
        frame.payload = new byte[]{1, (byte) bank.ordinal(), (byte) type.ordinal()};
        frame.params.add(FrameCodec.buildFilterParam((byte) 1, epcFilter(epc).primaryFilter.value));
        frame.params.add(passwordParam((byte) 2, accessPwd));
        accessOk(frame);
        return true;
    }

    @Override
    public boolean killTag(String epc, String killPassword) {
        try {
            // Same frame layout as lockTag with a payload of 1 alone. Errors here are logged and
            // give false instead of being thrown.
            Frame frame = new Frame();
            frame.flags = 2;
            frame.command = ReaderCommand.MID_KILL_EPC_TAG.code;
            frame.payload = new byte[]{1};
            frame.params.add(FrameCodec.buildFilterParam((byte) 1, epcFilter(epc).primaryFilter.value));
            frame.params.add(passwordParam((byte) 2, killPassword));
            accessOk(frame);
            return true;
        } catch (CommunicationException e) {
            Log2.error(e);
            return false;
        }
    }

    @Override
    public boolean selectTag(String epc, OperationListener listener, boolean sync) {
        boolean result = false;
        try {
            // Selection is an EPC filter kept by the reader. The listener gets the error text on
            // failure, and onDone in every case.
            requestOk(FrameCodec.buildCfgFilter(epcFilter(epc)));
            result = true;
        } catch (CommunicationException e) {
            Log2.error(e);
            if (listener != null) listener.onMessage(e.getMessage());
        }
        if (listener != null) listener.onDone();
        return result;
    }

    @Override
    public boolean deselectTag(String epc, OperationListener listener, boolean sync) {
        boolean result = false;
        try {
            // An empty FilterSet clears the selection; onDone is called whether or not this
            // succeeded.
            requestOk(FrameCodec.buildCfgFilter(new FilterSet()));
            result = true;
        } catch (CommunicationException e) {
            Log2.error(e);
        }
        if (listener != null) listener.onDone();
        return result;
    }

    @Override
    public String getSoftwareVersion() {
        try {
            Frame reply = request(FrameCodec.buildQueryBasebandVer());
            // Both version getters format the whole reply payload with formatVersion; null means
            // the query failed.
            return FrameCodec.formatVersion(reply.payload);
        } catch (CommunicationException e) {
            Log2.error(e);
            return null;
        }
    }

    @Override
    public String getHardwareVersion() {
        try {
            Frame reply = request(FrameCodec.buildQueryReaderInfo());
            return FrameCodec.formatVersion(reply.payload);
        } catch (CommunicationException e) {
            Log2.error(e);
            return null;
        }
    }

    @Override
    public float getTemperature() throws CommunicationException {
        Frame reply = request(FrameCodec.buildQueryRfidTemp());
        // A reply shorter than two bytes is refused. The signed 16-bit value is in hundredths:
        // 2600 gives 26.0 and -550 gives -5.5.
        if (reply.payloadLength < 2) {
            throw new CommunicationException("No temperature in reply");
        }
        return ByteUtils.bytes2Short(reply.payload, 0, true) / 100f;
    }

    public FrequencyBand getBand() throws CommunicationException {
        // The module's band, read from its frequency reply; getRegion and getFreqHopTable build on
        // it.
        return FrameCodec.parseFrequencyBand(request(FrameCodec.buildQueryReaderRfFreq()));
    }

    @Override
    public Region getRegion() throws CommunicationException {
        // The region is derived from the band by way of its RegionV2.
        return FrequencyBand.toRegionV2(getBand()).toRegion();
    }

    @Override
    public boolean setRegion(Region region) {
        try {
            // fromRegion throws for a region without a band. That case is logged and reported as
            // false, the same as a refused command.
            requestOk(FrameCodec.buildCfgReaderRfFreq(FrequencyBand.fromRegion(region)));
            return true;
        } catch (CommunicationException e) {
            Log2.error(e);
            return false;
        }
    }

    @Override
    public RegionV2[] getAllRegions() {
        // Bands that toRegionV2 cannot map are logged and left out, so the result can hold fewer
        // entries than FrequencyBand has values.
        List<RegionV2> regions = new ArrayList<>();
        for (FrequencyBand band : FrequencyBand.values()) {
            try {
                regions.add(FrequencyBand.toRegionV2(band));
            } catch (CommunicationException e) {
                Log2.error(e);
            }
        }
        return regions.toArray(new RegionV2[0]);
    }

    @Override
    public RegionV2[] getSupportRegions() {
        // Every band that maps to a RegionV2 counts as supported.
        return getAllRegions();
    }

    @Override
    public int[] getEntireFreqHopTable(Region region) throws CommunicationException {
        // A copy is returned, so callers cannot change the band's own table; a region without a
        // band throws.
        return FrequencyBand.fromRegion(region).channelFrequencies.clone();
    }

    @Override
    public int[] getFreqHopTable() throws CommunicationException {
        return getBand().channelFrequencies.clone();
    }

    /**
     * The module hops over the whole table of its band; a table of its own is not taken.
     */
    @Override
    public boolean setFreqHopTable(List<Integer> table) {
        return false;
    }

    @Override
    public AntennaPower[] getAntennaPower() {
        try {
            Frame reply = request(FrameCodec.buildQueryReaderPower());
            // The payload holds two bytes per antenna: its number, then a power byte multiplied by
            // 100. The pair 01 1E gives antenna 1 at 3000, and that value is passed twice to
            // AntennaPower. An odd trailing byte is ignored.
            AntennaPower[] powers = new AntennaPower[reply.payloadLength / 2];
            for (int i = 0; i < powers.length; i++) {
                int power = (reply.payload[2 * i + 1] & 0xFF) * 100;
                powers[i] = new AntennaPower(reply.payload[2 * i] & 0xFF, power, power);
            }
            return powers;
        } catch (CommunicationException e) {
            Log2.error(e);
            return null;
        }
    }

    @Override
    public boolean setAntennaPower(AntennaPower[] power) {
        return tryRequest(FrameCodec.buildCfgReaderPower(power));
    }

    @Override
    public boolean setQ(int q) {
        // Building a Q value has no conversion that can throw, so it goes straight to setParam.
        return setParam(new ParamSet.QValue().setQ(q));
    }

    @Override
    public boolean setTarget(int target) {
        try {
            // fromInt throws for values it cannot map; that is logged and gives false.
            return setParam(ParamSet.InventoryFlag.fromInt(target));
        } catch (CommunicationException e) {
            Log2.error(e);
            return false;
        }
    }

    @Override
    public boolean setSession(Gen2.Session session) {
        try {
            // The session is mapped by its ordinal; a value that cannot be mapped is logged and
            // gives false.
            return setParam(ParamSet.Session.fromInt(session.ordinal()));
        } catch (CommunicationException e) {
            Log2.error(e);
            return false;
        }
    }

    @Override
    public Gen2.Session getSession() {
        try {
            // Reads all inventory parameters and picks the session from them; any failure gives
            // null.
            return queryParams().getParam(ParamSet.Session.class).toGen2Session();
        } catch (CommunicationException e) {
            Log2.error(e);
            return null;
        }
    }

    @Override
    public boolean setProfile(int profile) {
        try {
            // The profile is an index into BaseBandSpeed, and getProfile reads the same index
            // back.
            return setParam(ParamSet.BaseBandSpeed.fromIndex(profile));
        } catch (CommunicationException e) {
            Log2.error(e);
            return false;
        }
    }

    @Override
    public int getProfile() throws CommunicationException {
        return queryParams().getParam(ParamSet.BaseBandSpeed.class).index;
    }

    @Override
    public boolean setWorkMode(WorkMode workMode) {
        try {
            // All four values go into one configuration frame. If any conversion throws, nothing
            // is sent.
            ParamSet params = new ParamSet();
            params.params.add(new Slot<>(ParamSet.Session.fromInt(workMode.session.ordinal())));
            params.params.add(new Slot<>(new ParamSet.QValue().setQ(workMode.q)));
            params.params.add(new Slot<>(ParamSet.InventoryFlag.fromInt(workMode.inventoryFlag)));
            params.params.add(new Slot<>(ParamSet.BaseBandSpeed.fromIndex(workMode.baseBandSpeed)));
            requestOk(FrameCodec.buildCfgEpcBdParam(params));
            return true;
        } catch (CommunicationException e) {
            Log2.error(e);
            return false;
        }
    }
}

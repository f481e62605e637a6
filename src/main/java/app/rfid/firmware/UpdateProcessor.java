/*
 * Runs one firmware update at a time through an UpdateAdapter, as a message-driven state machine
 * over three loopers. A caller claims the processor with tryAcquire, then calls setAdapter,
 * optionally setListener, and then startUpdate. Adapter work runs on the work looper, channel
 * events arrive on the control looper, and results are posted to the listener on the callback
 * looper. The busy flag, guarded by lock, gates the run, and both handlers drop messages once it
 * is cleared. A successful run ends with reportResult at stage 0 and clearBusy.
 */
package app.rfid.firmware;

import app.rfid.device.log.Log2;
import app.rfid.firmware.UpdateListener.ResultCode;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class UpdateProcessor {

    public enum ProcessState {
        IDLE,
        UPDATE,
    }

    /**
     * On MSG_CLOSE, connected being false means the close did not follow a closeChannel call, so
     * it is reported as a lost connection. Otherwise it sends MSG_SUCCESS if the update finished,
     * or else just clears busy.
     */
    public static class ControlHandler extends Handler {
        private static final int MSG_OPEN = 1;
        private static final int MSG_CLOSE = 2;

        /**
         * A weak reference, so queued messages do not keep the processor reachable; once it is
         * collected, messages are dropped.
         */
        public final WeakReference<UpdateProcessor> processorRef;

        public ControlHandler(Looper looper, UpdateProcessor outer) {
            super(looper);
            processorRef = new WeakReference<>(outer);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (null == msg) {
                return;
            }

            UpdateProcessor processor = processorRef.get();
            // Messages that arrive after busy is cleared, such as after a failure, are ignored, so
            // a late event cannot act on a finished run.
            if (null == processor || !processor.busy) {
                return;
            }

            switch (msg.what) {
                case MSG_OPEN:
                    if (processor.state == ProcessState.UPDATE) {
                        processor.opened = true;
                        processor.workHandler.sendEmptyMessage(WorkHandler.MSG_START_UPDATE);
                    }
                    break;

                case MSG_CLOSE:
                    if (processor.state == ProcessState.UPDATE) {
                        if (!processor.connected) {
                            processor.reportResult(1, ResultCode.IO_ERR, "Connection lost");
                            processor.clearBusy();
                        } else {
                            processor.opened = false;
                            if (processor.updateDone) {
                                processor.workHandler.sendEmptyMessage(WorkHandler.MSG_SUCCESS);
                            } else {
                                processor.clearBusy();
                            }
                        }
                    }
                    break;
            }
        }
    }

    public static class WorkHandler extends Handler {
        private static final int MSG_OPEN = 1;
        private static final int MSG_CLOSE = 2;
        private static final int MSG_START_UPDATE = 3;
        private static final int MSG_SUCCESS = 4;

        public final WeakReference<UpdateProcessor> processorRef;

        public WorkHandler(Looper looper, UpdateProcessor outer) {
            super(looper);
            processorRef = new WeakReference<>(outer);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (null == msg) {
                return;
            }

            UpdateProcessor processor = processorRef.get();
            if (null == processor || !processor.busy) {
                return;
            }

            switch (msg.what) {
                case MSG_OPEN:
                    // Only a failed open is handled here; after a successful open,
                    // ControlHandler's MSG_OPEN starts the update.
                    if (!processor.adapter.openChannel()) {
                        processor.reportResult(1, ResultCode.IO_ERR, "Failed to open communicator");
                        processor.clearBusy();
                    }
                    break;

                case MSG_CLOSE:
                    // With an opened channel, connected is set before closeChannel so
                    // ControlHandler's MSG_CLOSE can finish the run. Without one there is no close
                    // event to wait for, so the run ends here.
                    if (processor.opened) {
                        processor.connected = true;
                        if (!processor.adapter.closeChannel()) {
                            processor.connected = false;
                            processor.reportResult(2, ResultCode.IO_ERR, "Failed to close communicator");
                            processor.clearBusy();
                        }
                    } else {
                        if (processor.updateDone) {
                            processor.workHandler.sendEmptyMessage(MSG_SUCCESS);
                        } else {
                            processor.clearBusy();
                        }
                    }
                    break;

                case MSG_START_UPDATE:
                    ResultCode result = ResultCode.SUCCESS;
                    String reason = null;
                    // prepareUpdate, processUpdate and finishUpdate run in order, each only if the
                    // one before returned SUCCESS. The first failure's code is kept and sets the
                    // reason, and updateDone is set only when all three succeed.
                    result = processor.adapter.prepareUpdate();
                    if (ResultCode.SUCCESS == result) {
                        result = processor.adapter.processUpdate(processor.firmwareUri);
                        if (ResultCode.SUCCESS == result) {
                            result = processor.adapter.finishUpdate();
                            if (ResultCode.SUCCESS == result) {
                                processor.updateDone = true;
                            } else {
                                reason = "Failed to wind up an update";
                            }
                        } else {
                            reason = "Failed to process update";
                        }
                    } else {
                        reason = "Failed to prepare for update";
                    }

                    if (ResultCode.SUCCESS == result) {
                        processor.workHandler.sendEmptyMessage(MSG_CLOSE);
                    } else {
                        // Both outcomes queue MSG_CLOSE, so the channel is closed after a failure
                        // too. That message runs only after this one returns on the same looper,
                        // and updateDone then picks between success and a plain clearBusy.
                        processor.workHandler.sendEmptyMessage(MSG_CLOSE);
                        processor.reportResult(1, result, reason);
                    }

                    break;

                case MSG_SUCCESS:
                    processor.reportResult(0, ResultCode.SUCCESS, null);
                    processor.clearBusy();
                    break;
            }
        }
    }

    // For communication adapter
    public UpdateAdapter adapter;
    public UpdateListener listener;

    // for work queue
    public final Handler controlHandler;
    /**
     * reportResult posts listener calls here, so they run on the callback looper's thread.
     */
    public final Handler callbackHandler;
    public final Handler workHandler;

    // state machine variable
    public ProcessState state;
    /**
     * Set by tryAcquire and cleared by clearBusy or releaseBusy; both handlers ignore messages
     * while it is false.
     */
    public boolean busy;

    public final Object lock;

    // variable related to firmware update
    public Uri firmwareUri;
    /**
     * opened is set only by ControlHandler's MSG_OPEN, connected only around closeChannel, and
     * updateDone only after finishUpdate succeeds; startUpdate resets all three.
     */
    public boolean opened;
    public boolean connected;
    public boolean updateDone;

    public UpdateProcessor(Looper main, Looper callback, Looper work) {
        controlHandler = new ControlHandler(main, this);
        callbackHandler = new Handler(callback);
        workHandler = new WorkHandler(work, this);

        lock = new Object();

        adapter = null;
        listener = null;
        busy = false;

        state = ProcessState.IDLE;
        firmwareUri = null;
        opened = false;
        updateDone = false;
        connected = false;
    }

    /**
     * Accepted only while busy, so an adapter can be set only after a successful tryAcquire.
     */
    public boolean setAdapter(UpdateAdapter updateAdapter) {
        boolean success = false;
        synchronized (lock) {
            if (busy) {
                adapter = updateAdapter;
                success = true;
            } else {
                Log2.error("UpdateProcessor", "Cannot set communicator adapter because of not busy state");
            }
        }
        return success;
    }

    public void setListener(UpdateListener updateListener) {
        synchronized (lock) {
            listener = updateListener;
        }
    }

    /**
     * Test-and-set under lock, so only one caller gets true until busy is cleared.
     */
    public boolean tryAcquire() {
        boolean result = false;
        synchronized (lock) {
            if (!busy) {
                busy = true;
                result = true;
            }
        }
        return result;
    }

    public void releaseBusy() {
        synchronized (lock) {
            if (!busy) {
                return;
            }
            busy = false;
        }
    }

    /**
     * Without busy, only an INVALID_STATE result is posted. With no adapter, busy is cleared.
     * Otherwise the run fields are reset and work starts at MSG_START_UPDATE if the adapter
     * reports an open channel, or at MSG_OPEN if not.
     */
    public void startUpdate(Uri uri) {
        boolean valid = false;
        synchronized (lock) {
            if (busy) {
                valid = true;
            }
        }

        if (!valid) {
            reportResult(1, ResultCode.INVALID_STATE, "Expected in BUSY state");
            return;
        }

        if (null == adapter) {
            reportResult(1, ResultCode.IO_ERR, "Adapter not set");
            clearBusy();
        } else {
            state = ProcessState.UPDATE;
            opened = false;
            updateDone = false;
            firmwareUri = uri;
            connected = false;
            if (!adapter.isOpen()) {
                workHandler.sendEmptyMessage(WorkHandler.MSG_OPEN);
            } else {
                workHandler.sendEmptyMessage(WorkHandler.MSG_START_UPDATE);
            }
        }
    }

    /**
     * The listener is read under lock when the posted task runs, not when reportResult is called,
     * so the listener set at delivery gets the result; with none set, the result is dropped.
     */
    public final void reportResult(int stage, ResultCode result, String errorText) {
        callbackHandler.post(() -> {
            UpdateListener callback = null;
            synchronized (lock) {
                callback = UpdateProcessor.this.listener;
            }

            if (null != callback) {
                callback.onResult(stage, result, errorText);
            }
        });
    }

    public final void clearBusy() {
        synchronized (lock) {
            busy = false;
        }
    }
}

/*
 * Owns one claimed AIDC barcode reader for a named scanner and turns its menu-command responses
 * into events. The constructor claims the reader through ensureReader, and claimReader attaches
 * menuListener, which sorts each uppercase hex response into scan-button presses, mode switches or
 * plain data. In RFID mode presses reach inventoryListener as inventory start and stop, and in
 * barcode mode as scan down and up. Data goes as bytes to every registered DataListener. lock
 * guards the reader, while the set's own monitor guards dataListeners.
 */
package rfid;

import com.honeywell.aidc.AidcManager;
import com.honeywell.aidc.BarcodeReader;
import com.honeywell.aidc.InvalidScannerNameException;
import com.honeywell.aidc.MenuCommandEvent;
import com.honeywell.aidc.ScannerUnavailableException;
import com.honeywell.aidc.TriggerStateChangeEvent;
import com.honeywell.aidc.UnsupportedPropertyException;
import com.honeywell.rfidservice.TriggerMode;

import app.rfid.firmware.FirmwareUtils;

import app.rfid.ScannerEventListener;

import java.util.HashSet;
import java.util.Set;

public class ScannerSession {

    /**
     * Guards reader across claim, release and sendMenuCommand.
     */
    public final Object lock = new Object();
    public final Set<DataListener> dataListeners = new HashSet<DataListener>();
    public final BarcodeReader.MenuCommandListener menuListener = new BarcodeReader.MenuCommandListener() {
        @Override
        public void onMenuCommandResponseEvent(MenuCommandEvent menuCommandEvent) {
            String hexMenuString = menuCommandEvent.getMenuCommandRes().toUpperCase();
            // An empty response carries nothing and is ignored.
            if (hexMenuString.isEmpty()) {
                return;
            }
            // check for scan button down
            if (hexMenuString.contains("4100FF")) {
                // Patterns are matched as substrings in this order, so a response containing one
                // never reaches the data listeners; inventoryListener has no null check and must
                // be set before responses arrive.
                if (triggerMode == TriggerMode.RFID) {
                    inventoryListener.beginInventory();
                } else {
                    inventoryListener.scanDown();
                }
            }
            // check for scan button up
            else if (hexMenuString.contains("4101FF")) {
                if (triggerMode == TriggerMode.RFID) {
                    inventoryListener.stopInventory();
                } else {
                    inventoryListener.scanUp();
                }
            }
            // check for barcode mode
            else if (hexMenuString.contains("40000B00")) {
                // Mode responses update triggerMode, which decides how later button presses are
                // routed.
                triggerMode = TriggerMode.BARCODE;
                inventoryListener.switchMode(0);
            }
            // check for RFID mode
            else if (hexMenuString.contains("40000B01")) {
                triggerMode = TriggerMode.RFID;
                inventoryListener.switchMode(1);
            }
            // must be normal hex data
            else {
                // Delivery happens while holding the set's monitor, so add and remove calls from
                // other threads wait until it ends; the hex is decoded once and every listener
                // gets the same array.
                synchronized (ScannerSession.this.dataListeners) {
                    if (ScannerSession.this.dataListeners.size() > 0) {
                        byte[] data = FirmwareUtils.fromHexString(hexMenuString);
                        for (DataListener listener : ScannerSession.this.dataListeners) {
                            listener.onData(data, data.length);
                        }
                    }
                }
            }
        }
    };
    /**
     * Trigger events are received and ignored; button handling goes through the menu responses
     * above.
     */
    public final BarcodeReader.TriggerListener triggerListener = new BarcodeReader.TriggerListener() {
        @Override
        public void onTriggerEvent(TriggerStateChangeEvent triggerStateChangeEvent) {

        }
    };

    public final String scannerName;
    public final AidcManager manager;
    public BarcodeReader reader;
    /**
     * Starts in RFID mode until the scanner reports a mode switch.
     */
    public TriggerMode triggerMode = TriggerMode.RFID;
    public ScannerEventListener inventoryListener;

    public ScannerSession(AidcManager manager, String scannerName) throws ScannerUnavailableException, InvalidScannerNameException {
        this.manager = manager;
        this.scannerName = scannerName;
        // ensureReader catches both claim exceptions and returns false, so a failed claim leaves
        // reader null without failing construction.
        ensureReader();
    }

    public void addDataListener(DataListener listener) {
        synchronized (this.dataListeners) {
            // A null listener is skipped, and the set makes adding the same listener twice a
            // no-op.
            if (listener != null) {
                this.dataListeners.add(listener);
            }
        }
    }

    public void removeDataListener(DataListener listener) {
        synchronized (this.dataListeners) {
            this.dataListeners.remove(listener);
        }
    }

    public void clearListeners() {
        // Afterwards the session holds no reader; a later ensureReader can claim a new one.
        this.releaseReader();
        synchronized (this.dataListeners) {
            this.dataListeners.clear();
        }
    }

    public void sendMenuCommand(String command) throws UnsupportedPropertyException {
        synchronized (this.lock) {
            // Without a claimed reader the command is dropped silently instead of raising an
            // error.
            if (this.reader == null) {
                return;
            }
            this.reader.sendMenuCommand("PROPERTY_SENDMENU", command);
        }
    }

    public boolean ensureReader() {
        // Takes this and then lock; releaseAndStop also holds this, so a claim here and a release
        // there never interleave.
        synchronized (this) {
            synchronized (this.lock) {
                // Claims only when no reader is held, so repeated calls keep the existing reader.
                if (this.reader == null) {
                    try {
                        this.claimReader();
                    } catch (InvalidScannerNameException e) {
                        e.printStackTrace();
                        return false;
                    } catch (ScannerUnavailableException e) {
                        e.printStackTrace();
                        return false;
                    }
                }

                return true;
            }
        }
    }

    /**
     * Always returns true; it releases and closes the reader if one is held.
     */
    public boolean releaseAndStop() {
        synchronized (this) {
            this.releaseReader();
            return true;
        }
    }

    public final void claimReader() throws InvalidScannerNameException, ScannerUnavailableException {
        synchronized (this.lock) {
            // The new reader stays in a local until claim succeeds, so a failure never leaves
            // reader pointing at an unclaimed object.
            BarcodeReader newReader = this.manager.createBarcodeReader(this.scannerName);
            try {
                newReader.claim();
            } catch (ScannerUnavailableException e) {
                // The unclaimed reader is closed before rethrowing, so it is not leaked.
                newReader.close();
                throw e;
            }
            this.reader = newReader;
            this.reader.addMenuCommandListener(this.menuListener);
            this.reader.addTriggerListener(this.triggerListener);
        }
    }

    public final void releaseReader() {
        synchronized (this.lock) {
            if (this.reader != null) {
                // Release comes before close, and nulling the field makes sendMenuCommand stop
                // sending.
                this.reader.release();
                this.reader.close();
                this.reader = null;
            }
        }
    }
}

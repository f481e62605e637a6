/*
 * Connects to an RFID scanner through the AIDC manager and republishes its events as intents.
 * connect starts creating the manager asynchronously. createdCallback then opens a ScannerSession
 * for each listed reader named dcs.scanner.rfid and registers dataListener and scanListener on it.
 * openScanner broadcasts a connected intent once a matching USB device is known, and send
 * hex-encodes raw bytes into menu commands on that session. close undoes the chain in reverse and
 * broadcasts a disconnect, and lock guards pendingCreate and aidcManager between connect, close
 * and the callback.
 */
package rfid;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.KeyEvent;

import com.honeywell.aidc.AidcManager;
import com.honeywell.aidc.BarcodeReaderInfo;
import com.honeywell.aidc.InvalidScannerNameException;
import com.honeywell.aidc.ScannerUnavailableException;
import com.honeywell.aidc.UnsupportedPropertyException;

import app.rfid.firmware.FirmwareUtils;

import app.rfid.ScannerEventListener;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import rfid.xmodem.XmodemProtocol;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class RfidReader2 {

    public XmodemProtocol protocol;
    public ScannerSession scanner;
    public AidcManager aidcManager;
    public DeviceInfo device = null;
    public LocalBroadcastManager broadcaster;
    /**
     * Must be assigned before connect, because openScanner registers it only when the session
     * opens; the session ignores a null value.
     */
    public DataListener dataListener;
    public Context context;
    public final Object lock = new Object();
    public UsbManager usbManager;
    /**
     * True only between connect starting a manager creation and the callback or close consuming
     * it, which lets close cancel a creation still in flight.
     */
    private boolean pendingCreate = false;

    public RfidReader2(Context ctx) {
        this.context = ctx.getApplicationContext();
        this.broadcaster = LocalBroadcastManager.getInstance(this.context);
        this.usbManager = (UsbManager) this.context.getSystemService(Context.USB_SERVICE);
    }

    public void send(byte[] command) throws IOException, UnsupportedPropertyException {
        // Read into a local once, so a concurrent close that nulls the field cannot change it
        // between the null check and the call.
        ScannerSession scanner = this.scanner;
        if (scanner == null) {
            throw new IOException("Not connected");
        } else {
            try {
                // The bytes travel as a hex-string menu command; a session without a claimed
                // reader drops the command without an error.
                scanner.sendMenuCommand(FirmwareUtils.toHexString(command));
            } catch (UnsupportedPropertyException e) {
                throw e;
            }
        }
    }

    public boolean connect() {
        synchronized (this.lock) {
            // Starts a creation only when neither a manager nor a session exists, so repeated
            // calls while one is pending start nothing new.
            if (this.aidcManager == null && this.scanner == null) {
                this.pendingCreate = true;
                AidcManager.create(this.context, createdCallback);
            }
        }
        // Returns true in every case, before the manager exists; success shows up later as the
        // connected broadcast.
        return true;
    }

    public void close() {
        synchronized (lock) {
            // Clearing the flag first makes a callback that arrives later close its manager
            // instead of installing it.
            this.pendingCreate = false;
        }
        if (this.protocol != null) {
            this.scanner.removeDataListener(this.protocol);
            this.protocol = null;
        }
        if (this.scanner != null) {
            // clearListeners releases and closes the claimed reader, then empties the data
            // listeners.
            this.scanner.clearListeners();
            this.scanner = null;
        }
        synchronized (lock) {
            if (this.aidcManager != null) {
                this.aidcManager.close();
                this.aidcManager = null;
            }
        }
        // Only findUsbDevice sets device and nothing here clears it, so every close after a device
        // was found broadcasts the disconnect.
        if (this.device != null) {
            Intent deviceGone = new Intent("HON_RFID_DEV_DISCONNECTED");
            deviceGone.putExtra("device", this.device.name);
            this.broadcaster.sendBroadcast(deviceGone);
        }
    }

    public AidcManager.CreatedCallback createdCallback = new AidcManager.CreatedCallback() {
        @Override
        public void onCreated(AidcManager aidcManager) {
            synchronized (lock) {
                // close ran after connect, so this manager is unwanted and is closed at once.
                if (!RfidReader2.this.pendingCreate) {
                    aidcManager.close();
                    return;
                }
                RfidReader2.this.pendingCreate = false;
                RfidReader2.this.aidcManager = aidcManager;
                List<BarcodeReaderInfo> readers = RfidReader2.this.aidcManager.listConnectedBarcodeDevices();
                // Every reader with the exact name is opened; if several match, the last session
                // opened replaces the earlier ones in scanner.
                for (BarcodeReaderInfo reader : readers) {
                    if ("dcs.scanner.rfid".equals(reader.getName())) {
                        openScanner(RfidReader2.this, RfidReader2.this.aidcManager, reader.getName());
                    }
                }
            }
        }
    };

    public static void openScanner(RfidReader2 rfidReader, AidcManager aidcManager, String name) {
        try {
            // If creation fails, the stack trace is printed, scanner keeps its previous value and
            // no connected broadcast is sent.
            rfidReader.scanner = new ScannerSession(aidcManager, name);
            rfidReader.scanner.addDataListener(rfidReader.dataListener);
            rfidReader.scanner.inventoryListener = rfidReader.scanListener;
        } catch (InvalidScannerNameException | ScannerUnavailableException e) {
            e.printStackTrace();
            return;
        }

        // Reuses a device cached by an earlier lookup; otherwise the USB list is searched, and
        // that search also caches its result.
        DeviceInfo usbDevice = rfidReader.device != null ? rfidReader.device : rfidReader.findUsbDevice();
        // With no matching USB device the session stays open, but no connected broadcast goes out.
        if (usbDevice != null) {
            Intent connectedReader = new Intent("HON_RFID_DEV_CONNECTED");
            connectedReader.putExtra("device", usbDevice.name);
            rfidReader.broadcaster.sendBroadcast(connectedReader);
        }
    }

    public DeviceInfo findUsbDevice() {
        HashMap<String, UsbDevice> usbDevices = usbManager.getDeviceList();
        for (UsbDevice usbDevice : usbDevices.values()) {
            // Matches when either the vendor id or the product id equals its constant; the first
            // such device in the map's iteration order wins.
            if (usbDevice.getVendorId() == 0xc2e || usbDevice.getProductId() == 0x10ea) {
                DeviceInfo device = new DeviceInfo();
                // The path and baud rate are fixed values, not read from the device.
                device.path = "/dev/ttyACM0";
                device.baudRate = "115200";
                // The name joins manufacturer and product with a hyphen, e.g. maker X and product
                // Y give X-Y.
                device.name = String.format("%s-%s", usbDevice.getManufacturerName(), usbDevice.getProductName());

                this.device = device;
                return device;

            }
        }

        return null;
    }

    public static boolean isScreenOn(RfidReader2 rfidReader) {
        // "power" is the platform's power service name; a missing service counts as screen off,
        // which suppresses scan-button broadcasts.
        PowerManager powerManager = (PowerManager) rfidReader.context.getSystemService("power");
        if (powerManager == null) {
            return false;
        }
        return powerManager.isInteractive();
    }

    public static boolean isUnlocked(RfidReader2 rfidReader) {
        // A missing keyguard service counts as locked, which also suppresses scan-button
        // broadcasts.
        KeyguardManager keyguardManager = (KeyguardManager) rfidReader.context.getSystemService("keyguard");
        if (keyguardManager == null) {
            return false;
        }
        return !keyguardManager.isKeyguardLocked();
    }

    public ScannerEventListener scanListener = new ScannerEventListener() {

        // beginInventory and stopInventory share this intent and change only its action; once
        // scanDown or scanUp has replaced it, those inventory broadcasts reuse the scan-button
        // intent with its extra and flags.
        private Intent intent = new Intent();
        private long downTime = 0;
        private int keyAction = 0;

        @Override
        public void beginInventory() {
            intent.setAction("com.honeywell.bccrfid.BEGIN_INVENTORY");
            broadcaster.sendBroadcast(intent);
        }

        @Override
        public void stopInventory() {
            intent.setAction("com.honeywell.bccrfid.STOP_INVENTORY");
            broadcaster.sendBroadcast(intent);
        }

        @Override
        public void scanDown() {
            // downTime serves as both the down time and the event time of the synthesized key
            // event.
            downTime = SystemClock.uptimeMillis();
            keyAction = KeyEvent.ACTION_DOWN;
            // The key event is sent only when the screen is interactive and the keyguard is not
            // locked; otherwise the press is dropped, though downTime and keyAction still update.
            if (isScreenOn(RfidReader2.this) && isUnlocked(RfidReader2.this)) {
                KeyEvent keyEvent = new KeyEvent(downTime, downTime, keyAction, 0, 0, 0, -1, 0, 6);
                intent = new Intent("com.honeywell.intent.action.SCAN_BUTTON", null);
                intent.addFlags(268435456);
                intent.putExtra("android.intent.extra.KEY_EVENT", keyEvent);
                // Unlike the inventory intents, this is a system-wide broadcast, and only holders
                // of the named permission receive it.
                context.sendBroadcast(intent, "com.honeywell.rfid.SCAN_BUTTON_broadcast_permission");
            }
        }

        @Override
        public void scanUp() {
            // Works like scanDown but with ACTION_UP, so receivers see a release event with its
            // own fresh timestamp.
            downTime = SystemClock.uptimeMillis();
            keyAction = KeyEvent.ACTION_UP;
            if (isScreenOn(RfidReader2.this) && isUnlocked(RfidReader2.this)) {
                KeyEvent keyEvent = new KeyEvent(downTime, downTime, keyAction, 0, 0, 0, -1, 0, 6);
                intent = new Intent("com.honeywell.intent.action.SCAN_BUTTON", null);
                intent.addFlags(268435456);
                intent.putExtra("android.intent.extra.KEY_EVENT", keyEvent);
                context.sendBroadcast(intent, "com.honeywell.rfid.SCAN_BUTTON_broadcast_permission");
            }
        }

        @Override
        public void switchMode(int mode) {
            // Uses a fresh intent on each call, so the mode extra never reaches the shared
            // inventory intent; ScannerSession passes 0 for barcode mode and 1 for RFID mode.
            Intent intent = new Intent();
            intent.setAction("com.honeywell.bccrfid.MODE_SWITCH");
            intent.putExtra("mode", mode);
            broadcaster.sendBroadcast(intent);
        }

        @Override
        public void setEnabled(boolean enabled) {

        }
    };
}

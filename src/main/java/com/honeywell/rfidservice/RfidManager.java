/*
 * Client-side facade over RfidService that binds to the service and forwards each call to it. The
 * binder arrives asynchronously in onServiceConnected, so calls made right after getInstance
 * returns see a null serviceBinder and fall back to defaults such as false, null, 0, MUTE, RFID,
 * STATE_DISCONNECTED or FileStatus.NONE. create() instead hands the manager over only once the
 * binder is set. Most methods pass the bound service to static RfidService helpers. A per-manager
 * reference count reaches the service only on its 0→1 and 1→0 steps, and the firmware-update
 * methods wrap the caller's listener so that it sees every failure overload.
 */
package com.honeywell.rfidservice;

import app.rfid.device.FileStatus;
import app.rfid.device.log.Log2;
import app.rfid.firmware.FirmwareUtils;
import rfid.DeviceInfo;
import rfid.ProgressListener;
import app.reader.ReaderAppException;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;

import com.honeywell.rfidservice.rfid.RfidReader;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class RfidManager {
    /**
     * Shared manager, set lazily by getInstance or replaced by each connection in create().
     */
    public static RfidManager instance;
    /**
     * Stays null until a service connection delivers the binder; isServiceStarted checks this
     * before each forwarded call.
     */
    public RfidService.LocalBinder serviceBinder; // Bound Service
    /**
     * Counted per manager instance; only the transitions between 0 and 1 are sent to the service.
     */
    public int readerRefCount = 0;
    /**
     * Guards only getInstance; create() assigns instance without taking this lock.
     */
    public static final Object instanceLock = new Object();

    /**
     * Get an instance of the singleton RfidManager instance. This will create the
     * object if one does not yet exist.
     *
     * @param context
     *            The Android context to use for the singleton, if one needs to be
     *            created.
     * @return The current, unique RfidManager instance.
     */
    public static RfidManager getInstance(Context context) {
        // A null context yields null instead of throwing, and no binding is attempted.
        if (context == null) {
            return null;
        }
        // Check and construction happen under the lock, so concurrent first callers get the same
        // manager.
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new RfidManager(context);
            }
            return instance;
        }
    }

    /**
     * Default constructor with context, used in getInstance()
     */
    public RfidManager(Context context) {
        // Starts binding only; the binder is not available when the constructor returns.
        bindToService(context);
    }

    /**
     * Default constructor with context and IBinder, used in create()
     */
    public RfidManager(Context context, IBinder iBinder) {
        // This still issues its own bindService, whose later onServiceConnected overwrites
        // serviceBinder, while the binder received by create() makes the manager usable at once.
        bindToService(context);
        this.serviceBinder = (RfidService.LocalBinder) iBinder;
    }

    private void setDebugMode(boolean debugMode) {
        Log2.debug("RfidManager", "setDebugMode(" + debugMode + ")");
        // Debug mode sets Log2.level to 2, otherwise to 4.
        Log2.level = debugMode ? 2 : 4;
    }

    public final void bindToService(Context context) {
        Log2.debug("RfidManager", "init rfidmanager ts bindservice");
        // Binding through the application context ties the connection to the application's
        // lifetime rather than to the caller's context.
        Context applicationContext = context.getApplicationContext();
        Intent intent = new Intent(applicationContext, RfidService.class);
        // BIND_AUTO_CREATE starts the service if it is not already running.
        applicationContext.bindService(intent, new ServiceConnection() {

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log2.debug("RfidManager", "onServiceConnected");
                // The cast requires the service to return its LocalBinder, that is, to run in the
                // same process; any other binder type throws ClassCastException.
                serviceBinder = (RfidService.LocalBinder) service;
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // serviceBinder is left as it was, so isServiceStarted keeps returning true after
                // a disconnect.
                Log2.debug("RfidManager", "onServiceDisconnected");
            }
        }, Context.BIND_AUTO_CREATE);
    }

    public final boolean isServiceStarted() {
        // Logs an error each time it finds the binder unset, so polling it before binding fills
        // the log.
        if (serviceBinder == null) {
            Log2.error("RfidManager", "Service not started!");
            return false;
        }
        return true;
    }

    /**
     * Add EventListener
     */
    public void addEventListener(EventListener listener) {
        // While unbound the listener is silently dropped, not queued for later.
        if (isServiceStarted()) {
            serviceBinder.addListener(listener);
        }
    }

    /**
     * Create Reader
     */
    public void createReader(){
        if (isServiceStarted()) {
            // Asks the service to rebuild its reader; without a binder nothing happens and no
            // event is raised.
            RfidService.reinitReader(serviceBinder.getService(), true);
        }
    }

    /**
     * Connect Device
     */
    public boolean connect(Object device) {
        // Same check as isServiceStarted, written inline.
        if (serviceBinder == null) {
            Log2.error("RfidManager", "Service not started!");
            return false;
        } else {
            return RfidService.connectTo(serviceBinder.getService(), device);
        }
    }

    /**
     * Disconnect RFID Device
     */
    public boolean disconnect() {
        // Returns true once the disconnect request is sent, and false while the service is unbound.
        if (isServiceStarted()) {
            serviceBinder.getService().disconnect();
            return true;
        }
        return false;
    }

    /**
     * Check Reader is Available
     */
    public boolean readerAvailable() {
        if (isServiceStarted()) {
            return RfidService.isReaderAvailable(serviceBinder.getService());
        }
        return false;
    }

    /**
     * Check Device is Connected
     */
    public boolean isConnected() {
        if (isServiceStarted()) {
            return RfidService.checkState(serviceBinder.getService());
        }
        return false;
    }

    /**
     * Check Connected via Serial
     */
    public boolean isConnectedBySerial() {
        if (isServiceStarted()) {
            // Serial connection status is answered by the service's isBluetoothEnabled.
            return RfidService.isBluetoothEnabled(serviceBinder.getService());
        }
        return false;
    }

    /**
     * Check Connected via USB
     */
    public boolean isConnectedByUsb() {
        if (isServiceStarted()) {
            return RfidService.checkUsbMode(serviceBinder.getService());
        }
        return false;
    }

    /**
     * Check Serial is Valid
     */
    public boolean isSerialDevice() {
        if (isServiceStarted()) {
            return RfidService.isSerialDevice(serviceBinder.getService());
        }
        return false;
    }

    /**
     * Check USB is Valid
     */
    public boolean isUsbDevice() {
        if (isServiceStarted()) {
            return RfidService.isUsbDevice(serviceBinder.getService());
        }
        return false;
    }

    /**
     * Remove EventListener
     */
    public void removeEventListener(EventListener listener) {
        if (isServiceStarted()) {
            serviceBinder.removeListener(listener);
        }
    }

    /**
     * Increase Reader Usage Reference Count
     */
    public boolean increaseReaderRef() {
        // The count rises even while unbound. Example: at 0 with no binder it becomes 1 and
        // returns true without reaching the service, and a later call after binding only moves it
        // to 2, so the service never sees the increase.
        readerRefCount++;
        if (readerRefCount == 1 && isServiceStarted()) {
            return RfidService.increaseReaderRef(serviceBinder.getService());
        }
        return true;
    }

    /**
     * Decrease Reader Usage Reference Count
     */
    public boolean decreaseReaderRef() {
        // Only the step from 1 to 0 reaches the service. Extra calls push the count below zero,
        // after which the next increase lands on 0 instead of 1 and is not forwarded.
        --readerRefCount;
        if (readerRefCount == 0 && isServiceStarted()) {
        	// The decrease goes through the binder, while the increase goes through a static
        	// RfidService helper.
        	return serviceBinder.decreaseReaderRef();
        }
        return true;
    }

    /**
     * Set Locate With the Tag EPC Code
     */
    public void setLocateTagEPC(String epc) {
        if (isServiceStarted()) {
            // The service's reader field may be null before a reader is created; the EPC is then
            // silently not set.
            RfidReader rfidReader = serviceBinder.getService().reader;
            if (rfidReader != null) {
                rfidReader.setLocateEPC(epc);
            }
        }
    }

    /**
     * Get EPC Code in Locate Mode
     */
    public String getLocateEPC() {
        if (isServiceStarted()) {
            RfidReader rfidReader = serviceBinder.getService().reader;
            if (rfidReader != null) {
                // Null means either that the service is unbound or that no reader exists.
                return rfidReader.getLocateEPC();
            }
        }
        return null;
    }

    /**
     * Get Reader
     */
    public RfidReader getReader() {
        if (isServiceStarted()) {
            return serviceBinder.getService().reader;
        }
        return null;
    }

    /**
     * Get ConnectionState
     */
    public ConnectionState getConnectionState() {
        if (isServiceStarted()){
            // An unbound manager reports STATE_DISCONNECTED rather than an unknown state.
            return RfidService.queryState(serviceBinder.getService());
        }
        return ConnectionState.STATE_DISCONNECTED;
    }

    /**
     * Get ReaderInfo Serial Number
     */
    public String getSN() {
        if (isServiceStarted()){
            // The serial number is whatever the service's getModuleInfo returns.
            return RfidService.getModuleInfo(serviceBinder.getService());
        }
        return null;
    }

    /**
     * Get BT Module Software Version
     */
    public String getBluetoothModuleSwVersion() {
        if (isServiceStarted()){
            return RfidService.getBleSoftwareVersion(serviceBinder.getService());
        }
        return null;
    }

    /**
     * Get BT Module Hardware Version
     */
    public String getBluetoothModuleHwVersion() {
        if (isServiceStarted()){
            return RfidService.getBleHardwareVersion(serviceBinder.getService());
        }
        return null;
    }

    /**
     * Get BT Module App Version
     */
    public String getBluetoothModuleAppVersion() {
        if (isServiceStarted()){
            // The "app version" is the value of the service's getBleModuleName.
            return RfidService.getBleModuleName(serviceBinder.getService());
        }
        return null;
    }

    /**
     * Get Blutooth Device Battery Level
     */
    public String getBatteryLevel(){
        if (isServiceStarted()){
            return RfidService.getBatteryLevel(serviceBinder.getService());
        }
        return null;
    }

    /**
     * Get Bluetooth Device Battery Temperature
     */
    public float getBatteryTemperature(){
        if (isServiceStarted()){
            return RfidService.getBatteryTemperature(serviceBinder.getService());
        }
        // A 0 returned while unbound cannot be told apart from a real reading of 0.
        return 0;
    }

    /**
     * Get Bluetooth Device Charging Cycle Count
     */
    public int getBatteryChargeCycle(){
        if (isServiceStarted()){
            // Forwards to the service's getBatteryCharge.
            return RfidService.getBatteryCharge(serviceBinder.getService());
        }
        return 0;
    }

    /**
     * Get RFID Module Temperature
     */
    public float getRFIDModuleTemperature(){
        if (isServiceStarted()){
            return RfidService.getTemperature(serviceBinder.getService());
        }
        return 0;
    }

    /**
     * Get RFID Device App Version
     */
    public String getRFIDAppVersion() {
        if (isServiceStarted()){
            return RfidService.getReaderVersion(serviceBinder.getService());
        }
        return null;
    }

    /**
     * Get RFID Device Module Hardware Version
     */
    public String getRFIDModuleHWVersion() {
        if (isServiceStarted()){
            return RfidService.getHardwareVersion(serviceBinder.getService());
        }
        return null;
    }

    /**
     * Get RFID Device Module Software Version
     */
    public String getRFIDModuleSWVersion() {
        if (isServiceStarted()){
            return RfidService.getSoftwareVersion(serviceBinder.getService());
        }
        return null;
    }

    /**
     * Get TriggerMode of Input Device
     */
    public TriggerMode getTriggerMode() {
        if (isServiceStarted()){
            return RfidService.queryTriggerMode(serviceBinder.getService());
        }
        // Unbound callers get RFID as the trigger mode.
        return TriggerMode.RFID;
    }

    /**
     * Get Trigger Switch Status
     */
    public boolean getTriggerSwitchStatus() throws ReaderAppException {
        // Only the bound path can throw ReaderAppException; unbound returns false.
        if (isServiceStarted()) {
            return RfidService.queryTriggerSwitchStatus(serviceBinder.getService());
        }
        return false;
    }

    /**
     * Get ReaderVolume ith Beeper Setting
     */
    public ReaderVolume getReaderVolume() {
        if (isServiceStarted()){
            return RfidService.getBeeperVolume(serviceBinder.getService());
        }
        // Unbound callers get MUTE.
        return ReaderVolume.MUTE;
    }

    /**
     * Set TriggerMode of Input Device
     */
    public void setTriggerMode(TriggerMode tgMode) {
        if (isServiceStarted()) {
            RfidService.applyTriggerMode(serviceBinder.getService(), tgMode);
        }
    }

    /**
     * Set Trigger Switch Status
     */
    public void setTriggerSwitchStatus(boolean status) throws ReaderAppException {
        if (isServiceStarted()) {
            RfidService.applyTriggerSwitchStatus(serviceBinder.getService(), status);
        }
    }

    /**
     * Set ReaderVolume and Play Reader's Beeper
     */
    public void setReaderVolume(ReaderVolume volume) {
        if (isServiceStarted()) {
            // Save comes before apply because applyBeeperVolume takes no volume and plays the
            // stored one.
            RfidService.saveBeeperVolume(serviceBinder.getService(), volume);
            RfidService.applyBeeperVolume(serviceBinder.getService());
        }
    }

    /**
     * Set AutoReconnect with RFRD Device
     */
    public void setAutoReconnect(boolean value) {
        if (isServiceStarted()) {
        	// Goes through the binder rather than a static RfidService helper.
        	serviceBinder.setAutoReconnect2(value);
        }
    }

    /**
     * Set BlinkMode of LED with Beeper Setting
     */
    public boolean setLEDBlink(boolean blink) {
        if (isServiceStarted()) {
            // The LED blink setting is applied through the service's applyBeeperState; false also
            // means unbound.
            return RfidService.applyBeeperState(serviceBinder.getService(), blink);
        }
        return false;
    }
    
    /**
     * Play Reader's Beeper Setting
     */
    public void playReaderBeeper() {
        if (isServiceStarted()) {
        	// Plays the currently stored volume without changing it.
        	RfidService.applyBeeperVolume(serviceBinder.getService());
        }
    }

    /**
     * Check Service is Ready
     */
    public boolean isReady() {
        // Same as isServiceStarted, including the error log when it is not bound.
        return isServiceStarted();
    }

    /**
     * Release Reader
     */
    public void releaseReader() {
        if (isServiceStarted()) {
            RfidReader rfidReader = serviceBinder.getService().reader;
            if (rfidReader != null) {
                // Releases the reader but leaves the service's reader field pointing to it.
                rfidReader.release();
            }
        }
    }

    /**
     * Get SDK Version
     */
    public String getSDKVersionName() {
    	// A fixed string that does not depend on the service or the device.
    	return "01.01.02.01.02";
    }

    /**
     * Check Updated OTA File without File Path
     */
    @Deprecated
    public boolean otaFileChecksum(Context context, Uri uri) {
        // Works without a binder. A URI that cannot be opened ends as false, and the stream is
        // closed in every case.
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(uri);
            // The return runs only after finally has closed the stream.
            return FirmwareUtils.verifyFirmware(inputStream);
        }
        catch(FileNotFoundException fe) {
           fe.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            }
            catch (IOException io) {
               // A close failure is only logged and does not change the returned value.
               io.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Check OTA File Validation
     */
    @Deprecated
    public boolean otaFileChecksum(String filePath) {
        // File creation does not check existence; a missing path surfaces as FileNotFoundException
        // and the method returns false.
        File f = new File(filePath);
        InputStream inputStream = null;
        try {
            inputStream = new FileInputStream(f);
            return FirmwareUtils.verifyFirmware(inputStream);
        }
        catch(FileNotFoundException fe) {
           fe.printStackTrace();
        } finally {
            try {
            	if (inputStream != null) {
            		inputStream.close();
            	}
            }
            catch (IOException io) {
               io.printStackTrace();
             }
        }
        return false;
    }

    /**
     * Get Reader's VolumeList Config
     */
    public ReaderVolume[] getReaderVolumeValues() {
    	// A new array on each call, in order from MUTE to HIGH, so callers may modify it freely.
    	return new ReaderVolume[] { ReaderVolume.MUTE, ReaderVolume.LOW, ReaderVolume.MEDIUM,
    			ReaderVolume.HIGH };
    }

    /**
     * Check Bluetooth Firmware File
     */
    public FileStatus checkUpdateBTFirmware(Uri uri) {
        if (isServiceStarted()) {
            // Unbound callers get FileStatus.NONE.
            return RfidService.readFirmwareFile(serviceBinder.getService(), uri);
        }
        return FileStatus.NONE;
    }

    /**
     * Start USB Device Upgrade Process with FileURI
     */
    public boolean firmwareUpdateForUsb(Uri uri, ProgressListener listener) {
        if (isServiceStarted()) {
            // True means only that the update was handed to the service; progress and completion
            // come through the listener.
            RfidService.bindUpdateService(serviceBinder.getService(), uri, listener);
            return true;
        }
        return false;
    }

    /**
     * Start BT Device Upgrade Process with File FullPath
     */
    public boolean firmwareUpdate(String filePath, RfidFirmwareUpdateListener listener) {
        if (isServiceStarted()) {
            // The wrapper fans each failure out to all three onUpdateFailed overloads (no-arg,
            // message, message plus type), so listeners that override only a deprecated form are
            // still notified.
            return RfidService.updateFirmwareFromPath(serviceBinder.getService(), filePath, new RfidFirmwareUpdateListener() {
                @Override
                public void onProgressChanged(int progress) {
                	// The caller's listener is captured as is; a null listener throws
                	// NullPointerException once the first callback fires.
                	listener.onProgressChanged(progress);
                }


                @Override
                public void onUpdateFinished() {
                	listener.onUpdateFinished();
                }

                @Override
                public void onUpdateFailed(String message, FirmwareUpdateError type) {
                	listener.onUpdateFailed();
                	listener.onUpdateFailed(message);
                	listener.onUpdateFailed(message, type);
                }
            });
        }
        // Reached only when unbound, since the bound path returns the service's result.
        return false;
    }

    /**
     * Start BT Device Upgrade Process with FileURI
     */
    public boolean firmwareUpdate(Context context, Uri uri, RfidFirmwareUpdateListener listener) {
        if (isServiceStarted()) {
            // Same listener wrapping as the path variant, with the file read from a content URI.
            return RfidService.startFirmwareUpdate(serviceBinder.getService(), context, uri, new RfidFirmwareUpdateListener() {
                @Override
                public void onProgressChanged(int progress) {
                    listener.onProgressChanged(progress);
                }

                @Override
                public void onUpdateFinished() {
                    listener.onUpdateFinished();
                }

                @Override
                public void onUpdateFailed(String message, FirmwareUpdateError type) {
                    listener.onUpdateFailed();
                    listener.onUpdateFailed(message);
                    listener.onUpdateFailed(message, type);
                }
            });
        }
        return false;
    }

    /**
     *  Get RFID device info attached by USB.
     */
    public DeviceInfo getAttachedUsbDevice() {
        if (isServiceStarted()) {
            // Null while unbound.
            return RfidService.getUsbDeviceInfo(serviceBinder.getService());
        }
        return null;
    }

    public interface CreatedCallback{
        /**
         * Receives a manager whose binder is already set.
         */
        public void onCreated(RfidManager manager);
    }

    /**
     * Unlike getInstance(), the callback receives a manager whose binder is already set. Each call
     * to onServiceConnected, including after the service restarts, gives the same manager the new
     * binder, stores it as instance and invokes the callback again.
     */
    public static void create(final  Context context, CreatedCallback callback) {
        // A null context throws NullPointerException here, unlike getInstance.
        Context applicationContext = context.getApplicationContext();
        Intent intent = new Intent(applicationContext, RfidService.class);
        applicationContext.bindService(intent, new ServiceConnection() {
            // One manager per create() call, reused across reconnections of this connection.
            private RfidManager created;

            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {
                Log2.debug("RfidManager", "create onServiceConnected");
                if (created == null) {
                    // The constructor calls bindToService, so this manager also holds a second
                    // binding of its own.
                    created = new RfidManager(applicationContext, service);
                } else {
                    created.serviceBinder = (RfidService.LocalBinder) service;
                }
                // Written without instanceLock; later getInstance calls return this manager.
                instance = created;
                // Invoked on every reconnection; a null callback throws NullPointerException here.
                callback.onCreated(instance);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
                // The previous binder stays in the manager after a disconnect.
                Log2.debug("RfidManager", "create onServiceDisconnected");
            }
        }, Context.BIND_AUTO_CREATE);

    }
}

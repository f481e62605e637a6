/*
 * Keeps one RFID link open at a time and the reader built on it, for clients bound through
 * LocalBinder. connectTo picks the Bluetooth sled, the UART module or the USB sled; UART and USB
 * count as connected at once, while the Bluetooth state becomes connected only when linkReceiver
 * gets a HON_RFID_DEV_CONNECTED broadcast for the same address. reinitReader then builds the raw
 * reader on an RfidInit thread, attachRawReader wraps it in the long-lived RfidReader, and
 * notifyReaderCreated restores saved settings before telling listeners. Tag batches come back
 * through RfidServiceCallback, which drives the beeper through the handler and beepLatch.
 */
package com.honeywell.rfidservice;

import a.g.a.a.b_2;
import app.ble.gatt.channel.ChannelAdapter;
import app.comm.serial.OperationMode;
import app.comm.serial.SerialPort;
import app.reader.ReaderAppException;
import app.rfid.BytesCodec;
import app.rfid.ScannerEventListener;
import app.rfid.device.DeviceInfo;
import app.rfid.device.DeviceType;
import app.rfid.device.FileStatus;
import app.rfid.device.RfidHandler;
import app.rfid.device.RfidInitTask;
import app.rfid.device.RfidStartTask;
import app.rfid.device.log.Log2;
import app.rfid.device.reader.LocateHelper;
import app.rfid.firmware.FirmwareUtils;
import app.rfid.reader2.ReaderWrapper;
import app.rfid.reader2.RfidReader2;
import app.rfid.reader2.TagReadListener;
import app.uhf.api.ModuleReader.ReaderError;
import rfid.ProgressListener;
import rfid.ReaderSession;
import rfid.comm.ble.BluetoothTransport;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.honeywell.rfidservice.rfid.RfidReader;
import com.honeywell.UpdateService.UpdateService;
import com.honeywell.rfidservice.rfid.RfidReaderException;
import com.honeywell.rfidservice.rfid.SilionBleReader;
import com.honeywell.rfidservice.rfid.SilionSerialReader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * The bound service behind RfidManager. It holds the link to the RFID device (a Bluetooth sled
 * through its GATT channel, the UART module, or the USB sled), builds the reader on that link and
 * reports device and reader events to the EventListeners added through the binder.
 */
public class RfidService extends Service {
    /** Path of the UART module. */
    public static String serialPath = "/dev/ttyMSM1";

    /**
     * The wrapper handed to clients; attachRawReader creates it on first use and then only swaps
     * its rawReader, so the same object survives reader rebuilds.
     */
    public RfidReader reader;
    /**
     * USB session, created once by connectWith and reused by later connects, disconnect and
     * getUsbDeviceInfo.
     */
    public ReaderSession usbReader;
    /**
     * When set, getReaderVersion reports it instead of asking the reader.
     */
    public String usbFirmwareVersion;
    /**
     * True only after the USB transport's connect succeeded; port() prefers the USB link while
     * this is set.
     */
    public boolean usbConnected;
    /**
     * True only while usbReader.close() runs inside disconnect.
     */
    public boolean usbDisconnecting;
    /**
     * Starts with count 0 so the first tag batch may beep; applyBeeperVolume replaces it with a
     * latch of count 1, and onTagsRead stays silent until that latch is counted down.
     */
    public CountDownLatch beepLatch = new CountDownLatch(0);
    /** Bluetooth address of the sled, set by connectTo. */
    public String macAddress;
    /**
     * The GATT channel of the Bluetooth sled; non-null means the Bluetooth link is the open one,
     * and disconnect, readInfo, getBatteryLevel and writeSled all test it first.
     */
    public bluetooth.rfid.RfidService channel;
    /**
     * SerialPort view of channel, built together with it in connectTo and cleared with it in
     * disconnect.
     */
    public ChannelAdapter bleLink;
    /**
     * Non-null once connectTo opened the UART path; reinitReader builds a SilionSerialReader on
     * it.
     */
    public b_2 serialModule;
    /**
     * Moved by connectTo, connectWith, disconnect and linkReceiver; checkState counts only
     * STATE_CONNECTED as connected.
     */
    public ConnectionState state = ConnectionState.STATE_DISCONNECTED;
    /**
     * Number of reader users, raised by increaseReaderRef and lowered by
     * LocalBinder.decreaseReaderRef.
     */
    public int readerRef;
    /**
     * When true, a Bluetooth sled that drops is connected again with the same address.
     */
    public boolean autoReconnect;
    /**
     * Kept from the sled's setEnabled event; queryTriggerSwitchStatus returns it.
     */
    public boolean triggerEnabled = true;
    /**
     * Updated only by the sled's switchMode event, not by applyTriggerMode.
     */
    public TriggerMode triggerMode = TriggerMode.RFID;
    /**
     * Created in onCreate; applyBeeperVolume does nothing while it is null.
     */
    public RfidHandler handler;
    /**
     * Copy-on-write, so events fanned out from broadcasts, the sled and the RfidInit thread can
     * iterate while clients add or remove listeners.
     */
    public final List<EventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * One instance shared by every raw reader that attachRawReader registers it on.
     */
    public final RfidServiceCallback callback = new RfidServiceCallback();
    public final IBinder binder = new LocalBinder();

    /**
     * What bound clients receive from onBind: the service itself plus listener and reference-count
     * management.
     */
    public class LocalBinder extends Binder {
        public RfidService getService() {
            return RfidService.this;
        }

        public void addListener(EventListener listener) {
            // Skips a listener already present, so adding twice does not deliver each event twice.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void removeListener(EventListener listener) {
            listeners.remove(listener);
        }

        /** The last user gone releases the reader. */
        public boolean decreaseReaderRef() {
            // The count is clamped at 0, and release runs whenever the count ends at or below 0:
            // with readerRef 1 one call releases; with readerRef 0 another call goes to -1, is
            // reset to 0 and releases again.
            if (--readerRef <= 0) {
                readerRef = 0;
                if (reader != null) {
                    reader.release();
                }
            }
            // Always reports true.
            return true;
        }

        public void setAutoReconnect2(boolean value) {
            autoReconnect = value;
        }
    }

    /**
     * What the reader reports back: tag batches (a beep, except while locating), locate mode and
     * the located tag's RSSI.
     */
    public class RfidServiceCallback implements TagReadListener {
        public void onTagsRead() {
            // Beeps only when not locating, no beep is still pending on beepLatch and the saved
            // volume is not MUTE.
            if (!LocateHelper.locating && beepLatch.getCount() == 0 && getBeeperVolume(RfidService.this) != ReaderVolume.MUTE) {
                applyBeeperVolume(RfidService.this);
            }
        }

        public void startLocate() {
            LocateHelper.startLocate();
        }

        /**
         * Each listener gets the RSSI as onReceivedFindingTag.
         */
        public void onLocateRssi(int rssi) {
            for (EventListener listener : listeners) {
                listener.onReceivedFindingTag(rssi);
            }
        }
    }

    /** Connection and RSSI reports of the Bluetooth links. */
    public final BroadcastReceiver linkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The mac extra can be absent; the connect and disconnect branches then ignore the
            // broadcast.
            String mac = intent.getStringExtra("mac");
            switch (intent.getAction()) {
                case "HON_RFID_DEV_CONNECTED":
                    // Only the address connectTo stored counts, and the state test keeps a
                    // repeated broadcast from reporting the connection twice.
                    if (mac != null && mac.equals(macAddress) && state != ConnectionState.STATE_CONNECTED) {
                        state = ConnectionState.STATE_CONNECTED;
                        for (EventListener listener : listeners) {
                            listener.onDeviceConnected(mac);
                        }
                    }
                    break;
                case "HON_RFID_DEV_DISCONNECTED":
                    // The reader's own link to the sled reports too; the sled is gone once the
                    // channel is.
                    boolean channelDown = channel == null || bluetooth.rfid.RfidService.disconnectedState.equals(channel.connectionState);
                    if (mac != null && mac.equals(macAddress) && channelDown && state != ConnectionState.STATE_DISCONNECTED) {
                        state = ConnectionState.STATE_DISCONNECTED;
                        for (EventListener listener : listeners) {
                            listener.onDeviceDisconnected(mac);
                        }
                        // The address string goes back through connectTo's Bluetooth branch, which
                        // builds a new channel and sets the state to connecting.
                        if (autoReconnect) {
                            connectTo(RfidService.this, mac);
                        }
                    }
                    break;
                // The only other action in the filter is HON_RFID_READ_REMOTE_RSSI; a missing rssi
                // extra is reported as 0.
                default:
                    BluetoothDevice device = intent.getParcelableExtra("device");
                    for (EventListener listener : listeners) {
                        listener.onReadRemoteRssi(device, intent.getIntExtra("rssi", 0));
                    }
            }
        }
    };

    /** The sled's trigger and mode switch. */
    public final ScannerEventListener triggerListener = new ScannerEventListener() {
        @Override
        public void beginInventory() {
            for (EventListener listener : listeners) {
                listener.onRfidTriggered(true);
            }
        }

        @Override
        public void stopInventory() {
            for (EventListener listener : listeners) {
                listener.onRfidTriggered(false);
            }
        }

        @Override
        public void scanDown() {
        }

        @Override
        public void scanUp() {
        }

        @Override
        public void switchMode(int mode) {
            // Mode 1 means RFID; any other value, not just a single code, is taken as BARCODE.
            triggerMode = mode == 1 ? TriggerMode.RFID : TriggerMode.BARCODE;
            for (EventListener listener : listeners) {
                listener.onTriggerModeSwitched(triggerMode);
            }
        }

        @Override
        public void setEnabled(boolean enabled) {
            // Only the local flag changes here; nothing is written to the sled.
            triggerEnabled = enabled;
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Beep messages sent by applyBeeperVolume are therefore handled on the main thread.
        handler = new RfidHandler(this, Looper.getMainLooper());
        IntentFilter filter = new IntentFilter("HON_RFID_DEV_CONNECTED");
        filter.addAction("HON_RFID_DEV_DISCONNECTED");
        filter.addAction("HON_RFID_READ_REMOTE_RSSI");
        // LocalBroadcastManager delivers only broadcasts sent inside this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(linkReceiver, filter);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        // The receiver goes first, then the reader is released, then the link is closed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(linkReceiver);
        if (reader != null) {
            reader.release();
        }
        disconnect();
        super.onDestroy();
    }

    /** The link a reader module is reached through: the USB sled's, else the Bluetooth sled's. */
    public SerialPort port() {
        // Returns null when neither a USB session is connected nor a Bluetooth link exists; the
        // UART module is not offered here.
        return usbConnected && usbReader != null ? usbReader : bleLink;
    }

    /** Wraps a newly built reader; the previous one is released. */
    public void attachRawReader(RfidReader2 raw) {
        // Built only once, so clients holding the RfidReader see each newly attached raw reader.
        if (reader == null) {
            reader = new RfidReader();
        }
        // Re-attaching the same raw reader does not release it; only a different predecessor is
        // released.
        if (reader.rawReader != null && reader.rawReader != raw) {
            reader.rawReader.release();
        }
        reader.rawReader = raw;
        raw.setTagReadListener(callback);
    }

    /** A new reader gets the saved hop table back first. */
    public static void notifyReaderCreated(RfidService service, boolean success, RfidReader reader) {
        if (success) {
            // RfidStartTask runs on the caller's thread, so listeners hear of the new reader only
            // after it has finished; on failure listeners are still told, with success false.
            new RfidStartTask(service).run();
        }
        for (EventListener listener : service.listeners) {
            listener.onReaderCreated(success, reader);
        }
    }

    /**
     * Builds the reader on the connected device, on a thread of its own; onReaderCreated reports
     * the outcome. detect makes the Bluetooth or USB sled's module type be probed first.
     */
    public static void reinitReader(RfidService service, boolean detect) {
        // The UART path needs both the serial device type and an open module; it builds the reader
        // directly and always reports success.
        if (DeviceInfo.isSerial() && service.serialModule != null) {
            new Thread(() -> {
                service.attachRawReader(new SilionSerialReader(service.serialModule, service));
                // Sets DeviceInfo.mode before notifyReaderCreated, so the preferred region is
                // known when RfidStartTask runs.
                resetRegionState(service);
                notifyReaderCreated(service, true, service.reader);
            }, "RfidInit").start();
            return;
        }
        // Other devices go to RfidInitTask, which gets -1 when detect is set and 1 otherwise.
        new Thread(new RfidInitTask(service, detect ? -1 : 1), "RfidInit").start();
    }

    /**
     * A BluetoothDevice or a Bluetooth address connects to the sled over GATT (onDeviceConnected
     * follows when the link is up); a path connects to the UART module; anything else asks for the
     * USB sled.
     */
    public static boolean connectTo(RfidService service, Object device) {
        // A String starting with "/" is a device path, such as the default serialPath; any other
        // String is taken as a Bluetooth address.
        if (device instanceof String && ((String) device).startsWith("/")) {
            b_2 module = new b_2();
            // If the module does not return MT_OK_ERR nothing is stored and the state is left as
            // it was.
            if (module.a((String) device, 1) != ReaderError.MT_OK_ERR) {
                return false;
            }
            service.serialModule = module;
            DeviceInfo.deviceType = DeviceType.DEVICE_TYPE_SERIAL;
            // The UART link counts as connected at once, and listeners are told here rather than
            // by a broadcast.
            service.state = ConnectionState.STATE_CONNECTED;
            for (EventListener listener : service.listeners) {
                listener.onDeviceConnected(device);
            }
            return true;
        }
        if (device instanceof BluetoothDevice || device instanceof String) {
            // Without a Bluetooth adapter the call fails before any state is touched.
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (adapter == null) {
                return false;
            }
            BluetoothDevice bt = device instanceof BluetoothDevice ? (BluetoothDevice) device : adapter.getRemoteDevice((String) device);
            // These UUIDs are static on the channel class, so they are set before the channel is
            // built.
            bluetooth.rfid.RfidService.serviceUuid = BluetoothTransport.serviceUuid;
            bluetooth.rfid.RfidService.writeCharUuid = BluetoothTransport.writeUuid;
            bluetooth.rfid.RfidService.notifyCharUuid = BluetoothTransport.notifyUuid;
            bluetooth.rfid.RfidService channel = new bluetooth.rfid.RfidService(adapter, service);
            // Trigger presses and mode switches from the sled arrive at triggerListener.
            channel.eventCallback = service.triggerListener;
            service.channel = channel;
            service.bleLink = new ChannelAdapter(channel);
            // The address is taken from the BluetoothDevice, so linkReceiver compares broadcasts
            // against the adapter's form of it.
            service.macAddress = bt.getAddress();
            DeviceInfo.deviceType = DeviceType.DEVICE_TYPE_BLE;
            // Connecting only; linkReceiver moves the state to connected when the matching
            // broadcast arrives.
            service.state = ConnectionState.STATE_CONNECTING;
            // autoConnect false asks for a direct connection; the result only says whether the
            // request started, not that the link is up.
            channel.gatt = bt.connectGatt(service, false, channel.gattCallback);
            return channel.gatt != null;
        }
        // Everything else, null included, is treated as a request for the USB sled.
        return connectWith(service, device);
    }

    /** Opens the USB sled's link. */
    public static boolean connectWith(RfidService service, Object device) {
        if (service.usbReader == null) {
            service.usbReader = new ReaderSession(service);
        }
        // On a failed connect usbConnected becomes false and the state is left unchanged.
        service.usbConnected = service.usbReader.transport.connect();
        if (service.usbConnected) {
            DeviceInfo.deviceType = DeviceType.DEVICE_TYPE_USB;
            service.state = ConnectionState.STATE_CONNECTED;
        }
        return service.usbConnected;
    }

    /** Closes whatever link is open; onDeviceDisconnected follows. */
    public boolean disconnect() {
        // While a Bluetooth channel exists only it is closed, and neither the UART module nor the
        // USB session is touched.
        if (channel != null) {
            state = ConnectionState.STATE_DISCONNECTING;
            channel.disconnect();
            // With channel null and the state DISCONNECTING, linkReceiver's checks pass for the
            // sled's later disconnect broadcast, which is what tells listeners.
            channel = null;
            bleLink = null;
            return true;
        }
        Object device = null;
        // UART before USB; listeners are told with the path or the USB device that went away.
        if (serialModule != null) {
            serialModule.b();
            serialModule = null;
            device = serialPath;
        } else if (usbReader != null) {
            usbDisconnecting = true;
            usbReader.close();
            usbConnected = false;
            usbDisconnecting = false;
            device = usbReader.transport.device;
        } else {
            // Nothing open: no state change and no events.
            return false;
        }
        state = ConnectionState.STATE_DISCONNECTED;
        for (EventListener listener : listeners) {
            listener.onDeviceDisconnected(device);
        }
        return true;
    }

    public static boolean isReaderAvailable(RfidService service) {
        // Needs both a wrapper and a raw reader that reports itself available.
        return service.reader != null && service.reader.available();
    }

    /** Whether the device is connected. */
    public static boolean checkState(RfidService service) {
        return service.state == ConnectionState.STATE_CONNECTED;
    }

    /** Whether the device is connected over the UART. */
    public static boolean isBluetoothEnabled(RfidService service) {
        return checkState(service) && DeviceInfo.isSerial();
    }

    /** Whether the device is connected over USB. */
    public static boolean checkUsbMode(RfidService service) {
        return service.usbConnected;
    }

    /** Whether the UART module answers at its path. */
    public static boolean isSerialDevice(RfidService service) {
        // An open module counts without probing the path again.
        if (service.serialModule != null) {
            return true;
        }
        // A fresh module is tried at serialPath, its result is compared with MT_OK_ERR, and
        // module.b() is called whether or not that succeeded.
        b_2 module = new b_2();
        boolean present = module.a(serialPath, 1) == ReaderError.MT_OK_ERR;
        module.b();
        return present;
    }

    /** Whether a USB sled is attached. */
    public static boolean isUsbDevice(RfidService service) {
        return getUsbDeviceInfo(service) != null;
    }

    public static rfid.DeviceInfo getUsbDeviceInfo(RfidService service) {
        // Uses the open session's transport when there is one, else a temporary rfid.RfidReader2;
        // without a USB manager the answer is null.
        rfid.RfidReader2 link = service.usbReader != null ? service.usbReader.transport : new rfid.RfidReader2(service);
        return link.usbManager == null ? null : link.findUsbDevice();
    }

    public static boolean increaseReaderRef(RfidService service) {
        // Always true; pairs with LocalBinder.decreaseReaderRef.
        service.readerRef++;
        return true;
    }

    public static ConnectionState queryState(RfidService service) {
        return service.state;
    }

    /** A string of the sled's device information, "" when it does not answer. */
    public static String readInfo(RfidService service, String uuid) {
        // Null when no Bluetooth channel exists, which covers the UART and USB links.
        if (service.channel == null) {
            return null;
        }
        // The characteristic's bytes are copied into an array, decoded with the default charset
        // and trimmed; an empty answer gives "".
        List<Byte> bytes = service.channel.readCharacteristic(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"), UUID.fromString(uuid));
        byte[] data = new byte[bytes.size()];
        for (int i = 0; i < data.length; i++) {
            data[i] = bytes.get(i);
        }
        return new String(data).trim();
    }

    public static String getModuleInfo(RfidService service) {
        return readInfo(service, "00002a24-0000-1000-8000-00805f9b34fb");
    }

    public static String getBleModuleName(RfidService service) {
        return readInfo(service, "00002a26-0000-1000-8000-00805f9b34fb");
    }

    public static String getBleHardwareVersion(RfidService service) {
        return readInfo(service, "00002a27-0000-1000-8000-00805f9b34fb");
    }

    public static String getBleSoftwareVersion(RfidService service) {
        return readInfo(service, "00002a28-0000-1000-8000-00805f9b34fb");
    }

    /** Battery level in percent, from the battery service. */
    public static String getBatteryLevel(RfidService service) {
        if (service.channel == null) {
            return null;
        }
        // Reads the first UUID in BytesCodec.readUuids under the battery service.
        List<Byte> bytes = service.channel.readCharacteristic(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"), BytesCodec.readUuids.get(0));
        // The first byte is read unsigned: a byte of -1 gives "255" rather than "-1", and 80 gives
        // "80"; an empty answer gives null.
        return bytes.isEmpty() ? null : String.valueOf(bytes.get(0) & 0xFF);
    }

    /** Battery temperature: the sled's GATT table carries none, so 0. */
    public static float getBatteryTemperature(RfidService service) {
        return 0;
    }

    /** Battery charge cycles: the sled's GATT table carries none, so 0. */
    public static int getBatteryCharge(RfidService service) {
        return 0;
    }

    public static float getTemperature(RfidService service) {
        try {
            // 0 both without a reader and when the reader throws, so callers cannot tell the two
            // from a real reading.
            return service.reader == null ? 0 : service.reader.getTemperature();
        } catch (RfidReaderException e) {
            Log2.log(e);
            return 0;
        }
    }

    /** The USB sled's firmware version, else the module's software version. */
    public static String getReaderVersion(RfidService service) {
        // The USB firmware version wins whenever it is set, even if a module reader exists.
        return service.usbFirmwareVersion != null ? service.usbFirmwareVersion : getSoftwareVersion(service);
    }

    public static String getHardwareVersion(RfidService service) {
        try {
            // Null both without a reader and when the reader throws; the exception is only logged.
            return service.reader == null ? null : service.reader.getHardwareVersion();
        } catch (RfidReaderException e) {
            Log2.log(e);
            return null;
        }
    }

    public static String getSoftwareVersion(RfidService service) {
        try {
            return service.reader == null ? null : service.reader.getSoftwareVersion();
        } catch (RfidReaderException e) {
            Log2.log(e);
            return null;
        }
    }

    /** Writes a command byte sequence to the sled's button characteristic. */
    public static boolean writeSled(RfidService service, byte... command) {
        // False without a channel; otherwise the result of sendBytes on the button characteristic.
        return service.channel != null && service.channel.sendBytes(command, BytesCodec.serviceUuid, BytesCodec.handlerButtonUuid);
    }

    public static TriggerMode queryTriggerMode(RfidService service) {
        return service.triggerMode;
    }

    /** The sled answers with the new mode, which reaches onTriggerModeSwitched. */
    public static void applyTriggerMode(RfidService service, TriggerMode mode) {
        // The sled is sent 2 for RFID and 3 for any other mode; triggerMode itself only changes
        // when the sled answers.
        writeSled(service, (byte) (mode == TriggerMode.RFID ? 2 : 3));
    }

    public static boolean queryTriggerSwitchStatus(RfidService service) throws ReaderAppException {
        // The cached flag is returned only while a Bluetooth channel exists.
        if (service.channel == null) {
            throw new ReaderAppException("Device not connected");
        }
        return service.triggerEnabled;
    }

    public static void applyTriggerSwitchStatus(RfidService service, boolean enabled) throws ReaderAppException {
        // A failed or impossible write is turned into an exception rather than a false result.
        if (!writeSled(service, (byte) (enabled ? 0xF1 : 0xF0))) {
            throw new ReaderAppException("Device not connected");
        }
    }

    public static SharedPreferences preferences(RfidService service) {
        return PreferenceManager.getDefaultSharedPreferences(service);
    }

    public static ReaderVolume getBeeperVolume(RfidService service) {
        // Stored as the enum ordinal with MEDIUM as default, so a stored 3 reads back as HIGH;
        // reordering ReaderVolume changes what saved values mean, and a stored value outside 0 to
        // 3 throws.
        return ReaderVolume.values()[preferences(service).getInt("__volume", ReaderVolume.MEDIUM.ordinal())];
    }

    public static void saveBeeperVolume(RfidService service, ReaderVolume volume) {
        // commit writes synchronously, so a following getBeeperVolume sees the new value.
        preferences(service).edit().putInt("__volume", volume.ordinal()).commit();
    }

    /** One beep at the saved volume (none when muted): on now, off after 100 ms. */
    public static void applyBeeperVolume(RfidService service) {
        ReaderVolume volume = getBeeperVolume(service);
        if (volume == ReaderVolume.MUTE || service.handler == null) {
            return;
        }
        // The new latch of count 1 holds back further beeps from onTagsRead until it is counted
        // down.
        service.beepLatch = new CountDownLatch(1);
        // Message 0 carries the volume ordinal in arg1 and 100 in arg2; message 1 follows after
        // 100 ms.
        service.handler.obtainMessage(0, volume.ordinal(), 100).sendToTarget();
        service.handler.sendEmptyMessageDelayed(1, 100);
    }

    /** Switches the sled's beeper: on at a volume for a duration (ms), or off. */
    public static boolean setAntennaPower(RfidService service, boolean on, int volume, int duration) {
        // Duration is sent in tens of milliseconds in one byte: 100 ms becomes 10, 105 ms is
        // truncated to 10, and 2560 ms gives 256, which the byte cast wraps to 0.
        return writeSled(service, (byte) (on ? 0xB1 : 0xB0), (byte) volume, (byte) (duration / 10));
    }

    /** Sets the sled's LED blinking with the beeper, or not. */
    public static boolean applyBeeperState(RfidService service, boolean blink) {
        return writeSled(service, (byte) (blink ? 0xC1 : 0xC0));
    }

    public static FileStatus readFirmwareFile(RfidService service, Uri uri) {
        // try-with-resources closes the stream on every path.
        try (InputStream in = service.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return FileStatus.NONE;
            }
            return FirmwareUtils.verifyFirmware(in) ? FileStatus.VALID_FILE : FileStatus.INVALID_FILE;
        } catch (IOException | RuntimeException e) {
            return FileStatus.NONE;
        }
    }

    /** The USB sled's update runs in UpdateService; the listener follows it. */
    public static void bindUpdateService(RfidService service, Uri uri, ProgressListener listener) {
        // The connection is built before it can be stored, so it gets the one-element array that
        // will hold it.
        ServiceConnection[] connections = new ServiceConnection[1];
        connections[0] = new app.rfid.device.RfidServiceConnection(service, listener, connections, uri);
        service.bindService(new Intent(service, UpdateService.class), connections[0], Context.BIND_AUTO_CREATE);
    }

    public static boolean updateFirmwareFromPath(RfidService service, String path, RfidFirmwareUpdateListener listener) {
        // The path becomes a file Uri and the service serves as the context.
        return startFirmwareUpdate(service, service, Uri.fromFile(new File(path)), listener);
    }

    /**
     * The reader's update runs in UpdateService, bound for it and let go with its result; the
     * listener follows it. The sled's link goes to update mode; a Silion sled's module is updated
     * through its ReaderBase.
     */
    public static boolean startFirmwareUpdate(RfidService service, Context context, Uri uri, RfidFirmwareUpdateListener listener) {
        // Without a reader nothing is bound and false is returned.
        if (service.reader == null) {
            return false;
        }
        if (service.port() != null) {
            // The open link, USB preferred, is switched to update mode before UpdateService is
            // bound.
            service.port().settings.put("comm/mode", OperationMode.Update.value);
        }
        RfidReader2 raw = service.reader.rawReader;
        // A Silion BLE reader is passed as its silionReader; any other raw reader is passed as it
        // is.
        Object device = raw instanceof SilionBleReader ? ((SilionBleReader) raw).silionReader : raw;
        // The result is bindService's, which says only whether binding started, not how the update
        // ends.
        return service.bindService(new Intent(service, UpdateService.class), new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // Whatever stage, code and text the result callback reports, it unbinds this
                // connection.
                UpdateService.startRfidUpdate(((UpdateService.LocalBinder) binder).getService(), context, uri,
                        service.reader, device, (stage, code, text) -> service.unbindService(this), listener);
            }

            @Override
            public void onServiceDisconnected(ComponentName name) {
            }
        }, Context.BIND_AUTO_CREATE);
    }

    /** The region last saved with the reader's hop table becomes the one getRegion prefers. */
    public static void resetRegionState(RfidService service) {
        // -1 when no region has been saved.
        DeviceInfo.mode = preferences(service).getInt("__regionId", -1);
    }

    /** Puts the saved hop table back on the reader, without saving it again. */
    public static void loadRegionTable(RfidService service) {
        // Returns quietly when nothing is saved or the reader is absent or not created yet.
        String saved = preferences(service).getString("__freqs", "");
        if (saved.isEmpty() || service.reader == null || !service.reader.isCreated()) {
            return;
        }
        List<Integer> freqs = new ArrayList<>();
        // The saved text is a comma-separated list, so "1,2,3" becomes [1, 2, 3]; a non-numeric
        // entry throws NumberFormatException out of this method.
        for (String f : saved.split(",")) {
            freqs.add(Integer.parseInt(f));
        }
        try {
            // Reader errors while applying the table are logged and not passed to the caller.
            new ReaderWrapper(service.reader).applyFreqHopTable(service.reader.rawReader, freqs);
        } catch (RfidReaderException e) {
            Log2.log(e);
        }
    }
}

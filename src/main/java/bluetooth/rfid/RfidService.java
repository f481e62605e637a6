/*
 * Runs a Bluetooth LE GATT client as an Android service. Its callback turns connection changes
 * into local broadcasts and listener events, turns button notifications into handler messages for
 * a ScannerEventListener, and passes characteristic data either to listeners or, in fast mode, to
 * a broadcast. Reads and writes go through synchronized methods that first poll until the GATT
 * client is not busy. A write's completion comes back as a WRITESUS event. Read bytes travel from
 * onCharacteristicRead to the waiting reader through the shared receivedBytes list. Button codes
 * are interpreted through mode and lastState, which the callback and the handler share.
 */
package bluetooth.rfid;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Process;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EventListener;
import java.util.EventObject;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import app.rfid.BytesCodec;
import app.rfid.ScannerEventListener;
import app.rfid.device.log.Log2;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class RfidService extends Service {
    public static final String LOG_TAG;
    public static String connectedState = "STATE_CONNECT";
    /**
     * The callback assigns this exact object to connectionState, and disconnect compares it with
     * != by reference, so these static objects must be assigned rather than equal copies of their
     * text.
     */
    public static String disconnectedState = "STATE_DISCONNECT";
    public static UUID serviceUuid = null;
    public static UUID writeCharUuid = null;
    public static UUID notifyCharUuid = null;
    /**
     * This is the standard client characteristic configuration descriptor. setNotification writes
     * it to switch notifications on or off at the device.
     */
    public static String descriptorUuidString = "00002902-0000-1000-8000-00805f9b34fb";
    /**
     * Holds the same text as the event that onCharacteristicWrite dispatches after a successful
     * write to writeCharUuid.
     */
    public static String writeSuccessState = "WRITESUS";
    /**
     * Serves as the limit, in milliseconds, of the busy-wait that waitForIdle runs before each
     * read and write.
     */
    public static long connectTimeout = 2000;
    /**
     * Sets how long, in milliseconds, readCharacteristic polls receivedBytes for a read result.
     */
    public static long readTimeout = 2000;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothGatt gatt;
    public Context context;
    /**
     * Set by onServicesDiscovered when discovery succeeds, and cleared on disconnect.
     */
    public boolean serviceDiscovered;
    /**
     * Lists extra characteristic UUIDs, besides notifyCharUuid, whose values dispatchData passes
     * on to listeners.
     */
    public List<UUID> characteristicUuids;
    /**
     * Set to true when any connection state change reports a non-zero status.
     */
    public boolean connectionError;
    /**
     * Selects how the trigger is read. In mode 1, press and release begin and stop inventory; in
     * mode 0 they mean scan down and scan up. The handler rewrites this field on messages 4 and 5.
     */
    public int mode = 1;
    /**
     * Holds the bytes from successful characteristic reads, appended in onCharacteristicRead and
     * drained by readCharacteristic. Compound operations on it lock the list itself.
     */
    public List<Byte> receivedBytes = Collections.synchronizedList(new ArrayList());
    /**
     * While true, notify data is broadcast raw instead of going to listeners, and read and write
     * completions are not dispatched to listeners.
     */
    public boolean fastMode = false;
    /**
     * These fast-mode statistics count bytes and notifications received since the last write to
     * writeCharUuid, which resets both.
     */
    public long totalBytes = 0;
    public long changeCount = 0;
    /**
     * Holds the first byte of the last button notification. Starting at -1 means the first press
     * or release always counts.
     */
    public int lastState = -1;
    /**
     * Receives every GATT result. The methods that start operations only queue them, and their
     * outcomes arrive here.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override // android.bluetooth.BluetoothGattCallback
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log2.info("acmeRfid", "onConnectionStateChange()    gatt=" + gatt + "    status=" + status + "    newState=" + newState);
            // Any non-zero status marks an error, even when the new state is connected.
            if (status != 0) {
                RfidService.this.connectionError = true;
            }
            // State 2 means connected. The code announces the device address, notifies listeners,
            // then starts service discovery and an RSSI read, whose results come back in
            // onServicesDiscovered and onReadRemoteRssi.
            if (newState == 2) {
                Intent intent = new Intent("HON_RFID_DEV_CONNECTED");
                intent.putExtra("mac", gatt.getDevice().getAddress());
                LocalBroadcastManager.getInstance(RfidService.this.context).sendBroadcast(intent);

                RfidService.this.connectionState = RfidService.connectedState;
                Log2.debug("MYINFO", " Bt4 Connected state:" + String.valueOf(status) + " nstate:" + String.valueOf(newState));
                RfidService rfidService = RfidService.this;
                rfidService.dispatchEvent(rfidService.connectionState);

                boolean discoverServices = RfidService.this.gatt.discoverServices();

                Log2.info("acmeRfid","Attempting to start service discovery:" +
                        discoverServices);

                if (!gatt.readRemoteRssi()) {
                    Log2.error(RfidService.LOG_TAG,
                            "Failed to start to read remote rssi for" + " "
                                    +gatt.getDevice());
                }

                return;
            }else if (newState == 0) {
                Intent intent = new Intent("HON_RFID_DEV_DISCONNECTED");
                intent.putExtra("mac", gatt.getDevice().getAddress());
                LocalBroadcastManager.getInstance(RfidService.this.context).sendBroadcast(intent);

                RfidService.this.connectionState = RfidService.disconnectedState;
                Log2.debug("MYINFO", " Bt4 DisConnected state:" + String.valueOf(status) + " nstate:" + String.valueOf(newState));
                gatt.close();
                RfidService.this.serviceDiscovered = false;
                RfidService rfidService3 = RfidService.this;
                rfidService3.dispatchEvent(rfidService3.connectionState);
                // A disconnect with a failing status gives listeners a second event after the
                // state event.
                if (status != 0) {
                    RfidService rfidService4 = RfidService.this;
                    rfidService4.dispatchEvent("status not right");
                    return;
                }
                return;
            }else {
                RfidService rfidService5 = RfidService.this;
                rfidService5.log(" Bt4 state:" + String.valueOf(status) + " nstate:" + String.valueOf(newState));
                return;
            }
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            // Ends the reliable-write state on the member gatt, not the callback's argument, once
            // the device reports completion.
            RfidService.this.gatt.abortReliableWrite();
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log2.error("acmeRfid","onServicesDiscovered Service status:"+String.valueOf(status));
            RfidService rfidService = RfidService.this;
            rfidService.log("Service status " + String.valueOf(status));
            // Status 0 means success. serviceDiscovered reflects only the latest discovery.
            if (status == 0) {
                RfidService.this.serviceDiscovered = true;
            } else {
                RfidService.this.serviceDiscovered = false;
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            BytesCodec.logBytes(characteristic.getValue(),"onCharacteristicChanged:");

            // Notifications from the ignored characteristic are dropped after logging.
            if (characteristic.getUuid().equals(BytesCodec.ignoredUuid))
            {
                return;
            }
            if (characteristic.getUuid().equals(BytesCodec.handlerButtonUuid)) {
                byte[] datas = characteristic.getValue();
                BytesCodec.logBytes(datas,"UUID_HANDLER_BTN:");
                // The first byte is a button code, so the value must hold at least one byte. Codes
                // 0 and 1 act only when they differ from lastState; 2 and 3 switch mode; -16 and
                // -15 disable and enable. Example in mode 1: bytes 0, 0, 1 send message 0 once,
                // then message 1.
                switch (datas[0]) {
                    case 0:
                        if (RfidService.this.lastState != 0) {
                            if (RfidService.this.mode == 1) {
                                // Work is posted to the handler, so eventCallback calls and mode
                                // changes run in order on the handler's thread.
                                RfidService.this.handler.sendEmptyMessage(0);
                            } else if (RfidService.this.mode == 0) {
                                RfidService.this.handler.sendEmptyMessage(2);
                            }
                            break;
                        } else {
                            break;
                        }
                    case 1:
                        if (RfidService.this.lastState != 1) {
                            if (RfidService.this.mode == 1) {
                                RfidService.this.handler.sendEmptyMessage(1);
                            } else if (RfidService.this.mode == 0) {
                                RfidService.this.handler.sendEmptyMessage(3);
                            }
                            break;
                        } else {
                            break;
                        }
                    case 2:
                        RfidService.this.handler.sendEmptyMessage(4);
                        break;
                    case 3:
                        RfidService.this.handler.sendEmptyMessage(5);
                        break;
                    default:
                        switch (datas[0]) {
                            case -16:
                                RfidService.this.handler.sendEmptyMessage(6);
                                break;
                            case -15:
                                RfidService.this.handler.sendEmptyMessage(7);
                                break;
                        }
                }
                // Recorded for every code, including unlisted ones, so any other byte re-arms
                // codes 0 and 1.
                RfidService.this.lastState = datas[0];
            } else if (characteristic.getUuid().equals(RfidService.notifyCharUuid) && RfidService.this.fastMode) {
                Intent localIntent = new Intent("com.honeywell.rfid.FASTMODEDATA");
                localIntent.putExtra("com.honeywell.rfid.FAST_DATA", characteristic.getValue());
                RfidService.this.changeCount++;
                RfidService.this.totalBytes += characteristic.getValue().length;
                Log2.error("acmeRfid", "mTotalBytes:" + RfidService.this.totalBytes + "\t" + "single bytes count:" + characteristic.getValue().length + "\t" + "mCharacterChangedCount:" + RfidService.this.changeCount);
                if (RfidService.this.context != null) {
                    RfidService.this.context.sendBroadcast(localIntent);
                }
            } else {
                // All other data goes to dispatchData, which keeps only notifyCharUuid and the
                // characteristicUuids list.
                RfidService.this.dispatchData("READDATA", characteristic);
            }
        }

        @Override 
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BytesCodec.logBytes(characteristic.getValue(),"onCharacteristicRead:");
            // Successful reads of the listed characteristics feed receivedBytes, which is how a
            // blocked readCharacteristic gets its answer. This happens even in fast mode.
            if (status == 0 && BytesCodec.readUuids.contains(characteristic.getUuid())) {
                synchronized (RfidService.this.receivedBytes) {
                    byte[] data = characteristic.getValue();
                    for (int i = 0; i < data.length; i++) {
                        RfidService.this.receivedBytes.add(Byte.valueOf(data[i]));
                    }
                }
            }
            if (RfidService.this.fastMode) {
                return;
            }
            // Outside fast mode, a successful read of the notify characteristic is also passed to
            // listeners.
            if (status == 0 && characteristic.getUuid().equals(RfidService.notifyCharUuid)) {
                RfidService.this.dispatchData("", characteristic);
            }
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            // On success, the device and its RSSI are broadcast locally; a failure is only logged.
            if (status == 0) {
                Intent localIntent = new Intent("HON_RFID_READ_REMOTE_RSSI");
                localIntent.putExtra("device", gatt.getDevice());
                localIntent.putExtra("rssi", rssi);
                LocalBroadcastManager.getInstance(RfidService.this.context).sendBroadcast(localIntent);
                return;
            }

            Log2.error(RfidService.LOG_TAG,
                    "Failed to read remote rssi for" + " "
                    + gatt.getDevice() + " " + "status: " + status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            BytesCodec.logBytes(characteristic.getValue(),"onCharacteristicWrite:");
            Log2.debug("acmeRfid", "status:" + status);
            if (RfidService.this.fastMode) {
                return;
            }
            // Outside fast mode, listeners learn through WRITESUS that the device reported the
            // write as successful. sendBytes only reports that the write was queued.
            if (status == 0 && characteristic.getUuid().equals(RfidService.writeCharUuid)) {
                RfidService rfidService = RfidService.this;
                rfidService.dispatchEvent("WRITESUS");
            }
        }
    };
    /**
     * Returned from onBind. LocalBinder adds no members of its own.
     */
    public final IBinder binder = new LocalBinder();
    public List<BluetoothGattService> mGattServices = new ArrayList();

    public ListenerRegistry listeners = new ListenerRegistry();

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * creates the service. eventCallback must be set before any button notification arrives.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The codes come from onCharacteristicChanged: 0 and 1 begin and stop inventory, 2 and
            // 3 are scan down and up, 4 and 5 set mode 1 and 0, and 6 and 7 disable and enable.
            // Other codes are ignored.
            switch (msg.what) {
                case 0:
                    RfidService.this.eventCallback.beginInventory();
                    return;
                case 1:
                    RfidService.this.eventCallback.stopInventory();
                    return;
                case 2:
                    RfidService.this.eventCallback.scanDown();
                    return;
                case 3:
                    RfidService.this.eventCallback.scanUp();
                    return;
                case 4:
                    // mode changes only when this message is handled, so a press that arrives
                    // before that is still posted under the old mode.
                    RfidService.this.mode = 1;
                    RfidService.this.eventCallback.switchMode(1);
                    return;
                case 5:
                    RfidService.this.mode = 0;
                    RfidService.this.eventCallback.switchMode(0);
                    return;
                case 6:
                    RfidService.this.eventCallback.setEnabled(false);
                    return;
                case 7:
                    RfidService.this.eventCallback.setEnabled(true);
                    return;
                default:
                    return;
            }
        }
    };

    public ScannerEventListener eventCallback;
    public String connectionState = "";

    public class LocalBinder extends Binder {
    }

    static {
        LOG_TAG = "a";
        // Parsed but the result is not used
        UUID.fromString("0000ffe2-0000-1000-8000-00805f9b34fb");
    }

    /**
     * Takes the adapter and context directly. gatt starts null, so reads and writes return early
     * until it is assigned.
     */
    public RfidService(BluetoothAdapter bluetoothAdapter, Context context) {
        this.bluetoothAdapter = bluetoothAdapter;
        this.characteristicUuids = new ArrayList();
        this.context = context;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        closeGatt();
        return super.onUnbind(intent);
    }

    public int closeGatt() {
        // A null gatt makes this a no-op; the method returns 0 either way.
        if (this.gatt == null) {
            return 0;
        }
        this.gatt.close();
        // Clearing the field makes readCharacteristic and sendBytes return early from then on.
        this.gatt = null;
        return 0;
    }

    public void log(String str) {
        Log2.debug("MYINFO", str);
    }

    /**
     * String events such as connection states, WRITESUS and the status error are wrapped in an
     * RfidEvent. They reach listeners synchronously on the calling thread, in HashSet order.
     */
    public void dispatchEvent(String event) {
        RfidEvent evt = new RfidEvent(event);
        for (RfidEventListener listener : this.listeners.listeners) {
            listener.onEvent(evt);
        }
    }

    // Reads the hidden mDeviceBusy flag of the GATT client by reflection
    public final boolean isDeviceBusy() {
        // Any reflection failure, or a null gatt, is caught and yields false, and waitForIdle then
        // stops waiting at once.
        boolean result = false;
        try {
            Field f = this.gatt.getClass().getDeclaredField("mDeviceBusy");
            f.setAccessible(true);
            result = (Boolean) f.get(this.gatt);
            Log2.debug("acmeRfid", "isDeviceBusy:" + result + "\t\t" + "TID:" + Process.myTid());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            e3.printStackTrace();
        }

        return result;
    }

    /**
     * Synchronized, so only one read or write runs its wait and request at a time. It waits for
     * idle, starts the read, then polls receivedBytes every 10 ms for up to readTimeout. At the
     * first non-empty check it takes everything buffered. An empty list means no gatt, no service,
     * a refused read or a timeout.
     */
    public synchronized List<Byte> readCharacteristic(UUID serviceUUID, UUID characterUUID) {
        ArrayList<Byte> temp;
        boolean successful;
        long start;
        temp = new ArrayList<>();
        if (this.gatt == null) {
            return temp;
        }
        long startTime = System.currentTimeMillis();
        // The wait result is ignored, so after connectTimeout the read is attempted even if the
        // client is still busy.
        waitForIdle(startTime);

        try {
            BluetoothGattService service = this.gatt.getService(serviceUUID);
            if (service == null) {
                return temp;
            } else {

                BluetoothGattCharacteristic con1 = service.getCharacteristic(characterUUID);

                // A refused request ends here. An exception, such as one from a missing
                // characteristic, returns an empty list.
                successful = this.gatt.readCharacteristic(con1);
                Log2.error("acmeRfid", "readCharacteristic status:" + successful);

                if (!successful) {
                    return temp;
                }
                start = System.currentTimeMillis();

            }
        } catch (Exception e) {
            e.printStackTrace();
            return temp;
        }

        // start is set only after a successful request, so the timeout counts from issuing the
        // read.
        while (System.currentTimeMillis() - start < readTimeout) {
            // Locking receivedBytes makes the copy and the clear one step, with no append from
            // onCharacteristicRead in between.
            synchronized (this.receivedBytes) {
                if (this.receivedBytes.size() > 0) {
                    temp.addAll(this.receivedBytes);
                    this.receivedBytes.clear();
                    break;
                }
            }
            try {
                // An interrupt is logged and polling continues until the timeout.
                Thread.sleep(10L);
            } catch (InterruptedException e2) {
                e2.printStackTrace();
            }
        }
        return temp;
    }

    /**
     * Notifications need both steps: the local flag has Android deliver them, and the descriptor
     * write has the device send them. Without the descriptor, only the local flag changes. Without
     * an adapter and a gatt, nothing happens.
     */
    public void setNotification(BluetoothGattCharacteristic characteristic, boolean isOpen) {
        UUID uuid;
        if (this.bluetoothAdapter != null && this.gatt != null) {
            this.gatt.setCharacteristicNotification(characteristic, isOpen);
            uuid = characteristic.getUuid();
            BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(UUID.fromString(descriptorUuidString));
            if (clientConfig != null) {
                clientConfig.setValue(isOpen ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
                // The descriptor write completes asynchronously, and its result is not awaited.
                this.gatt.writeDescriptor(clientConfig);
            }
        }
    }

    /**
     * Listeners receive an RfidEvent whose source is the raw byte array. Values from other
     * characteristics, and null or empty values, are dropped.
     */
    public void dispatchData(String event, BluetoothGattCharacteristic characteristic) {
        // && binds tighter than ||, so a match on notifyCharUuid or on the characteristicUuids
        // list is enough.
        if (notifyCharUuid != null && notifyCharUuid.equals(characteristic.getUuid())
                || this.characteristicUuids.contains(characteristic.getUuid())) {
            byte[] data = characteristic.getValue();
            if (data != null && data.length > 0) {
                RfidEvent evt = new RfidEvent(data);
                for (RfidEventListener listener : this.listeners.listeners) {
                    listener.onEvent(evt);
                }
            }
        }
    }

    /**
     * Starts the disconnect and waits up to 1000 ms, polling every 10 ms, for the callback to set
     * disconnectedState. It then closes gatt whether or not that happened, and always returns 0.
     */
    public int disconnect() {
        Log2.debug("acmeRfid", "DisconnectBth");
        // Unless the service is already disconnected, the state is cleared so the loop below waits
        // for a new disconnect callback. If it is already disconnected, the loop ends on its first
        // check.
        if (this.connectionState != disconnectedState) {
            this.connectionState = "";
        }
        if (this.bluetoothAdapter != null && this.gatt != null) {
            this.gatt.disconnect();
            Log2.debug("acmeRfid", "havefind:" + this.serviceDiscovered);
            long startTime = System.currentTimeMillis();
            while (true) {
                if (System.currentTimeMillis() - startTime >= 1000) {
                    Log2.debug("MYINFO", "Bt4..dispose");
                    break;
                } else if (this.connectionState != disconnectedState) {
                    try {
                        Thread.sleep(10L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    Log2.error("acmeRfid", "time:" + (System.currentTimeMillis() - startTime));
                    break;
                }
            }
            closeGatt();
            return 0;
        }
        return 0;
    }

    /**
     * Requires the write property bit. It sends the slice of data from start for length bytes
     * through sendBytes. Example: with 10 bytes, start 2 and length 4, bytes 2 to 5 are sent. A
     * slice outside data throws from arraycopy, and that exception is not caught here.
     */
    public boolean sendData(BluetoothGattCharacteristic characteristic, byte[] data, int start, int length) {
        if (characteristic == null) {
            return false;
        }
        int charaProp = characteristic.getProperties();
        if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) == 0) {
            return false;
        }
        byte[] fsdata = new byte[length];
        System.arraycopy(data, start, fsdata, 0, length);
        Log2.debug("acmeRfid", "SendData----fsdata.toString():" + BytesCodec.toHexString(fsdata));
        long logSendtime = System.currentTimeMillis();
        // The service comes from serviceUuid, not from the characteristic, so the characteristic
        // must belong to that service.
        boolean result = sendBytes(fsdata, serviceUuid, characteristic.getUuid());
        Log2.debug("acmeRfid", "SendDataResult:" + result);
        return result;
    }

    /**
     * Returns whether Android queued the write, not whether the device accepted it;
     * onCharacteristicWrite announces success later. It shares the instance lock with
     * readCharacteristic, so one request is started at a time.
     */
    public synchronized boolean sendBytes(byte[] data, UUID serviceUUID, UUID characterUUID) {
        boolean result;
        long startTime;

        if (this.gatt == null) {
            return false;
        }
        // A write to the main write characteristic starts a new fast-mode count. The UUIDs are
        // compared by their text.
        if (writeCharUuid != null && characterUUID.toString().equals(writeCharUuid.toString())) {
            this.totalBytes = 0;
            this.changeCount = 0;
        }
        startTime = System.currentTimeMillis();
        waitForIdle(startTime);

        try {
            BluetoothGattService service = this.gatt.getService(serviceUUID);
            if (service == null) {
                return false;
            }
            // A missing characteristic throws on setValue, and the catch turns that into false.
            BluetoothGattCharacteristic characteristic = service.getCharacteristic(characterUUID);
            characteristic.setValue(data);

            BytesCodec.logBytes(data,"Acme writeCharacteristic:");
            result = this.gatt.writeCharacteristic(characteristic);
            Log2.debug("acmeRfid", "writeCharacteristic status:" + result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public synchronized boolean waitForIdle(long startTime) {
        // Polls the busy flag every 10 ms and returns true as soon as it is clear, or false after
        // connectTimeout. Example: a client busy for 50 ms gives about five sleeps, then true.
        while (System.currentTimeMillis() - startTime < connectTimeout) {
            if (isDeviceBusy()) {
                try {
                    Thread.sleep(10L);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    public class DeviceGroup {
        public DeviceGroup(String MAC, List<StatusEntry> entries) {

        }
    }

    public class StatusEntry {
        public StatusEntry(String name, String text) {

        }
    }

    /**
     * source and data hold the same object: a String for state events or a byte[] from
     * dispatchData. getSource returns data, so listeners see a reassigned data field.
     */
    public class RfidEvent extends EventObject {
        public Object data;

        public RfidEvent(Object source) {
            super(source);
            this.data = source;
        }

        @Override // java.util.EventObject
        public Object getSource() {
            return this.data;
        }
    }

    /**
     * A base listener whose onEvent does nothing. Subclasses override it and are added to
     * listeners.listeners.
     */
    public class RfidEventListener implements EventListener {
        public RfidEventListener() {
        }

        public void onEvent(RfidEvent event) {
        }
    }

    /**
     * Stores listeners in a HashSet, so a listener added twice still gets each event once, and
     * delivery order is unspecified.
     */
    public class ListenerRegistry {
        public Set<RfidEventListener> listeners;

        public ListenerRegistry() {
            this.listeners = new HashSet();
        }
    }
}

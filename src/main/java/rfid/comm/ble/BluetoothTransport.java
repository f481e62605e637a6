/*
 * Bluetooth LE Stream that talks to one device, chosen by address, through a GATT client. connect
 * opens the client; on connection the callback discovers the service, turns on notifications from
 * the notify characteristic and hands each incoming value to every FrameHandler. writeData splits
 * outgoing bytes into 20-byte pieces and writes each one once the client no longer reports busy.
 * An unrequested disconnection triggers an automatic reconnect, which disconnect and release
 * suppress, and connection changes are broadcast inside the app with the device address.
 */
package rfid.comm.ble;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.parallel.TimedRepeater;
import app.rfid.listener.FrameHandler;

import app.rfid.device.log.Log2;

import com.honeywell.rfidservice.utils.ByteUtils;

import java.lang.reflect.Field;
import java.util.UUID;

/**
 * Keeps one BluetoothGatt at a time in gatt, created by connect and closed by release or the next
 * connect; the fixed UUIDs below select the service, characteristics and descriptor used.
 */
public class BluetoothTransport extends AndroidCommunicator {
    // 服务
    public static final UUID serviceUuid = UUID.fromString("e093f3b5-00a3-a9e5-9eca-40016e0edc24");
    // 读数据通道 模块给App
    public static final UUID notifyUuid = UUID.fromString("e093f3b5-00a3-a9e5-9eca-40026e0edc24");
    // 写数据通道 App给模块
    public static final UUID writeUuid = UUID.fromString("e093f3b5-00a3-a9e5-9eca-40036e0edc24");
    // 模块给App 的Descriptor
    public static final UUID descriptorUuid = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    public BluetoothGatt gatt;
    public final BluetoothAdapter adapter;
    /**
     * Set by disconnect and cleared by connect; volatile so the connection callback sees the
     * latest value whatever thread it runs on.
     */
    private volatile boolean disconnectRequested;
    /**
     * Only the connection, service-discovery and characteristic callbacks drive behaviour; the
     * other overrides just log.
     */
    public final BluetoothGattCallback gattCallback = new BluetoothGattCallback() {
        @Override
        public void onPhyUpdate(BluetoothGatt gatt, int txPhy, int rxPhy, int status) {
            Log2.info("BleCommunicator", "onPhyUpdate");
            super.onPhyUpdate(gatt, txPhy, rxPhy, status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            Log2.info("BleCommunicator", "onReliableWriteCompleted");
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Log2.info("BleCommunicator", "onDescriptorWrite");
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            Log2.info("BleCommunicator", "onDescriptorRead");
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            Log2.info("BleCommunicator", "onReadRemoteRssi");
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            // Each notification value goes to every listener as one chunk with its full length; no
            // reassembly happens here.
            for (FrameHandler listener : listeners) {
                listener.handleChunk(characteristic.getValue(), characteristic.getValue().length);
            }
            Log2.info("BleCommunicator", "onCharacteristicChanged len " + characteristic.getValue().length);
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log2.info("BleCommunicator", "onCharacteristicRead status=" + status);
            super.onCharacteristicRead(gatt, characteristic, status);
            for (FrameHandler listener : listeners) {
                listener.handleChunk(characteristic.getValue(), characteristic.getValue().length);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            Log2.info("BleCommunicator", "onCharacteristicWrite status=" + status + " data=" + ByteUtils.bytes2HexStr_v3(characteristic.getValue()));
            super.onCharacteristicWrite(gatt, characteristic, status);
            // The value read here is the one writeCharacteristicSync set before writing, so
            // listeners also see the bytes just sent.
            for (FrameHandler listener : listeners) {
                listener.handleBytes(characteristic.getValue());
            }
        }

        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            Log2.info("BleCommunicator", "onConnectionStateChange newState=" + newState);
            // newState为2 表示连接成功
            if (BluetoothProfile.STATE_CONNECTED == newState) {
                // Notifications are enabled only in onServicesDiscovered, so nothing is received
                // until discovery completes.
                gatt.discoverServices();
                for (FrameHandler listener : listeners) {
                    listener.onStop();
                }
                // The broadcast carries the device address in the extra "mac" and stays inside the
                // app through LocalBroadcastManager.
                Intent intent = new Intent("HON_RFID_DEV_CONNECTED");
                intent.putExtra("mac", gatt.getDevice().getAddress());
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            } else if (BluetoothProfile.STATE_DISCONNECTED == newState) {
                Intent intent = new Intent("HON_RFID_DEV_DISCONNECTED");
                intent.putExtra("mac", gatt.getDevice().getAddress());
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

                for (FrameHandler listener : listeners) {
                    listener.onStart();
                }

                //连接断开, 自动重连
                if (!disconnectRequested) {
                    // connect() on the same client reconnects it, so the current gatt field and
                    // its callback stay in place.
                    gatt.connect();
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            Log2.info("BleCommunicator", "onServicesDiscovered status=" + status);
            super.onServicesDiscovered(gatt, status);
            BluetoothTransport transport = BluetoothTransport.this;
            // Reads the service from the gatt field rather than from the callback's argument.
            BluetoothGattService service = transport.gatt.getService(serviceUuid);
            if (null != service) {
                BluetoothGattCharacteristic notifyChar = service.getCharacteristic(notifyUuid);
                // Enabling notification locally is not enough: the descriptor write with
                // ENABLE_NOTIFICATION_VALUE asks the device to send them, and without the
                // descriptor only the local half is done.
                transport.gatt.setCharacteristicNotification(notifyChar, true);

                BluetoothGattDescriptor descriptor = notifyChar.getDescriptor(descriptorUuid);
                if (null != descriptor) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    transport.gatt.writeDescriptor(descriptor);
                }
            } else {
                Log2.error("BleCommunicator", "setNotify failed");
            }
        }
    };

    /**
     * Polls isDeviceBusy through TimedRepeater for up to timeOut, then tries the write, returning
     * null on success or an error text. The flag is read right after schedule returns, so the
     * write happens only if the client was already found idle by then.
     */
    public final String writeCharacteristicSync(BluetoothGattCharacteristic ch,
                                                byte[] data, long timeOut) {
        // A one-element array, so that GattBusyListener can set the outcome from its tick.
        final boolean[] writeResult = {false};
        TimedRepeater.schedule(new GattBusyListener(this, writeResult), timeOut, true);
        if (writeResult[0]) {
            ch.setValue(data);
            // A true result only means the write was queued; its completion arrives later in
            // onCharacteristicWrite.
            return gatt.writeCharacteristic(ch) ? null : "Failed to write characteristic";
        } else {
            return "Device busy";
        }
    }

    public BluetoothTransport(Context context) {
        super(context);
        this.adapter = BluetoothAdapter.getDefaultAdapter();
    }

    @Override
    public void connect() {
        // Cleared first, so a later unrequested disconnection triggers the automatic reconnect.
        disconnectRequested = false;
        // A missing address or adapter (getDefaultAdapter returns null without Bluetooth hardware)
        // is reported through onReset instead of an exception.
        if (null == address || null == adapter) {
            for (final FrameHandler listener : listeners) {
                listener.onReset();
            }
            return;
        }
        BluetoothDevice device = adapter.getRemoteDevice(address);
        if (device == null) {
            for (final FrameHandler listener : listeners) {
                listener.onReset();
            }
            return;
        }
        // Closing the earlier client first keeps a single GATT client open and stops its
        // callbacks.
        if (null != gatt) {
            gatt.close();
        }
        // autoConnect false asks for a direct connection, and TRANSPORT_LE forces LE on dual-mode
        // devices.
        gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    }

    /**
     * Reads the private mDeviceBusy field of the client's class by reflection. Any failure,
     * including a missing field or a null gatt, is printed and counts as not busy, which lets the
     * write go ahead.
     */
    public final boolean isDeviceBusy() {
        boolean isBusy = false;
        try {
            Field mDeviceBusyField = gatt.getClass().getDeclaredField("mDeviceBusy");
            mDeviceBusyField.setAccessible(true);
            isBusy = (boolean) mDeviceBusyField.get(gatt);
            Log2.debug("BleCommunicator", "isDeviceBusy:" + isBusy + "\t\tTID:" + android.os.Process.myTid());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isBusy;
    }

    @Override
    public void disconnect() {
        // Setting the flag before gatt.disconnect keeps the STATE_DISCONNECTED callback from
        // reconnecting.
        disconnectRequested = true;
        if (null != gatt) {
            gatt.disconnect();
        }
    }

    @Override
    public void writeData(byte[] data) {
        // The service is looked up on every write; before discovery it is absent, and each
        // listener receives the data with an error text.
        BluetoothGattService service = gatt.getService(serviceUuid);
        Log2.info("BleCommunicator", "writeData cmd=" + ByteUtils.bytes2HexStr_v3(data));
        if (null == service) {
            for (final FrameHandler listener : listeners) {
                listener.handleText(data, "Failed to get bluetooth gatt service");
            }
            return;
        }
        BluetoothGattCharacteristic ch = service.getCharacteristic(writeUuid);

        // A payload over 20 bytes goes out in 20-byte writes, with the last piece zero-padded to
        // 20. For example, 45 bytes become bytes 0-19, then 20-39, then 40-44 followed by 15
        // zeros. A payload of 20 bytes or fewer is written once without padding.
        int mLimit = 20, len;
        String error;
        if ((len = data.length) > mLimit) {
            byte[] subPkg;
            for (int i = 0; i < len; ) {// not longer than 20
                if (len - i > mLimit) {
                    subPkg = new byte[mLimit];
                    System.arraycopy(data, i, subPkg, 0, mLimit);
                    i += mLimit;
                } else {
                    subPkg = new byte[mLimit];// fill to 20
                    System.arraycopy(data, i, subPkg, 0, len - i);
                    i += len - i;
                }
                // Each piece waits up to 100 for an idle client. The first error stops the loop,
                // reports the whole original data to the listeners and leaves the later pieces
                // unsent.
                error = writeCharacteristicSync(ch, subPkg, 100);
                if (null != error) {
                    for (final FrameHandler listener : listeners) {
                        listener.handleText(data, error);
                    }
                    return;
                }
            }
        } else {
            error = writeCharacteristicSync(ch, data, 100);
            if (null != error) {
                for (final FrameHandler listener : listeners) {
                    listener.handleText(data, error);
                }
            }
        }
    }

    @Override
    public void release() {
        // Disconnects and closes gatt; connect opens a new one.
        disconnect();
        // Closing after disconnect frees the client; the field keeps the closed object until
        // connect replaces it.
        if (null != gatt) {
            gatt.close();
        }
    }
}

/*
 * Emulates a BLE sled for Robolectric. The constructor grants BLUETOOTH_CONNECT and puts an
 * interceptor on the remote device at mac, so each connectGatt to that address runs wire. wire
 * records the BluetoothGatt and builds three services, then discovers them under an empty
 * callback. It then installs a callback that forwards events to the host's callback and answers
 * each write through notifications. Replies come from module.receive unless silion is set, in
 * which case they go through that serial port. The public lists let tests inspect what the host
 * wrote.
 */
package standin;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import app.comm.serial.SerialPort;
import app.rfid.BytesCodec;
import org.robolectric.shadows.ShadowBluetoothGatt;
import rfid.comm.ble.BluetoothTransport;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * A Bluetooth sled carrying the stand-in E710 module (or, when silion is set, the stand-in Silion
 * module on its serial line), behind Robolectric's Bluetooth shadows: every
 * GATT the host opens to its address has the sled's service; module frames written go to the
 * module and its answers come back as notifications; commands on the button characteristic are
 * kept in sledCommands and echoed, the others in packets, as the sled reports its new trigger mode or switch state.
 * It also serves the device information service (model number, firmware, hardware and software
 * revisions) and the battery service (battery level) from its fields.
 */
public class BleSled {
    public final String mac;
    /**
     * One module serves every connection, so its tags and received frames persist across
     * reconnects.
     */
    public final E710Module module = new E710Module();
    /**
     * Each GATT opened to mac, in connect order; tests shadow get(0) to drive the link.
     */
    public final List<BluetoothGatt> gatts = new ArrayList<>();
    public final List<byte[]> sledCommands = new ArrayList<>();
    /**
     * Each non-button write, cloned as it arrived, including any zero padding the host added.
     */
    public final List<byte[]> packets = new ArrayList<>();
    public SerialPort silion;
    /**
     * These values and batteryLevel are copied into characteristics when wire runs, so changing
     * them afterwards affects only later connections.
     */
    public String modelNumber = "SLED-0042", firmwareRevision = "BT 3.1.7", hardwareRevision = "HW C", softwareRevision = "SW 2.0.5";
    public int batteryLevel = 87;

    public BleSled(Application app, String mac) {
        this.mac = mac;
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT);
        // The interceptor runs for every GATT connection to this address, each time with a fresh
        // service set.
        shadowOf(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac)).setGattConnectionInterceptor(this::wire);
    }

    /**
     * Every characteristic made here gets a descriptor at BluetoothTransport.descriptorUuid, so
     * the host finds it on notify, write and button alike.
     */
    private static BluetoothGattCharacteristic characteristic(BluetoothGattService service, java.util.UUID uuid, int property) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(uuid, property,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE);
        c.addDescriptor(new BluetoothGattDescriptor(BluetoothTransport.descriptorUuid, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(c);
        return c;
    }

    /**
     * Read-only characteristic with its value preset and no descriptor.
     */
    private static void readable(BluetoothGattService service, String uuid, byte[] value) {
        BluetoothGattCharacteristic c = new BluetoothGattCharacteristic(UUID.fromString(uuid),
                BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ);
        c.setValue(value);
        service.addCharacteristic(c);
    }

    private void wire(BluetoothGatt g) {
        gatts.add(g);
        ShadowBluetoothGatt shadow = shadowOf(g);
        // The host's callback is taken before setGattCallback replaces it; the forwarding callback
        // keeps it for the life of the connection.
        BluetoothGattCallback host = shadow.getGattCallback();
        BluetoothGattService service = new BluetoothGattService(BluetoothTransport.serviceUuid, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = characteristic(service, BluetoothTransport.notifyUuid, BluetoothGattCharacteristic.PROPERTY_NOTIFY);
        characteristic(service, BluetoothTransport.writeUuid, BluetoothGattCharacteristic.PROPERTY_WRITE);
        BluetoothGattCharacteristic button = characteristic(service, BytesCodec.handlerButtonUuid,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE);
        shadow.addDiscoverableService(service);
        BluetoothGattService info = new BluetoothGattService(UUID.fromString("0000180a-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        readable(info, "00002a24-0000-1000-8000-00805f9b34fb", modelNumber.getBytes());
        readable(info, "00002a26-0000-1000-8000-00805f9b34fb", firmwareRevision.getBytes());
        readable(info, "00002a27-0000-1000-8000-00805f9b34fb", hardwareRevision.getBytes());
        readable(info, "00002a28-0000-1000-8000-00805f9b34fb", softwareRevision.getBytes());
        shadow.addDiscoverableService(info);
        BluetoothGattService battery = new BluetoothGattService(UUID.fromString("0000180f-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        // The cast keeps the low 8 bits: 87 is stored as 87, and 255 as the byte -1.
        readable(battery, "00002a19-0000-1000-8000-00805f9b34fb", new byte[]{(byte) batteryLevel});
        shadow.addDiscoverableService(battery);
        // The sled's services are known from an earlier connection.
        shadow.setGattCallback(new BluetoothGattCallback() {});
        g.discoverServices();
        // Only these four events are forwarded; the host's callback gets no other event.
        shadow.setGattCallback(new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
                host.onConnectionStateChange(gatt, status, newState);
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt gatt, int status) {
                host.onServicesDiscovered(gatt, status);
            }

            @Override
            public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic ch, int status) {
                host.onCharacteristicRead(gatt, ch, status);
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic ch, int status) {
                // The host hears that its write completed before any reply notification arrives.
                host.onCharacteristicWrite(gatt, ch, status);
                // Cloned, because ch's value is overwritten by later writes while the lists keep
                // their own copies.
                byte[] value = ch.getValue().clone();
                if (ch.getUuid().equals(BytesCodec.handlerButtonUuid)) {
                    sledCommands.add(value);
                    button.setValue(value);
                    // A button write is echoed straight back on the same characteristic and never
                    // reaches the module.
                    host.onCharacteristicChanged(gatt, button);
                    return;
                }
                packets.add(value);
                // The whole 20-byte packet is passed on, zero padding included.
                byte[] reply = silion == null ? module.receive(value, 0, value.length) : silionReply(value);
                // Traced: a 30-byte reply gives two notifications, bytes 0 to 19 and bytes 20 to
                // 29; the last chunk is not padded, and an empty reply sends none.
                for (int i = 0; i < reply.length; i += 20) {
                    // The single notify characteristic is reused, so each chunk overwrites the
                    // last; the host has to take the value during onCharacteristicChanged.
                    notify.setValue(Arrays.copyOfRange(reply, i, Math.min(i + 20, reply.length)));
                    host.onCharacteristicChanged(gatt, notify);
                }
            }
        });
    }

    private byte[] silionReply(byte[] value) {
        try {
            silion.write(value, 0, value.length);
            // Only what the port already holds after the write is taken as the reply, sized by
            // available().
            byte[] reply = new byte[silion.available()];
            silion.input.read(reply);
            return reply;
        } catch (Exception e) {
            // Port errors become an unchecked exception thrown from the GATT callback.
            throw new IllegalStateException(e);
        }
    }
}

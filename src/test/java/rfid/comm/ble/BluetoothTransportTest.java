/*
 * Tests BluetoothTransport and RfidService against a BleSled registered for MAC, whose module
 * holds one tag with EPC, set up again before each test. The first test connects, watches the
 * local HON_RFID_DEV_CONNECTED broadcast, and writes a 26-byte filter frame; it then checks how
 * the frame is cut into 20-byte GATT writes and how the module's notified reply is put back
 * together. The second test points RfidService's static UUIDs at the transport's. It checks that a
 * write to the notify characteristic fails while a write to the write characteristic succeeds and
 * sends its events to the listeners.
 */
package rfid.comm.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import org.robolectric.RuntimeEnvironment;

import app.rfid.listener.NullFrameHandler;
import app.rfid.reader.tag.FrameCodec;
import app.rfid.reader.tag.RawCommunication;

import bluetooth.rfid.RfidService;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.BleSled;

/** The BLE transport and the GATT channel, against a sled carrying the stand-in module. */
@RunWith(RobolectricTestRunner.class)
public class BluetoothTransportTest {
    static final String MAC = "00:11:22:AA:BB:CC", EPC = "E20000112233445566778899";
    final Application app = RuntimeEnvironment.getApplication();
    BleSled sled;

    @Before
    public void setUp() {
        sled = new BleSled(app, MAC);
        // The other three hex strings fill the tag's remaining data, in the order addTag takes
        // them.
        sled.module.addTag(EPC, "E2801160200074CF", "00000000", "00000000", "00000000");
    }

    @Test
    public void transportConnectsSplitsWritesAndPassesNotificationsOn() throws Exception {
        // A one-element array, so the anonymous receiver can store the address it receives and the
        // test can read it afterwards.
        String[] connected = {null};
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                connected[0] = intent.getStringExtra("mac");
            }
        }, new IntentFilter("HON_RFID_DEV_CONNECTED"));
        ByteArrayOutputStream notified = new ByteArrayOutputStream();
        BluetoothTransport transport = new BluetoothTransport(app);
        transport.address = MAC;
        // Every notified chunk is appended in arrival order, so notified ends up holding the
        // module's whole reply.
        transport.addListener(new NullFrameHandler() {
            @Override
            public void handleChunk(byte[] data, int length) {
                notified.write(data, 0, length);
            }
        });
        transport.connect();
        // The sled's shadow GATT reports the link as up, which the transport has to see before it
        // sends its broadcast.
        shadowOf(sled.gatts.get(0)).notifyConnection(MAC);
        // Runs everything queued on the main looper, so the broadcast has been delivered before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MAC, connected[0]);

        byte[] frame = FrameCodec.buildCfgFilter(RawCommunication.epcFilter(EPC)).toBytes();
        transport.writeData(frame);
        // Traced: 26 bytes give two packets, bytes 0 to 19 and bytes 20 to 25; Arrays.copyOf pads
        // the second packet with 14 zero bytes up to 20, so every write is 20 bytes long.
        assertEquals(26, frame.length);
        assertEquals(2, sled.packets.size());
        assertArrayEquals(Arrays.copyOf(frame, 20), sled.packets.get(0));
        assertArrayEquals(Arrays.copyOf(Arrays.copyOfRange(frame, 20, 26), 20), sled.packets.get(1));
        // The module counts one frame from the two packets, so it joins them, and the zero padding
        // does not add a second frame.
        assertEquals(1, sled.module.received.size());
        FrameCodec.Frame reply = FrameCodec.parseFrameFromBytes(notified.toByteArray()).frame;
        // Reply flags and command as the module sends them back for this filter frame.
        assertEquals(0x22, reply.flags);
        assertEquals(0x0F, reply.command);

        // A disconnect the app asks for ends the link; it is not reconnected.
        connected[0] = null;
        transport.disconnect();
        shadowOf(Looper.getMainLooper()).idle();
        // Still null after idling: no connected broadcast follows a disconnect the app asked for.
        assertNull(connected[0]);
    }

    @Test
    public void channelSendsDataAndDispatchesEvents() {
        // These are static fields on RfidService, set here to the UUIDs that the sled serves.
        RfidService.serviceUuid = BluetoothTransport.serviceUuid;
        RfidService.writeCharUuid = BluetoothTransport.writeUuid;
        RfidService.notifyCharUuid = BluetoothTransport.notifyUuid;
        RfidService channel = new RfidService(BluetoothAdapter.getDefaultAdapter(), app);
        // connectGatt on the sled's address runs BleSled's interceptor, so the services are
        // already there when getService is called below.
        channel.gatt = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC).connectGatt(app, false, channel.gattCallback);
        List<Object> events = new ArrayList<>();
        // A plain RfidEventListener is registered first as well; only the second one records
        // events.
        channel.listeners.listeners.add(channel.new RfidEventListener());
        channel.listeners.listeners.add(channel.new RfidEventListener() {
            @Override
            public void onEvent(RfidService.RfidEvent event) {
                events.add(event.getSource());
            }
        });
        BluetoothGattService service = channel.gatt.getService(BluetoothTransport.serviceUuid);
        byte[] frame = FrameCodec.buildQueryBasebandVer().toBytes();
        // On the sled, the notify characteristic has no write property, and sendData returns false
        // for it.
        assertFalse(channel.sendData(service.getCharacteristic(BluetoothTransport.notifyUuid), frame, 0, frame.length));
        assertTrue(channel.sendData(service.getCharacteristic(BluetoothTransport.writeUuid), frame, 0, frame.length));
        assertEquals("WRITESUS", events.get(0));
        // The second event carries the module's reply frame, which is why its bytes parse as a
        // frame.
        assertEquals(0x21, FrameCodec.parseFrameFromBytes((byte[]) events.get(1)).frame.flags);
    }
}

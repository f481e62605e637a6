/*
 * Tests RfidManager and the RfidService behind it over three links: a BleSled, a USB sled
 * published through the static ScannerStandIn.attached, and a UART module put into the static
 * b_2.devices map. bind builds the service, registers its binder, creates the manager and attaches
 * one listener. That listener appends every callback to a shared event list, and the tests read
 * the list by position through awaitEvent, so the order in which callbacks arrive is part of what
 * they check. Tests that set one of the static hooks clear it again so that later tests do not
 * find that device.
 */
package com.honeywell.rfidservice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.g.a.a.b_2;
import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import app.comm.serial.ModuleStandIn;
import app.rfid.device.FileStatus;
import app.rfid.reader2.ReaderWrapper;
import com.honeywell.aidc.ScannerStandIn;
import com.honeywell.rfidservice.rfid.AntennaPower;
import com.honeywell.rfidservice.rfid.Gen2;
import com.honeywell.rfidservice.rfid.Region;
import com.honeywell.rfidservice.rfid.RfidReader;
import com.honeywell.rfidservice.rfid.RfidReaderException;
import com.honeywell.rfidservice.rfid.SilionBleReader;
import com.honeywell.rfidservice.rfid.SilionSerialReader;
import rfid.comm.ble.BluetoothTransport;
import com.honeywell.rfidservice.rfid.TagReadData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import standin.BleSled;
import standin.E710Module;

/** RfidManager and the service behind it, against the stand-in Bluetooth sled and UART module. */
@RunWith(RobolectricTestRunner.class)
public class RfidServiceTest {
    /**
     * The ModuleStandIn tags added in the Silion and UART tests are asserted to read back as EPC2,
     * and the BleSled module tags as EPC.
     */
    static final String MAC = "00:11:22:AA:BB:CC", EPC = "E20000112233445566778899", EPC2 = "300833B2DDD9014000000000";
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * Copy-on-write because callbacks may append while the test thread polls size and reads
     * entries.
     */
    final List<Object> events = new CopyOnWriteArrayList<>();
    /**
     * Each callback adds one entry. A successful onReaderCreated adds the RfidReader itself, which
     * is why tests cast the event, while a failure adds the string "no reader" and makes that cast
     * throw ClassCastException.
     */
    final EventListener listener = new EventListener() {
        @Override
        public void onDeviceConnected(Object device) {
            events.add("connected " + device);
        }

        @Override
        public void onDeviceDisconnected(Object device) {
            events.add("disconnected " + device);
        }

        @Override
        public void onReaderCreated(boolean success, RfidReader reader) {
            events.add(success ? reader : "no reader");
        }

        @Override
        public void onReceivedFindingTag(int rssi) {
            events.add("rssi " + rssi);
        }

        @Override
        public void onTriggerModeSwitched(TriggerMode mode) {
            events.add(mode);
        }
    };

    /**
     * The binder must be registered before create, and the looper idled before manager[0] is read.
     */
    RfidManager bind() {
        RfidService service = Robolectric.buildService(RfidService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RfidService.class), service.onBind(null));
        RfidManager[] manager = {null};
        RfidManager.create(app, m -> manager[0] = m);
        idle();
        manager[0].addEventListener(listener);
        return manager[0];
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), idling the main looper each round so posted
     * callbacks run. For example, awaitEvent(1) returns once two entries exist. If the event never
     * comes, events.get throws IndexOutOfBoundsException.
     */
    Object awaitEvent(int index) throws InterruptedException {
        for (int i = 0; i < 500 && events.size() <= index; i++) {
            Thread.sleep(10);
            idle();
        }
        return events.get(index);
    }

    @Test
    public void unboundManagerGivesDefaults() throws Exception {
        // Built directly without a bound service, so each call below returns its default value.
        RfidManager manager = new RfidManager(app);
        assertFalse(manager.isReady());
        assertFalse(manager.connect(MAC));
        assertFalse(manager.isConnected());
        assertNull(manager.getReader());
        assertEquals(ConnectionState.STATE_DISCONNECTED, manager.getConnectionState());
        assertEquals(TriggerMode.RFID, manager.getTriggerMode());
        assertEquals(ReaderVolume.MUTE, manager.getReaderVolume());
        assertFalse(manager.getTriggerSwitchStatus());
        assertEquals(FileStatus.NONE, manager.checkUpdateBTFirmware(null));
        assertFalse(manager.firmwareUpdate("x.bin", null));
    }

    @Test
    public void bleSledConnectsCreatesReaderReadsAndDisconnects() throws Exception {
        BleSled sled = new BleSled(app, MAC);
        sled.module.addTag(EPC, "E2801160200074CF", "00000000", "00000000", "00000000");
        RfidManager manager = bind();
        assertTrue(manager.connect(MAC));
        shadowOf(sled.gatts.get(0)).notifyConnection(MAC);
        // The connected event is entry 0, and the reader created next becomes entry 1.
        assertEquals("connected " + MAC, awaitEvent(0));
        assertTrue(manager.isConnected());

        manager.createReader();
        RfidReader reader = (RfidReader) awaitEvent(1);
        assertTrue(manager.readerAvailable());
        assertEquals(EPC, reader.syncRead(500)[0].getEpcHexStr());
        List<TagReadData> read = new CopyOnWriteArrayList<>();
        reader.setOnTagReadListener(tags -> read.addAll(List.of(tags)));
        assertTrue(reader.read());
        // Up to 200 waits of 10 ms; the loop ends as soon as the first batch lands. If nothing
        // arrives, read.get(0) fails.
        for (int i = 0; i < 200 && read.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertTrue(reader.stopRead());
        assertEquals(EPC, read.get(0).getEpcHexStr());
        // With a locate EPC set, the syncRead below also records an rssi event at index 2. It is
        // removed so that the disconnect event lands at index 2.
        manager.setLocateTagEPC(EPC);
        assertEquals(1, reader.syncRead(500).length);
        assertTrue(events.get(2).toString().startsWith("rssi "));
        events.remove(2);
        // The reader is released when its last user lets it go.
        manager.increaseReaderRef();
        // After the two increments are matched by two decrements, readerAvailable reports false.
        manager.increaseReaderRef();
        manager.decreaseReaderRef();
        manager.decreaseReaderRef();
        assertFalse(manager.readerAvailable());

        assertTrue(manager.disconnect());
        shadowOf(sled.gatts.get(0)).notifyDisconnection(MAC);
        assertEquals("disconnected " + MAC, awaitEvent(2));
        assertFalse(manager.isConnected());
    }

    @Test
    public void sledInfoAndBatteryLevelComeFromTheSled() throws Exception {
        BleSled sled = new BleSled(app, MAC);
        RfidManager manager = bind();
        manager.connect(MAC);
        shadowOf(sled.gatts.get(0)).notifyConnection(MAC);
        awaitEvent(0);
        // Each value is compared with the field BleSled exposes. getBatteryLevel returns a String,
        // hence the String.valueOf.
        assertEquals(sled.modelNumber, manager.getSN());
        assertEquals(String.valueOf(sled.batteryLevel), manager.getBatteryLevel());
        assertEquals(sled.firmwareRevision, manager.getBluetoothModuleAppVersion());
        assertEquals(sled.hardwareRevision, manager.getBluetoothModuleHwVersion());
        assertEquals(sled.softwareRevision, manager.getBluetoothModuleSwVersion());
    }

    @Test
    public void bleReaderTagMemoryRegionAndPower() throws Exception {
        BleSled sled = new BleSled(app, MAC);
        sled.module.addTag(EPC, "E2801160200074CF", "00000000", "00000000", "00000000");
        RfidManager manager = bind();
        manager.connect(MAC);
        // Built without the type probe: the channel and one reader (its link opened for the probe and again to open).
        RfidService.reinitReader(manager.serviceBinder.getService(), false);
        RfidReader reader = (RfidReader) awaitEvent(0);
        assertEquals(3, sled.gatts.size());

        // Each word reads as four hex digits. Writing "ABCD" at address 1 and then reading two
        // words from address 0 gives "0000" followed by "ABCD".
        reader.writeTagData(EPC, 3, 1, "ABCD", null);
        assertEquals("0000ABCD", reader.readTagData(EPC, 3, 0, 2, null));
        // The eight-argument form: data, no lock, bank and address, then the EPC and password.
        reader.writeTagData("1234", false, null, null, 3, 0, EPC, null);
        assertEquals("1234ABCD", reader.readTagData(EPC, 3, 0, 2, null));

        reader.setRegion(Region.China);
        assertEquals(Region.China, reader.getRegion());
        reader.setAntennaPower(new AntennaPower[]{new AntennaPower(1, 2500, 2500)});
        assertEquals(2500, reader.getAntennaPower()[0].getReadPower());
    }

    @Test
    public void silionSledIsDetectedAndKeepsItsHopTable() throws Exception {
        BleSled sled = new BleSled(app, MAC);
        ModuleStandIn module = new ModuleStandIn();
        module.tags.add(new ModuleStandIn.Tag(new byte[]{0x30, 0x08, 0x33, (byte) 0xB2, (byte) 0xDD, (byte) 0xD9, 0x01, 0x40, 0, 0, 0, 0},
                new byte[]{(byte) 0xE2, 0x00, 0x34, 0x12}, new byte[8]));
        // Giving the sled a ModuleStandIn port makes createReader produce a SilionBleReader
        // instead of the reader used for the BleSled module.
        sled.silion = module.port("sled");
        RfidManager manager = bind();
        manager.connect(MAC);
        shadowOf(sled.gatts.get(0)).notifyConnection(MAC);
        manager.createReader();
        RfidReader reader = (RfidReader) awaitEvent(1);
        assertTrue(reader.rawReader instanceof SilionBleReader);
        assertEquals(EPC2, reader.syncRead(200)[0].getEpcHexStr());
        reader.writeTagData(EPC2, 3, 1, "BEEF", null);
        assertEquals("0000BEEF", reader.readTagData(EPC2, 3, 0, 2, null));

        reader.setRegion(Region.Europe);
        // The region's hop table goes last, as a record to the sled through the channel.
        assertEquals((byte) 0xFE, sled.gatts.get(0).getService(BluetoothTransport.serviceUuid).getCharacteristic(BluetoothTransport.writeUuid).getValue()[0]);
        assertEquals(Region.Europe, reader.getRegion());
    }

    @Test
    public void usbSledReaderReadsAndGivesTheSledVersion() throws Exception {
        ScannerStandIn sled = new ScannerStandIn();
        sled.module = new E710Module();
        sled.module.addTag(EPC, "E2801160200074CF", "00000000", "00000000", "00000000");
        // A static hook, cleared again below before the Bluetooth sled is connected.
        ScannerStandIn.attached = sled;
        RfidManager manager = bind();
        // With the USB sled attached, connect succeeds with a null address.
        assertTrue(manager.connect(null));
        idle();
        manager.createReader();
        // The reader is entry 0 here, with no connected event ahead of it.
        RfidReader reader = (RfidReader) awaitEvent(0);
        assertEquals(EPC, reader.syncRead(500)[0].getEpcHexStr());
        assertEquals(sled.version, manager.getRFIDAppVersion());
        ScannerStandIn.attached = null;

        // A Bluetooth sled connected after the USB sled is gone gets the reader.
        assertTrue(manager.disconnect());
        BleSled ble = new BleSled(app, MAC);
        ble.module.addTag("E20000112233445566770000", "E2801160200074CF", "00000000", "00000000", "00000000");
        manager.connect(MAC);
        shadowOf(ble.gatts.get(0)).notifyConnection(MAC);
        // Index 2, because one more entry is recorded after the USB reader and before this
        // connection.
        assertEquals("connected " + MAC, awaitEvent(2));
        manager.createReader();
        reader = (RfidReader) awaitEvent(3);
        assertEquals("E20000112233445566770000", reader.syncRead(500)[0].getEpcHexStr());
    }

    @Test
    public void triggerModeAndBeeperGoToTheSled() throws Exception {
        BleSled sled = new BleSled(app, MAC);
        RfidManager manager = bind();
        manager.connect(MAC);

        manager.setTriggerMode(TriggerMode.BARCODE);
        // setTriggerMode produces onTriggerModeSwitched, the first recorded event in this test.
        assertEquals(TriggerMode.BARCODE, awaitEvent(0));
        assertEquals(TriggerMode.BARCODE, manager.getTriggerMode());
        manager.setTriggerSwitchStatus(false);
        idle();
        assertFalse(manager.getTriggerSwitchStatus());

        // Cleared so that index 0 below is the first command caused by the volume change.
        sled.sledCommands.clear();
        manager.setReaderVolume(ReaderVolume.HIGH);
        // Advances the looper clock 200 ms, so delayed tasks posted by setReaderVolume also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(ReaderVolume.HIGH, manager.getReaderVolume());
        assertArrayEquals(new byte[]{(byte) 0xB1, 3, 10}, sled.sledCommands.get(0));
        assertEquals((byte) 0xB0, sled.sledCommands.get(1)[0]);

        sled.sledCommands.clear();
        manager.setReaderVolume(ReaderVolume.MUTE);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // Setting MUTE sends no command to the sled within the same 200 ms.
        assertTrue(sled.sledCommands.isEmpty());
    }

    @Test
    public void uartModuleReaderReadsWritesAndStops() throws Exception {
        ModuleStandIn module = new ModuleStandIn();
        module.tags.add(new ModuleStandIn.Tag(new byte[]{0x30, 0x08, 0x33, (byte) 0xB2, (byte) 0xDD, (byte) 0xD9, 0x01, 0x40, 0, 0, 0, 0},
                new byte[]{(byte) 0xE2, 0x00, 0x34, 0x12}, new byte[8]));
        // Registering the module under RfidService.serialPath makes isSerialDevice true and lets
        // connect open it.
        b_2.devices.put(RfidService.serialPath, module);
        RfidManager manager = bind();
        assertTrue(manager.isSerialDevice());
        assertTrue(manager.connect(RfidService.serialPath));
        assertEquals("connected " + RfidService.serialPath, awaitEvent(0));
        manager.createReader();
        RfidReader reader = (RfidReader) awaitEvent(1);
        assertTrue(reader.rawReader instanceof SilionSerialReader);

        assertEquals(EPC2, reader.syncRead(100)[0].getEpcHexStr());
        reader.writeTagData(EPC2, 3, 1, "BEEF", null);
        // This path returns lower-case hex, unlike the upper-case results on the Bluetooth paths,
        // and assertEquals is case-sensitive.
        assertEquals("0000beef", reader.readTagData(EPC2, 3, 0, 2, null));
        // "XYZ1" is not hex, and the write is refused with RfidReaderException.
        assertThrows(RfidReaderException.class, () -> reader.writeTagData(EPC2, 3, 1, "XYZ1", null));
        reader.setRegion(Region.Europe);
        assertEquals(Region.Europe, reader.getRegion());
        reader.setRegion(Region.Korea);
        assertEquals(Region.Korea, reader.getRegion());
        // After Korea the table holds six frequencies, 917300 to 920300, in steps of 600.
        assertArrayEquals(new int[]{917300, 917900, 918500, 919100, 919700, 920300}, reader.getFreqHopTable());
        reader.setSession(Gen2.Session.Session2);
        assertEquals(Gen2.Session.Session2, reader.getSession());

        List<TagReadData> read = new CopyOnWriteArrayList<>();
        reader.setOnTagReadListener(tags -> read.addAll(List.of(tags)));
        assertTrue(reader.read());
        for (int i = 0; i < 200 && read.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertTrue(reader.stopRead());
        assertEquals(EPC2, read.get(0).getEpcHexStr());
        // Cleared so that later tests do not find this module at the serial path.
        b_2.devices.clear();
    }

    /** A hop table failure of a target that inherits the command reaches the caller. */
    @Test
    public void hopTableRefusalOfAnInheritedCommandIsRaised() {
        // A local class whose method the anonymous subclass below inherits rather than declares.
        class Commands {
            public void doSetFreqHopTable(List<Integer> frequencies) throws RfidReaderException {
                throw new RfidReaderException("refused");
            }
        }
        // The target passed in declares nothing itself, so the refusal has to come from the
        // inherited doSetFreqHopTable and reach the caller as RfidReaderException.
        assertThrows(RfidReaderException.class, () -> new ReaderWrapper(null).applyFreqHopTable(new Commands() {}, List.of(915250)));
    }
}

/*
 * Drives RfidReader2 against an E710Module behind a UART and against hand-built transports.
 * openUart loads two tags, starts the clock thread and connects; tearDown closes the reader and
 * stops both the module and the clock. The tests check settings, inventory, tag memory access,
 * locking and killing, chip detection from a probe reply, and bounds in frame search and in the
 * receive task.
 */
package app.rfid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.rfid.listener.FrameHandler;
import app.rfid.reader.ProtocolCommunication;
import app.rfid.reader.tag.AccessErrorCodes;

import com.honeywell.rfidservice.readers.base.DefaultCommunication;
import com.honeywell.rfidservice.rfid.AntennaPower;
import com.honeywell.rfidservice.rfid.Gen2;
import com.honeywell.rfidservice.rfid.Region;
import com.honeywell.rfidservice.rfid.TagReadData;
import com.honeywell.rfidservice.rfid.TagReadOption;


import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import rfid.comm.RawCommunicator;
import rfid.comm.StreamBase;
import rfid.reader2.Communication;
import standin.E710Module;

/** The E710 core against the stand-in module behind a UART. */
@RunWith(RobolectricTestRunner.class)
public class E710ReaderTest {
    static final String EPC1 = "E20000112233445566778899", EPC2 = "E200001122334455667788AA";
    final E710Module module = new E710Module();
    RfidReader2 reader;
    /**
     * Cleared in tearDown to end the clock thread; volatile so that thread sees the change.
     */
    volatile boolean ticking = true;
    /** Lets the fake system clock run, as a phone's does, so the port's delayed polls come due. */
    final Thread clock = new Thread(() -> {
        while (ticking) {
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        }
    });

    RfidReader2 openUart() throws Exception {
        // The arguments after the EPC are TID, user memory, kill password and access password, as
        // the reads, locks and kills below bear out; EPC2's user memory starts 11112222.
        module.addTag(EPC1, "E2801160200074CF", "00000000", "00000000", "00000000");
        module.addTag(EPC2, "E2801160200074D0", "11112222", "CAFEBABE", "12345678");
        // A Thread can be started only once, so openUart may run at most once per test.
        clock.start();
        reader = new RfidReader2.Builder().setUartAddress(module.attach()).build();
        assertEquals(ChipType.E710, reader.connect());
        assertTrue(reader.open());
        return reader;
    }

    @After
    public void tearDown() {
        if (reader != null) reader.close();
        module.running = false;
        ticking = false;
    }

    /**
     * The EPCs are sorted so comparisons ignore read order; duplicates are kept, so a tag read
     * twice would fail the match.
     */
    static String[] epcs(TagReadData[] tags) {
        String[] epcs = new String[tags.length];
        for (int i = 0; i < tags.length; i++) epcs[i] = tags[i].getEpcHexStr();
        Arrays.sort(epcs);
        return epcs;
    }

    @Test
    public void readsSettingsAndInventoriesOverUart() throws Exception {
        openUart();
        assertEquals("V2.1.3.0", reader.getSoftwareVersion());
        assertEquals("V1.2.0.0", reader.getHardwareVersion());
        assertEquals(Region.NA, reader.getRegion());
        assertTrue(reader.setRegion(Region.China));
        assertEquals(Region.China, reader.getRegion());
        // After switching to China, the first hop frequency is expected to be 920625.
        assertEquals(920625, reader.getFreqHopTable()[0]);
        assertTrue(reader.setAntennaPower(new AntennaPower[]{new AntennaPower(1, 2500, 2500)}));
        assertEquals(2500, reader.getAntennaPower()[0].getReadPower());
        assertTrue(reader.setSession(Gen2.Session.Session2));
        assertEquals(Gen2.Session.Session2, reader.getSession());
        // Both tags answer a 500 ms synchronous read; whichever tag comes first in the next read
        // is expected on antenna 1 at RSSI -60.
        assertArrayEquals(new String[]{EPC1, EPC2}, epcs(reader.syncReadTimed(500)));
        TagReadData tag = reader.syncReadTimed(500)[0];
        assertEquals(1, tag.getAntenna());
        assertEquals(-60, tag.getRssi());

        List<String> read = new CopyOnWriteArrayList<>();
        // Each batch adds only its first EPC, so two entries mean at least two batches.
        reader.addOnTagReadListener(tags -> read.add(tags[0].getEpcHexStr()));
        assertTrue(reader.startRead(new TagReadOption()));
        // Polls up to 100 times at 20 ms, about two seconds, for two entries, and expects exactly
        // two once reading has stopped.
        for (int i = 0; i < 100 && read.size() < 2; i++) Thread.sleep(20);
        assertTrue(reader.stopRead());
        assertEquals(2, read.size());
    }

    @Test
    public void readsWritesLocksAndKillsATag() throws Exception {
        openUart();
        // Reading four user bytes with EPC2's access password gives 11112222; bank 2 with no
        // password gives the first two words of the TID.
        assertEquals("11112222", reader.readTagData(EPC2, 3, 0, 2, "12345678"));
        assertEquals("E2801160", reader.readTagData(EPC2, 2, 0, 2, null));
        // "ABCD" goes into word 1, leaving word 0 zero, hence 0000ABCD.
        reader.writeTagData(EPC1, 3, 1, "ABCD", null);
        assertEquals("0000ABCD", reader.readTagData(EPC1, 3, 0, 2, null));

        assertTrue(reader.lockTag(EPC2, Gen2.LockBank.USER, Gen2.LockType.TEMPORARY_LOCK, "12345678"));
        // With the user bank locked, the wrong access password fails with the module's message.
        CommunicationException e = assertThrows(CommunicationException.class,
                () -> reader.writeTagData(EPC2, 3, 0, "0101", "00000000"));
        assertEquals("Access password Error", e.getMessage());
        assertEquals("Decrypt Error", AccessErrorCodes.describe(10));
        reader.writeTagData(EPC2, 3, 0, "0101", "12345678");
        assertEquals("01012222", reader.readTagData(EPC2, 3, 0, 2, null));
        // A permanent lock under a wrong password is expected to throw.
        assertThrows(CommunicationException.class,
                () -> reader.lockTag(EPC2, Gen2.LockBank.EPC, Gen2.LockType.PERMANENT_LOCK, "00000001"));

        // Only EPC2's kill password CAFEBABE removes a tag; the final inventory finds EPC1 alone.
        assertFalse(reader.killTag(EPC1, "00000000"));
        assertFalse(reader.killTag(EPC2, "00000001"));
        assertTrue(reader.killTag(EPC2, "CAFEBABE"));
        assertArrayEquals(new String[]{EPC1}, epcs(reader.syncReadTimed(500)));
    }

    /** A Silion module on a custom stream: it answers only the FF probe. */
    @Test
    public void detectsSilionByItsProbeReply() {
        StreamBase silion = new StreamBase() {
            public void writeData(byte[] data) {
                // Answers only a frame whose fifth byte from the end is 0xFF and whose third byte
                // from the end is 3. The CRC from calcCrc16 goes high byte first into the reply's
                // last two bytes, and the reply is handed to every registered FrameHandler.
                if (data[data.length - 5] == (byte) 0xFF && data[data.length - 3] == 3) {
                    byte[] reply = {(byte) 0xFF, 0, 3, 0, 0, 0, 0};
                    short crc = rfid.reader.RfidReader2.calcCrc16(reply, 1, 4);
                    reply[5] = (byte) (crc >> 8);
                    reply[6] = (byte) crc;
                    for (FrameHandler listener : listeners) listener.handleChunk(reply, reply.length);
                }
            }
            public void connect() {}
            public void disconnect() {}
            public void release() {}
            public void setEnabled(boolean enabled) {}
        };
        reader = new RfidReader2.Builder().setTransport(silion).build();
        assertEquals(ChipType.SILION, reader.connect());

        // A candidate that is not a DefaultCommunication has no stream for the probe, and is dropped.
        RfidReader2 other = new RfidReader2.Builder().build();
        // The proxy answers any byte[] method with one zero byte, any boolean method with false,
        // and everything else with null.
        other.addCommunications((Communication) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{Communication.class},
                (proxy, method, args) -> method.getReturnType() == byte[].class ? new byte[1] : method.getReturnType() == boolean.class ? false : null));
        assertEquals(ChipType.UNKNOWN, other.connect());
    }

    @Test
    public void frameSearchAndReceiveTaskStayInBounds() {
        ProtocolCommunication silion = new ProtocolCommunication(new RawCommunicator(null));
        // A seven-byte buffer starting with 0xFF is expected to be found at index 0 yet reported
        // incomplete.
        DefaultCommunication.FrameResult cut = silion.transceive(new byte[]{(byte) 0xFF, 2, 3, 0, 0, 0x11, 0x22});
        assertFalse(cut.complete);
        assertEquals(0, cut.start);

        silion.packets.add(new byte[]{1});
        silion.packets.add(new byte[]{2});
        // With two packets queued, the task takes the first as its response and leaves the second,
        // so packetCount drops to 1.
        DefaultCommunication.ReceiveTask task = new DefaultCommunication.ReceiveTask(silion);
        task.awaitResponse(1000);
        assertArrayEquals(new byte[]{1}, task.response);
        assertEquals(1, silion.packetCount());
    }
}

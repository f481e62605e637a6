/*
 * Exercises the reader layer on two paths, the reader that ReaderBase.create builds and
 * MT100Reader, both over serial ports of one ModuleStandIn holding two tags. Tests set parameters
 * and check them against the module's fields. They read tags both blocking and through a listener,
 * and read and write tag memory. They also make the module fail its next reply to check how status
 * codes and corrupt frames are raised. lockAndKill is shared by both readers and removes a tag
 * from the module, so steps after it see only one tag.
 */
package app.reader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.comm.serial.ModuleStandIn;
import app.comm.serial.ResetRequiredException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReaderLayerTest {
    static final byte[] EPC1 = {0x30, 0x08, 0x33, (byte) 0xB2, (byte) 0xDD, (byte) 0xD9, 0x01, 0x40, 0, 0, 0, 1};
    static final byte[] EPC2 = {(byte) 0xE2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 2};

    ModuleStandIn module;

    @Before
    public void setUp() {
        // Tag 0 takes EPC1 with the TID and user bytes read back later (E200 3412 and 1122 3344);
        // tag 1 sits on antenna 2 with zeroed TID and user memory.
        module = new ModuleStandIn();
        module.tags.add(new ModuleStandIn.Tag(EPC1, new byte[]{(byte) 0xE2, 0x00, 0x34, 0x12}, new byte[]{0x11, 0x22, 0x33, 0x44}));
        module.tags.add(new ModuleStandIn.Tag(EPC2, new byte[4], new byte[4]));
        module.tags.get(1).antenna = 2;
        // Bytes 2 and 3 of bank 0 hold 0x1234, the kill password lockAndKill uses: 0x1235 fails
        // and 0x1234 removes the tag.
        module.tags.get(1).banks[0] = new byte[]{0, 0, 0x12, 0x34, 0, 0, 0, 0};
    }

    /**
     * A set of EPC hex strings, so checks ignore read order and repeated reads of the same tag.
     */
    static Set<String> epcs(TagInfo[] tags) {
        Set<String> out = new HashSet<>();
        for (TagInfo tag : tags) {
            out.add(tag.epc.hex);
        }
        return out;
    }

    static final Set<String> BOTH = new HashSet<>(Arrays.asList(Crc16.bytesToHex(EPC1), Crc16.bytesToHex(EPC2)));

    ReaderBase silion() throws ReaderAppException {
        // Each test gets a fresh reader on the module's /dev/ttyS1 port; ReaderModel.forType(1)
        // chooses which reader create returns.
        return ReaderBase.create(ReaderModel.forType(1), module.port("/dev/ttyS1"));
    }

    @Test
    public void silionReaderSettingsGoToTheModule() throws Exception {
        ReaderBase reader = silion();
        assertEquals("01.02.03.04", reader.paramGet("/reader/version/software"));
        assertEquals(Region2.NA, reader.paramGet("/reader/region/id"));
        reader.paramSet("/reader/region/id", Region2.China);
        // Region China is expected to reach the module as region code 0x06 and to read back from
        // it.
        assertEquals(0x06, module.region);
        assertEquals(Region2.China, reader.paramGet("/reader/region/id"));

        reader.paramSet("/reader/gen2/session", Session.Session2);
        assertEquals(2, module.session());
        assertEquals(Session.Session2, reader.paramGet("/reader/gen2/session"));

        reader.paramSet("/reader/gen2/target", Target.AB);
        assertEquals(Target.AB, reader.paramGet("/reader/gen2/target"));
        reader.paramSet("/reader/gen2/q", new QAlgorithm(4));
        assertEquals(4, ((QAlgorithm) reader.paramGet("/reader/gen2/q")).value);
        reader.paramSet("/reader/gen2/q", new DynamicQAlgorithm());
        assertTrue(reader.paramGet("/reader/gen2/q") instanceof DynamicQAlgorithm);
        reader.paramSet("/reader/region/hopTable", new int[]{902750, 903250});
        assertArrayEquals(new int[]{902750, 903250}, (int[]) reader.paramGet("/reader/region/hopTable"));

        // Setting readPower to 2500 is expected to show in the module and also as antenna 1's
        // write power in perma_ANTNPOWER.
        reader.paramSet("/reader/radio/readPower", 2500);
        assertEquals(2500, module.readPower);
        assertEquals(2500, reader.paramGet("/reader/radio/readPower"));
        AntennaPowerData[] power = (AntennaPowerData[]) reader.paramGet("/reader/perma_ANTNPOWER");
        assertEquals(1, power[0].antennaId);
        assertEquals(2500, power[0].writePower);
    }

    @Test
    public void silionReaderReadsTagsBlockingAndInTheBackground() throws Exception {
        ReaderBase reader = silion();
        TagInfo[] tags = reader.read(100);
        assertEquals(BOTH, epcs(tags));
        // Read order isn't fixed, so the tag is picked by its first EPC byte, 0xE2 for EPC2.
        TagInfo second = EPC2[0] == tags[1].epc.data[0] ? tags[1] : tags[0];
        assertEquals(2, second.antenna);
        assertEquals(-60, second.rssi);

        final Set<String> seen = Collections.synchronizedSet(new HashSet<String>());
        // Index 1 records EPC1's antenna and index 2 records EPC2's; index 0 is never written,
        // hence the expected {0, 1, 2}.
        final int[] antennas = new int[3];
        final CountDownLatch latch = new CountDownLatch(1);
        reader.addReadListener(new ReaderListener() {
            @Override
            public void onDataReceived(TagInfo[] batch) {
                for (TagInfo tag : batch) {
                    antennas[Crc16.bytesToHex(EPC1).equals(tag.epc.hex) ? 1 : 2] = tag.antenna;
                }
                seen.addAll(epcs(batch));
                latch.countDown();
            }
        });
        reader.startReading(0x1F << 8);
        // The latch opens on the first batch; by the time reading stops, both EPCs must have been
        // seen.
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        reader.stopReading();
        assertEquals(BOTH, seen);
        assertArrayEquals(new int[]{0, 1, 2}, antennas);
    }

    @Test
    public void silionReaderReadsAndWritesTagMemory() throws Exception {
        ReaderBase reader = silion();
        // The filter compares 96 bits, the twelve EPC bytes, starting at bit 32 of the EPC bank,
        // where the Gen2 CRC and PC words end.
        FilterSpec first = new FilterSpec(FilterBankType.EPC, 32, EPC1, 96);
        assertArrayEquals(new short[]{0x1122, 0x3344}, reader.readTagData(first, FilterBankType.USER, 0, 2));
        assertArrayEquals(new short[]{(short) 0xE200, 0x3412}, reader.readTagData(first, FilterBankType.TID, 0, 2));

        FilterSpec other = new FilterSpec(FilterBankType.EPC, 32, EPC2, 96);
        // Word offset 1 is byte offset 2, so 0xBEEF lands in bytes 2 and 3 of tag 1's user bank
        // (banks[3]). Reading tag 0 afterwards shows the filter kept the write off it.
        reader.writeTagData(other, FilterBankType.USER, 1, new short[]{(short) 0xBEEF});
        assertArrayEquals(new byte[]{0, 0, (byte) 0xBE, (byte) 0xEF}, module.tags.get(1).banks[3]);
        assertArrayEquals(new short[]{0x1122, 0x3344}, reader.readTagData(first, FilterBankType.USER, 0, 2));
        lockAndKill(reader);
    }

    /** Locks the first tag's user memory, then kills the other tag with its kill password. */
    void lockAndKill(ReaderBase reader) throws ReaderAppException {
        FilterSpec first = new FilterSpec(FilterBankType.EPC, 32, EPC1, 96);
        reader.lockTag(first, new LockOp(LockOp.USER_LOCK));
        // USER_LOCK is expected to set lock bits 0x02 on the tag, after which a user write raises
        // TAG_EORROR.
        assertEquals(0x02, module.tags.get(0).lockBits);
        try {
            reader.writeTagData(first, FilterBankType.USER, 0, new short[]{1});
            fail();
        } catch (CodeReaderException e) {
            assertEquals(ReaderAppException.ErrorCode.TAG_EORROR, e.errorCode);
        }
        FilterSpec other = new FilterSpec(FilterBankType.EPC, 32, EPC2, 96);
        try {
            // A wrong kill password must fail without removing either tag.
            reader.killTag(other, 0x1235);
            fail();
        } catch (CodeReaderException e) {
            assertEquals(2, module.tags.size());
        }
        reader.killTag(other, 0x1234);
        assertEquals(1, module.tags.size());
        // After the kill, only EPC1 answers an inventory.
        assertEquals(Collections.singleton(Crc16.bytesToHex(EPC1)), epcs(reader.read(100)));
    }

    @Test
    public void silionReaderRaisesModuleErrorsAndCorruptReplies() throws Exception {
        ReaderBase reader = silion();
        // The next reply carries status 0x0400, which the blocking read raises as the exception's
        // code.
        module.failNextStatus = 0x0400;
        try {
            reader.read(100);
            fail();
        } catch (CodeReaderException e) {
            assertEquals(0x0400, e.getCode());
        }
        // A corrupted next reply is raised as ResetRequiredException with a reason mentioning crc.
        module.corruptNext = true;
        try {
            reader.paramGet("/reader/region/id");
            fail();
        } catch (ResetRequiredException e) {
            assertTrue(e.reason.contains("crc"));
        }
        try {
            // Twelve zero bytes match neither tag, and this read is expected to fail with code
            // 0x0400 as well.
            reader.readTagData(new FilterSpec(FilterBankType.EPC, 32, new byte[12], 96), FilterBankType.USER, 0, 1);
            fail();
        } catch (CodeReaderException e) {
            assertEquals(0x0400, e.getCode());
        }
        // A plain read afterwards still finds both tags, so the errors leave the reader usable.
        assertEquals(BOTH, epcs(reader.read(100)));
    }

    MT100Reader mt100() throws ReaderAppException {
        MT100Reader reader = new MT100Reader();
        // The MT100 reader connects directly to the module's /dev/ttyMT port, with null as the
        // first argument.
        reader.connect(null, module.port("/dev/ttyMT"));
        return reader;
    }

    @Test
    public void mt100ReadsSettingsVersionAndAntennas() throws Exception {
        MT100Reader reader = mt100();
        assertEquals(Region2.NA, reader.paramGet("/reader/region/id"));
        reader.paramSet("/reader/region/id", Region2.Korea);
        // The MT100 path keeps region and session in separate module fields (mtRegion, mtSession);
        // Korea is expected as 3.
        assertEquals(3, module.mtRegion);
        assertEquals(Region2.Korea, reader.paramGet("/reader/region/id"));

        reader.paramSet("/reader/gen2/session", Session.Session1);
        assertEquals(1, module.mtSession);
        assertEquals(Session.Session1, reader.paramGet("/reader/gen2/session"));
        assertEquals("2.3.4", reader.paramGet("/reader/version/software"));

        assertArrayEquals(new int[]{1}, (int[]) reader.paramGet("/reader/antenna/connectedPortList"));
        reader.profile = ReaderProfile.MT200_TWOANTS;
        module.connectedAntennas = 0x05;
        // With the two-antenna profile, the mask 0x05 (binary 101) has bits 0 and 2 set and is
        // expected to come back as ports 1 and 3.
        assertArrayEquals(new int[]{1, 3}, (int[]) reader.paramGet("/reader/antenna/connectedPortList"));
    }

    @Test
    public void mt100ReadsTagsAndTagMemory() throws Exception {
        MT100Reader reader = mt100();
        TagInfo[] tags = reader.read(100);
        assertEquals(BOTH, epcs(tags));

        FilterSpec other = new FilterSpec(FilterBankType.EPC, 32, EPC2, 96);
        reader.writeTagData(other, FilterBankType.USER, 0, new short[]{0x0102, 0x0304});
        // Two words written at offset 0 fill all four bytes of tag 1's user bank.
        assertArrayEquals(new byte[]{1, 2, 3, 4}, module.tags.get(1).banks[3]);
        assertArrayEquals(new short[]{0x0102, 0x0304}, reader.readTagData(other, FilterBankType.USER, 0, 2));
        assertArrayEquals(new short[]{0x1122}, reader.readTagData(new FilterSpec(FilterBankType.EPC, 32, EPC1, 96), FilterBankType.USER, 0, 1));

        lockAndKill(reader);
        // Each failure status is expected to map to an error code: 0x22 to TAG_EORROR, 0x77 to
        // UNDEFINE_EORROR and 0x01 to PARAMS_EORROR. The last holds even for a raw command sent
        // through the inner reader.
        module.failNextStatus = 0x22;
        try {
            reader.readTagData(other, FilterBankType.USER, 0, 2);
            fail();
        } catch (CodeReaderException e) {
            assertEquals(ReaderAppException.ErrorCode.TAG_EORROR, e.errorCode);
        }
        module.failNextStatus = 0x77;
        try {
            reader.paramGet("/reader/gen2/session");
            fail();
        } catch (CodeReaderException e) {
            assertEquals(ReaderAppException.ErrorCode.UNDEFINE_EORROR, e.errorCode);
        }
        module.failNextStatus = 0x01;
        try {
            reader.reader.sendCommand(UhfReader.Command.ReadFlash);
            fail();
        } catch (CodeReaderException e) {
            assertEquals(ReaderAppException.ErrorCode.PARAMS_EORROR, e.errorCode);
        }
    }
}

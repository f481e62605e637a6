/*
 * Tests FirmwareManager and FirmwareUtils on files that SignedFiles builds around a fixed
 * 3000-byte pseudo-random image. Signature checks must accept a signed container and refuse a
 * tampered one or a bare image. Each file goes through a session of open, parse, getStatus,
 * getDeviceTypes, getImageInfo and closeSession, and the chip family and device types reported for
 * each kind of file are checked. A corrupted Silion serial file must fail to parse, and version
 * strings must order as expected.
 */
package app.firmware;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import app.firmware.FirmwareManager.DeviceType;
import app.rfid.firmware.FirmwareUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FirmwareManagerTest {
    static final byte[] IMAGE = new byte[3000];
    static {
        // The fixed seed 7 gives the same image bytes on every run.
        new Random(7).nextBytes(IMAGE);
        SignedFiles.KEY.getPublic();
    }

    @Test
    public void verifyFirmwareAcceptsSignedFileAndRefusesTamperedAndJunk() throws Exception {
        byte[] file = SignedFiles.container(ItemType.FIRMWARE_E710_SOFTWARE, IMAGE);
        assertTrue(FirmwareUtils.verifyFirmware(new ByteArrayInputStream(file)));

        byte[] tampered = file.clone();
        // Flipping one bit at offset 100 must be enough for verifyFirmware to refuse the file.
        tampered[100] ^= 1;
        assertFalse(FirmwareUtils.verifyFirmware(new ByteArrayInputStream(tampered)));
        // The raw image, with no signed container around it, is refused too.
        assertFalse(FirmwareUtils.verifyFirmware(new ByteArrayInputStream(IMAGE)));
    }

    /**
     * Writes the content to a temp file, deleted when the JVM exits, and opens it by file Uri. The
     * return value is the session id that the other manager calls take.
     */
    private static int open(FirmwareManager manager, byte[] content) throws Exception {
        File file = File.createTempFile("firmware", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), content);
        return manager.open(Uri.fromFile(file));
    }

    /**
     * Needs parse to return 0 and the status to be SUCCESS. The device types must equal the given
     * ones in the same order. The model is read before closeSession ends the session.
     */
    private static FirmwareModel check(FirmwareManager manager, byte[] content, DeviceType... types) throws Exception {
        int id = open(manager, content);
        assertEquals(0, manager.parse(id));
        assertEquals(FirmwareManager.ExtractStatus.SUCCESS, manager.getStatus(id));
        assertArrayEquals(types, manager.getDeviceTypes(id));
        FirmwareModel model = manager.getImageInfo(id);
        manager.closeSession(id);
        return model;
    }

    @Test
    public void reportsChipFamilyAndDeviceTypesOfEachKindOfFile() throws Exception {
        FirmwareManager manager = new FirmwareManager(RuntimeEnvironment.getApplication());
        // The properties item stores the key as _u_base-version, yet the model lists it as
        // base-version on the first node.
        FirmwareModel e710 = check(manager, SignedFiles.container(ItemType.FIRMWARE_E710_SOFTWARE, IMAGE,
                ItemType.PROPERTIES_E710_SOFTWARE, "{\"_u_base-version\":\"1.2\"}".getBytes()), DeviceType.HON_RFID);
        assertEquals(ReaderChipFamily.E710, e710.family);
        assertEquals("1.2", e710.nodes.get(0).properties.get("base-version"));

        assertEquals(ReaderChipFamily.IH45, check(manager, SignedFiles.usbImage(IMAGE), DeviceType.IH45_USB).family);
        assertEquals(ReaderChipFamily.IH45, check(manager, SignedFiles.bleImage(IMAGE), DeviceType.IH45_BLUETOOTH).family);
        assertEquals(ReaderChipFamily.Silion, check(manager, SignedFiles.silionSerial(IMAGE), DeviceType.SILION_RFID).family);
        // A Silion FOTA file reports two device types, IH25_BLUETOOTH first and SILION_RFID
        // second.
        assertEquals(ReaderChipFamily.Silion, check(manager, SignedFiles.silionFota(IMAGE),
                DeviceType.IH25_BLUETOOTH, DeviceType.SILION_RFID).family);

        // Builds a spec by hand in which the Silion serial segment is only a child of a plain
        // FIRMWARE segment. The family is still Silion, so nested segments are searched as well.
        FirmwareSpec nested = new FirmwareSpec("nested", null);
        FirmwareSegment top = new FirmwareSegment(), serial = new FirmwareSegment();
        top.type = ItemType.FIRMWARE;
        serial.type = ItemType.FIRMWARE_SILION_SERIAL;
        top.children.add(serial);
        nested.segments.add(top);
        assertEquals(ReaderChipFamily.Silion, new FirmwareModel(nested).family);
    }

    @Test
    public void refusesSilionSerialFileWithWrongDigest() throws Exception {
        byte[] file = SignedFiles.silionSerial(IMAGE);
        // Flips one bit of the last byte. Parse must then return -1 with status INVALID_FIRMWARE
        // and no image info.
        file[file.length - 1] ^= 1;
        FirmwareManager manager = new FirmwareManager(RuntimeEnvironment.getApplication());
        int id = open(manager, file);
        assertEquals(-1, manager.parse(id));
        assertEquals(FirmwareManager.ExtractStatus.INVALID_FIRMWARE, manager.getStatus(id));
        assertNull(manager.getImageInfo(id));
    }

    @Test
    public void compareVersionStrings() {
        // Parts compare as numbers, so 1.10 is above 1.9, and a version with a further part ranks
        // above its prefix (1.2.1 is above 1.2). Letter suffixes are compared as well (1.2b is
        // above 1.2a). A null version ranks lowest when the third argument is true and throws when
        // it is false. Comparing 1.2 with 1a throws.
        assertTrue(FirmwareManager.compareVersionStrings("1.10", "1.9", false) > 0);
        assertTrue(FirmwareManager.compareVersionStrings("1.2", "1.2.1", false) < 0);
        assertEquals(0, FirmwareManager.compareVersionStrings("1.2b", "1.2b", false));
        assertTrue(FirmwareManager.compareVersionStrings("1.2b", "1.2a", false) > 0);
        assertTrue(FirmwareManager.compareVersionStrings(null, "1", true) < 0);
        assertThrows(RuntimeException.class, () -> FirmwareManager.compareVersionStrings(null, "1", false));
        assertThrows(RuntimeException.class, () -> FirmwareManager.compareVersionStrings("1.2", "1a", false));
    }
}

/*
 * Runs firmware updates end to end through RfidManager, with UpdateService and RfidService built
 * by Robolectric and bound in place of real service binding. Every listener appends to heard:
 * progress as Integers, "success", error values and the reader-created flag. outcome waits until
 * the last entry is no longer progress. Files come from SignedFiles and are written to temporary
 * files, and each test checks both the reported result and what the USB sled, the module or the
 * loaded-image map received.
 */
package com.honeywell.UpdateService;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import a.g.a.a.b_2;
import app.comm.serial.ModuleStandIn;
import app.firmware.ItemType;
import app.firmware.SignedFiles;
import app.rfid.device.FileStatus;
import app.rfid.device.RfidServiceConnection;
import app.rfid.firmware.UpdateListener.ResultCode;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.honeywell.aidc.ScannerStandIn;
import com.honeywell.rfidservice.EventListener;
import com.honeywell.rfidservice.RfidFirmwareUpdateListener;
import com.honeywell.rfidservice.RfidManager;
import com.honeywell.rfidservice.RfidService;
import com.honeywell.rfidservice.rfid.RfidReader;
import com.uhf.api.cls.JniModuleAPI;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rfid.ProgressListener;
import standin.BleSled;

/** Firmware updates as RfidManager runs them: UpdateService bound, the USB sled over XMODEM, the UART module. */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {
    /**
     * Filled in setUp from Random(7), so every test sends the same 300 bytes.
     */
    static final byte[] IMAGE = new byte[300];
    final Application app = RuntimeEnvironment.getApplication();
    final ScannerStandIn sled = new ScannerStandIn();
    UpdateService update;
    RfidService rfid;
    RfidManager manager;
    /**
     * Shared by the USB and module listeners; a CopyOnWriteArrayList because reports can arrive
     * while the test thread is reading it.
     */
    final List<Object> heard = new CopyOnWriteArrayList<>();
    final ProgressListener recorder = new ProgressListener() {
        public void onSuccess() { heard.add("success"); }
        public void onProgress(int percent) { heard.add(percent); }
        public void onError(ErrorType error) { heard.add(error); }
    };
    final RfidFirmwareUpdateListener moduleRecorder = new RfidFirmwareUpdateListener() {
        public void onProgressChanged(int progress) { heard.add(progress); }
        public void onUpdateFailed(String message, FirmwareUpdateError type) { heard.add(type); }
        public void onUpdateFinished() { heard.add("success"); }
    };

    @Before
    public void setUp() {
        // Touching KEY runs SignedFiles' static initializer, which sets the honupgrade properties
        // with its public key; this must happen before any digest class loads.
        SignedFiles.KEY.getClass();
        new Random(7).nextBytes(IMAGE);
        ScannerStandIn.attached = sled;
        update = Robolectric.buildService(UpdateService.class).create().get();
        rfid = Robolectric.buildService(RfidService.class).create().get();
        // The bind intents resolve to the services built here, so RfidManager.create binds to
        // these instances; idle then runs the main looper until the callback has set manager.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, UpdateService.class),
                new ComponentName(app, UpdateService.class), update.onBind(null));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RfidService.class), rfid.onBind(null));
        RfidManager.create(app, m -> manager = m);
        idle();
    }

    @After
    public void tearDown() {
        // Resets the static state the tests set, so no sled or registered device carries into the
        // next test.
        ScannerStandIn.attached = null;
        b_2.devices.clear();
        update.onDestroy();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Uri file(byte[] bytes) throws Exception {
        File f = File.createTempFile("fw-", ".bin");
        Files.write(f.toPath(), bytes);
        return Uri.fromFile(f);
    }

    /** The last thing heard once it is no longer progress. */
    Object outcome() throws Exception {
        // Runs at most 1000 rounds of main-looper idle plus a 10 ms sleep, roughly ten seconds,
        // before the last entry is returned.
        for (int i = 0; i < 1000 && (heard.isEmpty() || heard.get(heard.size() - 1) instanceof Integer); i++) {
            idle();
            Thread.sleep(10);
        }
        return heard.get(heard.size() - 1);
    }

    /** Creates the reader and waits for it, the link's pending events delivered. */
    void createReader() throws Exception {
        // The listener stays registered for the rest of the test. heard is therefore cleared once
        // true has arrived and a further idle has delivered pending events, so later outcome calls
        // see only update reports.
        manager.addEventListener(new EventListener() {
            @Override
            public void onReaderCreated(boolean success, RfidReader reader) {
                heard.add(success);
            }
        });
        manager.createReader();
        assertEquals(true, outcome());
        idle();
        heard.clear();
    }

    Object updateOverUsb(byte[] bytes) throws Exception {
        heard.clear();
        assertTrue(manager.firmwareUpdateForUsb(file(bytes), recorder));
        return outcome();
    }

    /** 304 bytes ("MOCF" and the image) go as three CRC-checked blocks, the last padded; the sled NAKs the first EOT. */
    @Test
    public void signedFileGoesToTheUsbSled() throws Exception {
        manager.connect(null);
        idle();
        assertEquals("success", updateOverUsb(SignedFiles.usbImage(IMAGE)));
        // In 128-byte blocks of 304 bytes, 128/304 is 42% and 256/304 is 84%, then 100.
        assertEquals(List.of(42, 84, 100), heard.subList(0, 3));
        assertTrue(sled.updated && sled.commands.contains("4020000000"));
        // The sled's image is the 304 data bytes padded with 0x1A to 384, three whole blocks; the
        // trailer and RSA block are not sent.
        byte[] padded = Arrays.copyOf(SignedFiles.concat("MOCF".getBytes(), IMAGE), 384);
        Arrays.fill(padded, 304, 384, (byte) 0x1A);
        assertArrayEquals(padded, sled.image.toByteArray());
    }

    @Test
    public void unsignedTamperedAndOtherFilesAreRefused() throws Exception {
        manager.connect(null);
        idle();
        byte[] tampered = SignedFiles.usbImage(IMAGE);
        // Byte 10 is image byte 6, inside the data the RSA block covers.
        tampered[10] ^= 1;
        // A bare image, a tampered signed file and a container file are each refused, and the sled
        // never gets command 4020000000, which a good update sends.
        for (byte[] bytes : new byte[][]{IMAGE, tampered, SignedFiles.container(ItemType.FIRMWARE_E710_SOFTWARE, IMAGE)}) {
            assertEquals(ProgressListener.ErrorType.INVALID_FILE, updateOverUsb(bytes));
        }
        assertFalse(sled.commands.contains("4020000000"));
    }

    @Test
    public void secondUpdateWhileOneRunsIsBusy() throws Exception {
        manager.connect(null);
        idle();
        List<ResultCode> first = new CopyOnWriteArrayList<>(), second = new CopyOnWriteArrayList<>();
        RfidServiceConnection link = new RfidServiceConnection(rfid, recorder, null, null);
        Uri uri = file(SignedFiles.usbImage(IMAGE));
        // Both updates start on the same file and reader. The loop waits up to about ten seconds
        // for the first to finish, and by then the second is expected to have been turned away
        // with BUSY.
        UpdateService.startUsbUpdate(update, uri, link.reader, (stage, code, text) -> first.add(code));
        UpdateService.startUsbUpdate(update, uri, link.reader, (stage, code, text) -> second.add(code));
        for (int i = 0; i < 1000 && first.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(List.of(ResultCode.BUSY), second);
        assertEquals(List.of(ResultCode.SUCCESS), first);
    }

    /** A Bluetooth sled's Silion module takes a FOTA image through its bootloader. */
    @Test
    public void bleSledModuleUpdateReportsSuccess() throws Exception {
        BleSled sled = new BleSled(app, "00:11:22:AA:BB:CC");
        ModuleStandIn module = new ModuleStandIn();
        sled.silion = module.port("sled");
        manager.connect("00:11:22:AA:BB:CC");
        // The shadow GATT reports the connection so the link comes up before createReader.
        shadowOf(sled.gatts.get(0)).notifyConnection("00:11:22:AA:BB:CC");
        createReader();
        byte[] fota = SignedFiles.silionFota(IMAGE);
        assertTrue(manager.firmwareUpdate(file(fota).getPath(), moduleRecorder));
        assertEquals("success", outcome());
        // The module receives the FOTA file whole, header included.
        assertArrayEquals(fota, module.firmware.toByteArray());
    }

    /** The UART module's reader: a signed serial image is loaded (by path), a tampered one refused (by Uri). */
    @Test
    public void uartModuleUpdateReportsItsOutcome() throws Exception {
        // Registers a module object at RfidService's serial path before the manager connects to
        // it.
        b_2.devices.put(RfidService.serialPath, new ModuleStandIn());
        manager.connect(RfidService.serialPath);
        createReader();
        Uri good = file(SignedFiles.silionSerial(IMAGE));
        assertEquals(FileStatus.VALID_FILE, manager.checkUpdateBTFirmware(good));
        assertTrue(manager.firmwareUpdate(good.getPath(), moduleRecorder));
        assertEquals("success", outcome());
        // The loaded image is IMAGE alone, without the 40 hex characters of the 20-byte chained
        // SHA-1 in front of it.
        assertArrayEquals(IMAGE, JniModuleAPI.loaded.get(RfidService.serialPath));

        byte[] tampered = SignedFiles.silionSerial(IMAGE);
        // Index 100 is image byte 60, past the 40-character hex prefix, so the digest no longer
        // matches.
        tampered[100] ^= 1;
        Uri bad = file(tampered);
        assertEquals(FileStatus.INVALID_FILE, manager.checkUpdateBTFirmware(bad));
        heard.clear();
        // This call uses the Uri overload with the application context; the refused file is
        // reported as INVALID_FIRMWARE_FILE.
        assertTrue(manager.firmwareUpdate(app, bad, moduleRecorder));
        assertEquals(RfidFirmwareUpdateListener.FirmwareUpdateError.INVALID_FIRMWARE_FILE, outcome());
    }
}

package com.honeywell.UpdateService;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import app.firmware.ItemType;
import app.firmware.SignedFiles;
import app.rfid.device.DeviceInfo;
import app.rfid.device.DeviceType;
import app.rfid.device.RfidServiceConnection;
import app.rfid.firmware.UpdateListener.ResultCode;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.Looper;

import com.honeywell.aidc.ScannerStandIn;
import com.honeywell.rfidservice.RfidService;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import rfid.ProgressListener;
import rfid.ReaderSession;

/** USB firmware update as RfidManager.firmwareUpdateForUsb runs it: bound UpdateService, sled over XMODEM. */
@RunWith(RobolectricTestRunner.class)
public class UsbUpdateTest {
    static final byte[] IMAGE = new byte[300];
    ScannerStandIn sled;
    UpdateService update;
    RfidService rfid;
    final List<Object> heard = new CopyOnWriteArrayList<>();
    final ProgressListener recorder = new ProgressListener() {
        public void onSuccess() { heard.add("success"); }
        public void onProgress(int percent) { heard.add(percent); }
        public void onError(ErrorType error) { heard.add(error); }
    };

    @Before
    public void setUp() {
        SignedFiles.KEY.getClass();
        sled = new ScannerStandIn();
        ScannerStandIn.attached = sled;
        DeviceInfo.deviceType = DeviceType.DEVICE_TYPE_USB;
        update = Robolectric.buildService(UpdateService.class).create().get();
        rfid = Robolectric.buildService(RfidService.class).get();
        rfid.usbReader = new ReaderSession(rfid);
        rfid.usbReader.open();
        shadowOf(Looper.getMainLooper()).idle();
        rfid.usbConnected = true;
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(rfid, UpdateService.class), update.onBind(null));
    }

    @After
    public void tearDown() {
        ScannerStandIn.attached = null;
        update.onDestroy();
    }

    Uri file(byte[] bytes) throws Exception {
        File f = File.createTempFile("fw-", ".bin");
        Files.write(f.toPath(), bytes);
        return Uri.fromFile(f);
    }

    /** Binds UpdateService as the SDK does and waits for the outcome. */
    Object updateOverUsb(byte[] bytes) throws Exception {
        ServiceConnection[] connections = new ServiceConnection[1];
        connections[0] = new RfidServiceConnection(rfid, recorder, connections, file(bytes));
        rfid.bindService(new Intent(rfid, UpdateService.class), connections[0], Context.BIND_AUTO_CREATE);
        for (int i = 0; i < 1000 && (heard.isEmpty() || heard.get(heard.size() - 1) instanceof Integer); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return heard.get(heard.size() - 1);
    }

    @Test
    public void signedFileGoesToTheSled() throws Exception {
        assertEquals("success", updateOverUsb(SignedFiles.ih45Usb(IMAGE)));
        assertTrue(heard.contains(100) && sled.updated);
        assertTrue(sled.commands.contains("4020000000"));
    }

    @Test
    public void unsignedTamperedAndOtherFilesAreRefused() throws Exception {
        byte[] tampered = SignedFiles.ih45Usb(IMAGE);
        tampered[10] ^= 1;
        for (byte[] bytes : new byte[][]{IMAGE, tampered, SignedFiles.container(ItemType.FIRMWARE_E710_SOFTWARE, IMAGE)}) {
            heard.clear();
            assertEquals(ProgressListener.ErrorType.INVALID_FILE, updateOverUsb(bytes));
        }
        assertFalse(sled.commands.contains("4020000000"));
    }

    @Test
    public void secondUpdateWhileOneRunsIsBusy() throws Exception {
        List<ResultCode> first = new CopyOnWriteArrayList<>(), second = new CopyOnWriteArrayList<>();
        RfidServiceConnection link = new RfidServiceConnection(rfid, recorder, new ServiceConnection[1], null);
        Uri uri = file(SignedFiles.ih45Usb(IMAGE));
        UpdateService.startUsbUpdate(update, uri, link.reader, (stage, code, text) -> first.add(code));
        UpdateService.startUsbUpdate(update, uri, link.reader, (stage, code, text) -> second.add(code));
        for (int i = 0; i < 1000 && first.isEmpty(); i++) {
            Thread.sleep(10);
        }
        assertEquals(List.of(ResultCode.BUSY), second);
        assertEquals(List.of(ResultCode.SUCCESS), first);
    }
}

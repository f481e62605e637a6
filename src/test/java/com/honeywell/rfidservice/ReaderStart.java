/*
 * Runs the SDK's connect-and-read sequence end to end under Robolectric, against a BleSled that
 * holds two tags. RfidService is built in-process and its binder is registered with the shadow
 * application, so RfidManager.create can bind to it. The manager comes back through a callback and
 * is only used after the main looper has been idled. The reader created by the service reaches the
 * test through a one-slot array and a latch, and a second latch waits for the first batch of tags.
 * The steps run in a fixed order: connect, report the GATT connection, create the reader, read,
 * stop, then disconnect.
 */
package com.honeywell.rfidservice;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.os.Looper;

import com.honeywell.rfidservice.rfid.RfidReader;
import com.honeywell.rfidservice.rfid.TagReadData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.BleSled;

/**
 * The README's SDK example, run against the stand-in Bluetooth sled (Robolectric is the host): bind
 * RfidManager, connect to the sled, create the reader, read tags, stop, disconnect.
 * Run: mvn -q test -Dtest=ReaderStart -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderStart {
    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's part: a sled with two tags in its field, and the service Android would bind.
        BleSled sled = new BleSled(app, "00:11:22:AA:BB:CC");
        sled.module.addTag("E20000112233445566778899", "E2801160200074CF", "00000000", "00000000", "00000000");
        sled.module.addTag("300833B2DDD9014000000000", "E2801160200074D0", "00000000", "00000000", "00000000");
        RfidService service = Robolectric.buildService(RfidService.class).create().get();
        // This must happen before RfidManager.create, or the bind has no service to return.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RfidService.class), service.onBind(null));

        // The example.
        RfidManager[] manager = {null};
        RfidManager.create(app, m -> manager[0] = m);
        // Runs the work posted to the main looper during the bind, because manager[0] is read
        // right after this call.
        shadowOf(Looper.getMainLooper()).idle();
        CountDownLatch created = new CountDownLatch(1);
        RfidReader[] reader = {null};
        manager[0].addEventListener(new EventListener() {
            @Override
            public void onDeviceConnected(Object device) {
                System.out.println("Connected: " + device);
            }

            @Override
            public void onReaderCreated(boolean success, RfidReader rfidReader) {
                reader[0] = rfidReader;
                created.countDown();
            }
        });
        manager[0].connect("00:11:22:AA:BB:CC");
        // Reports the connection on the first GATT the sled recorded, which is the one opened by
        // connect just above.
        shadowOf(sled.gatts.get(0)).notifyConnection("00:11:22:AA:BB:CC");
        shadowOf(Looper.getMainLooper()).idle();
        manager[0].createReader();
        // The boolean from await is ignored, so on a timeout reader[0] is still null and the next
        // line fails with a NullPointerException.
        created.await(10, TimeUnit.SECONDS);
        System.out.println("Reader: " + reader[0].getHardwareVersion() + " / " + reader[0].getSoftwareVersion());
        CountDownLatch read = new CountDownLatch(1);
        reader[0].setOnTagReadListener(tags -> {
            for (TagReadData tag : tags) {
                System.out.println("Tag: " + tag.getEpcHexStr() + "  rssi " + tag.getRssi());
            }
            read.countDown();
        });
        reader[0].read();
        // The test goes on to stopRead whether or not a batch arrived within the five seconds.
        read.await(5, TimeUnit.SECONDS);
        reader[0].stopRead();
        manager[0].disconnect();
        System.out.println("Stopped.");
    }
}

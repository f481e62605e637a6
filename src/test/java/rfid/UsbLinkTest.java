package rfid;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.honeywell.aidc.ScannerStandIn;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UsbLinkTest {
    ScannerStandIn sled;
    ReaderSession session;

    @Before
    public void setUp() {
        sled = new ScannerStandIn();
        ScannerStandIn.attached = sled;
        session = new ReaderSession(RuntimeEnvironment.getApplication());
        session.open();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        ScannerStandIn.attached = null;
    }

    /** 300 bytes go as three CRC-checked blocks (the last padded); the sled NAKs the first EOT. */
    @Test
    public void firmwareGoesOverXmodem() throws Exception {
        byte[] image = new byte[300];
        new Random(7).nextBytes(image);
        File file = File.createTempFile("fw-", ".bin");
        Files.write(file.toPath(), image);
        List<Integer> progress = new ArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        boolean[] ok = {false};
        session.startFirmwareUpdate(file.getPath(), new ProgressListener() {
            public void onSuccess() { ok[0] = true; done.countDown(); }
            public void onProgress(int percent) { progress.add(percent); }
            public void onError(ErrorType error) { done.countDown(); }
        });
        assertTrue(done.await(20, TimeUnit.SECONDS));
        assertTrue(ok[0] && sled.updated);
        assertEquals(Arrays.asList(42, 85, 100), progress);
        byte[] padded = Arrays.copyOf(image, 384);
        Arrays.fill(padded, 300, 384, (byte) 0x1A);
        assertArrayEquals(padded, sled.image.toByteArray());
    }
}

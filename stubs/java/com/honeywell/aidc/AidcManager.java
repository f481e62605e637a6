package com.honeywell.aidc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the scanner SDK's manager (the maker's SDK is not served by any registry); written
 * from its callers. Creation is answered later on the main looper, as the SDK's service binding
 * is; the scanners it lists are the ScannerStandIn attached to the device.
 */
public class AidcManager {

    public interface CreatedCallback {
        void onCreated(AidcManager manager);
    }

    public static void create(Context context, CreatedCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onCreated(new AidcManager()));
    }

    public List<BarcodeReaderInfo> listConnectedBarcodeDevices() {
        List<BarcodeReaderInfo> list = new ArrayList<>();
        ScannerStandIn device = ScannerStandIn.attached;
        if (device != null) {
            list.add(new BarcodeReaderInfo(device.name, device.version));
        }
        return list;
    }

    public BarcodeReader createBarcodeReader(String name) throws InvalidScannerNameException {
        ScannerStandIn device = ScannerStandIn.attached;
        if (device == null || !device.name.equals(name)) {
            throw new InvalidScannerNameException("No scanner named " + name);
        }
        return new BarcodeReader(device);
    }

    public void close() {
    }
}

package app.rfid.reader2;

import app.rfid.device.log.Log2;

import com.honeywell.rfidservice.rfid.RfidReaderException;
import com.honeywell.rfidservice.rfid.SilionBleReader;

/**
 * Posted by SilionBleReader after rounds without tags: asks the module for its temperature, which
 * shows whether it still answers, and logs the outcome.
 */
public class InventoryWatchdog implements Runnable {
    public final SilionBleReader reader;

    public InventoryWatchdog(SilionBleReader reader) {
        this.reader = reader;
    }

    @Override
    public void run() {
        if (reader.silionReader == null) {
            return;
        }
        try {
            Log2.info("RfidReader", "Inventory check: module temperature " + reader.getTemperature());
        } catch (RfidReaderException e) {
            Log2.error("RfidReader", "Inventory check: module does not answer: " + e.getMessage());
        }
    }
}

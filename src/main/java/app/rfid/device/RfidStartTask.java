/*
 * Loads the service's region table on a new thread, so run returns at once instead of waiting for
 * the load.
 */
package app.rfid.device;

import com.honeywell.rfidservice.RfidService;

public class RfidStartTask implements Runnable {
    public final RfidService service;

    public RfidStartTask(RfidService service) {
        this.service = service;
    }
    @Override
    public void run() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                RfidService.loadRegionTable(service);
            }
        }).start();
    }
}

/*
 * As a Runnable, creates the service's reader in up to three attempts, stopping at the first
 * attempt that attaches a reader to the service. The mode picks the path: zero builds the
 * port-based reader directly, a negative mode first probes the chip type and picks a reader from
 * it, and a positive mode needs the probe to both connect and open. The probe goes over the USB
 * session when one is connected, otherwise to the service's MAC address. After the loop, success
 * resets region state, records the USB firmware version and notifies listeners with the reader;
 * failure notifies them and closes the USB session.
 */
package app.rfid.device;

import android.app.Application;

import app.reader.ReaderModel;
import app.reader.ReaderAppException;
import app.reader.ReaderBase;
import app.rfid.device.log.Log2;
import app.rfid.ChipType;
import app.rfid.reader2.AbstractRfidReader;
import app.rfid.reader2.BleReader;

import com.honeywell.rfidservice.RfidService;
import com.honeywell.rfidservice.rfid.SilionBleReader;

public class RfidInitTask implements Runnable {
    public final RfidService service;
    public final int mode;

    public RfidInitTask(RfidService rfidservice, int m) {
        service = rfidservice;
        mode= m ;
    }
    @Override
    public void run() {
        // Becomes true only in the attempt that attaches a reader, which then breaks out of the
        // loop; a RuntimeException clears it before the next attempt.
        boolean flag=false   ;
        // up to three attempts
        for (int k = 3; k > 0; k--)
        {
            try
            {
                // Every attempt first sets the USB session's "comm/mode" setting to 0, whenever a
                // USB session exists.
                if (service.usbReader != null)
                    service.usbReader.settings.put("comm/mode", 0);
                if (mode <= 0){
                    if (mode == 0) {
                        //BLE module known
                        ReaderBase reader;
                        try {
                            reader = ReaderBase.create(ReaderModel.forType(1), service.port());
                        } catch (ReaderAppException e) {
                            e.printStackTrace();
                            // A failed create uses up this attempt and moves to the next; if it is
                            // the third, the task reports failure.
                            continue;
                        }
                        SilionBleReader re = new SilionBleReader(reader);
                        service.attachRawReader(re);
                        flag = true;
                        break;
                    } else {
                        // detect the module type first
                        Application application = service.getApplication();
                        AbstractRfidReader probe;
                        if (service.usbConnected && service.usbReader != null)
                            probe = new BleReader(application, service.usbReader);
                        else
                            probe = new BleReader(application, service.macAddress);
                        // An UNKNOWN type counts as a failed attempt: the probe is released and
                        // the loop tries again.
                        ChipType type = probe.core.connect();
                        if (ChipType.UNKNOWN == type)
                            {
                            Log2.log("RfidService", "Failed to detect module type.");
                            probe.release();
                        }else{
                            // Any detected chip other than SILION is used through the probe itself
                            // once it opens; for SILION the probe is released and the port-based
                            // reader is built instead.
                            if (ChipType.SILION != type) {
                                if (!probe.core.open()) {
                                    Log2.log("RfidService", "Init failure");
                                    probe.release();
                                } else {
                                    service.attachRawReader(probe);
                                    flag = true;
                                    break;
                                }
                            } else {
                                ReaderBase reader;
                                probe.release();
                                try {
                                    reader = ReaderBase.create(
                                            ReaderModel.forType(1), service.port());
                                } catch (ReaderAppException e) {
                                    e.printStackTrace();
                                    continue;
                                }
                                SilionBleReader re = new SilionBleReader(reader);
                                service.attachRawReader(re);
                                flag = true;
                                break;
                            }
                        }
                    }
                }else{
                    Application application = service.getApplication();
                    AbstractRfidReader probe;
                    if (service.usbConnected && service.usbReader != null)
                        probe = new BleReader(application, service.usbReader);
                    else
                        probe = new BleReader(application, service.macAddress);

                    // The || short-circuits, so open is not tried when connect reports UNKNOWN;
                    // either failure releases the probe and uses up the attempt.
                    if (ChipType.UNKNOWN == probe.core.connect() || !probe.core.open()) {
                        Log2.log("RfidService", "Init failure");
                        probe.release();
                    } else {
                        service.attachRawReader(probe);
                        flag = true;
                        break;
                    }
                }
            }
            catch (RuntimeException e)
            {
                // A runtime failure anywhere in an attempt is logged, and the loop carries on with
                // the next attempt.
                e.printStackTrace();
                flag=false ;
            }
        }

        if (flag)
        {
            // Region state is reset and the firmware version is read from the USB session, or set
            // to null when no USB session is connected, before listeners receive the new reader.
            RfidService.resetRegionState(service);
            service.usbFirmwareVersion = service.usbConnected && service.usbReader != null ? service.usbReader.getVersion() : null;
            RfidService.notifyReaderCreated(service, true, service.reader);
        }
        else
        {
            // Listeners learn of the failure first; then the cached firmware version is cleared
            // and any USB session is closed.
            RfidService.notifyReaderCreated(service, false, null);
            service.usbFirmwareVersion = null;
            if (service.usbReader != null)
                service.usbReader.close();
        }

    }
}

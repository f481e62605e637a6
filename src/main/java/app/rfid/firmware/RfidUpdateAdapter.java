/*
 * Implements UpdateAdapter for RFID readers by handing the firmware work to UpdateService in one
 * step. Channel handling is fixed: isOpen and closeChannel return true, and openChannel returns
 * false. Because isOpen is true, UpdateProcessor.startUpdate goes straight to the update without
 * calling openChannel. prepareUpdate and finishUpdate always succeed, so processUpdate alone
 * checks that the firmware family fits the reader kind, runs the matching UpdateService routine,
 * and maps its boolean outcome to SUCCESS or IO_ERR.
 */
package app.rfid.firmware;

import app.rfid.firmware.UpdateListener.ResultCode;
import app.firmware.FirmwareModel;

import android.content.Context;
import android.net.Uri;

import com.honeywell.UpdateService.UpdateService;
import com.honeywell.rfidservice.RfidFirmwareUpdateListener;
import com.honeywell.rfidservice.rfid.RfidReader;

public class RfidUpdateAdapter implements UpdateAdapter {

    public final UpdateService service;
    public final FirmwareModel firmware;
    public final RfidReader reader;
    public final RfidFirmwareUpdateListener listener;

    public final Context context;
    public final String path;
    public final Object target;

    /**
     * Stores each argument unchanged; none is checked for null, and firmware.family and reader are
     * dereferenced in processUpdate.
     */
    public RfidUpdateAdapter(UpdateService update, FirmwareModel source, RfidReader rfidReader,
                      RfidFirmwareUpdateListener callback,
                      Context ctx, String agent, Object targetReader) {
        service = update;
        firmware = source;
        reader = rfidReader;
        listener = callback;

        context = ctx;
        path = agent;
        target = targetReader;
    }

    @Override
    public boolean openChannel() {
        return false;
    }

    @Override
    public ResultCode prepareUpdate() {
        return ResultCode.SUCCESS;
    }

    @Override
    public boolean isOpen() {
        return true;
    }

    @Override
    public boolean closeChannel() {
        return true;
    }

    @Override
    public ResultCode processUpdate(Uri uri) {
        boolean succeeded;

        // Firmware family by ordinal: 0 needs a Honeywell reader, 1 needs a non-Honeywell one
        switch (firmware.family.ordinal()) {
            case 0:
                if (reader.isHonReader()) {
                    // The reader itself goes to runRfidUpdate, while the serial or Bluetooth
                    // routine below receives target instead.
                    succeeded = UpdateService.runRfidUpdate(service, context, uri, path, reader, firmware, listener);
                } else {
                    // A mismatch is reported to the listener through notifyFailure before
                    // returning false, so the caller also gets IO_ERR.
                    UpdateService.notifyFailure(service, listener,
                            RfidFirmwareUpdateListener.FirmwareUpdateError.FIRMWARE_READER_NOT_MATCH,
                            "Firmware not matches the reader");
                    succeeded = false;
                }
                break;

            case 1:
                if (!reader.isHonReader()) {
                    succeeded = UpdateService.runSerialOrBluetoothUpdate(service, context, uri, path, target, firmware, listener);
                } else {
                    UpdateService.notifyFailure(service, listener,
                            RfidFirmwareUpdateListener.FirmwareUpdateError.FIRMWARE_READER_NOT_MATCH,
                            "Firmware not matches the reader");
                    succeeded = false;
                }
                break;

            // Any other family gives IO_ERR without a notifyFailure call.
            default:
                succeeded = false;
                break;
        }

        return succeeded ? ResultCode.SUCCESS : ResultCode.IO_ERR;
    }

    @Override
    public ResultCode finishUpdate() {
        return ResultCode.SUCCESS;
    }
}

/*
 * Runs a firmware update through a bound update service: when that service connects, it starts a
 * USB update with the stored file URI, the adapter below and the result listener. The adapter lets
 * the update service send a prepare command over the USB session, close and reopen the reader
 * connection, run the update and finish it. Its processUpdate blocks the calling thread until the
 * progress listener signals an end. Progress and errors go to the caller's callback, and the final
 * result also unbinds the update service through the first entry of the connection array.
 */
package app.rfid.device;

import app.rfid.device.log.Log2;
import app.rfid.firmware.FirmwareUtils;
import app.rfid.firmware.UpdateAdapter;
import app.rfid.firmware.UpdateListener;
import app.rfid.firmware.UpdateListener.ResultCode;
import rfid.ProgressListener;
import rfid.ProgressListener.ErrorType;
import rfid.ReaderSession;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.net.Uri;
import android.os.IBinder;

import com.honeywell.UpdateService.UpdateService;
import com.honeywell.aidc.UnsupportedPropertyException;
import com.honeywell.rfidservice.RfidService;

import java.io.IOException;

/**
 * 
 * Handles USB connection and file write  required for firmware update
 *
 */


public class RfidServiceConnection implements ServiceConnection
{

    /**
     * Set when the update service connects and cleared when it disconnects; the result handler
     * unbinds only while it is non-null.
     */
    public UpdateService.LocalBinder binder;
    public final RfidService service;
    public final ProgressListener callback;
    public final ServiceConnection[] connections;
    public final Uri uri;


    public RfidServiceConnection(final RfidService service,
                                 final ProgressListener callback,
                                 final ServiceConnection[] connections,
                                 final Uri uri
                                 )
      {
        this.service = service;
        this.callback = callback;
        this.connections=connections;
        this.uri= uri ;
        this.binder =null;
        
      }

    /**
     * Forwards the update result to the callback and unbinds the update service
     */
    public final UpdateListener errorCallback = new UpdateListener()
        {

        @Override
        public void onResult(int percent, ResultCode resultCode, String errorMessage)
        {
            // Percent values 0 and 2 count as success whatever resultCode is; any other value maps
            // the code's ordinal, so ordinal 5 gives INVALID_FILE, and ordinals not listed reach
            // no callback.
            if (percent == 0 || percent == 2)
            callback.onSuccess();

            else
                switch (resultCode.ordinal())
                    {
                    case 1:
                    case 2:
                        callback.onError(ErrorType.NOT_USB_DEVICE);
                        break;
                    case 4:
                    case 7:
                        callback.onError(ErrorType.IO_ERR);
                        break;
                    case 5:
                        callback.onError(ErrorType.INVALID_FILE);
                        break;
                    case 6:
                        callback.onError(ErrorType.UNSIGNED_FILE);
                        break;
                    }

            // Unbinds through connections[0], and only while a binder is held.
            if (binder != null)
                service.unbindService(connections[0]);

        }
        };

    @Override
    public void onServiceConnected(final ComponentName name, final IBinder service)
    {
        // The binder must be the update service's LocalBinder; any other binder type makes this
        // cast throw ClassCastException.
        binder = (UpdateService.LocalBinder) service;

        // start user update the service
        UpdateService.startUsbUpdate(binder.getService(), uri, reader, errorCallback);

    }

    @Override
    public void onServiceDisconnected(final ComponentName name)
    {
        this.binder = null;

    }

    /**
     * A one-element array so the anonymous listener can set a flag that processUpdate reads after
     * waking; only onSuccess sets it.
     */
    public final boolean[] done =
                                     {false};

    public final ProgressListener listener = new ProgressListener()
        {

        @Override
        public void onSuccess()
        {
            callback.onSuccess();
            done[0] = true;
            // done is set before notifyAll, so the waiting processUpdate sees true when it wakes.
            synchronized (listener)
            {
                listener.notifyAll();
            }
        }

        @Override
        public void onProgress(int percent)
        {
            callback.onProgress(percent);
        }

        @Override
        public void onError(ErrorType error)
        {
            // Errors leave done untouched, so the woken processUpdate reports IO_ERR while done is
            // still false.
            callback.onError(error);
            synchronized (listener)
            {
                listener.notifyAll();
            }
        }
        };

    public final UpdateAdapter reader = new UpdateAdapter()
        {
        @Override
        public ResultCode prepareUpdate()
          {
            ReaderSession session = service.usbReader;
            // The prepare command is a fixed hex string turned into bytes and sent through the USB
            // session's transport.
            byte[] command = FirmwareUtils.fromHexString("4020000000");
            Log2.log("TAG", "getFotaUpdate   ");
            boolean success;
            try
              {
                session.transport.send(command);
                success = true;
              }
            catch (UnsupportedPropertyException e)
              {
                e.printStackTrace();
                success = false;
              }
            catch (IOException e)
              {
                success = false;
              }
            // Both send failures, unsupported property and IO, are reported as IO_ERR.
            return success ? ResultCode.SUCCESS : ResultCode.IO_ERR;
          }

        @Override
        public boolean closeChannel()
          {
            return service.disconnect();
          }

        @Override
        public boolean openChannel()
          {
            // Reopening goes through the service's static connectWith with a null argument; isOpen
            // then reflects usbConnected.
            return RfidService.connectWith(service, null);
          }

        
        @Override
        public boolean isOpen()
          {
            return service.usbConnected;
          }
        


        @Override
        public ResultCode processUpdate(Uri uri)
          {
            // The monitor is held before the update starts, so a callback that notifies on
            // listener blocks until this thread is waiting; wait releases the monitor so onSuccess
            // or onError can enter.
            synchronized (listener)
              {
                service.usbReader.startFirmwareUpdate(uri.getPath(), listener);
                try
                  {
                    listener.wait();
                  }
                catch (InterruptedException e)
                  {
                    e.printStackTrace();
                    // An interrupted wait ends the update as IO_ERR without hearing from the
                    // listener.
                    return ResultCode.IO_ERR;
                  }
                return done[0] ? ResultCode.SUCCESS : ResultCode.IO_ERR;

              }

          }


        @Override
        public ResultCode finishUpdate()
          {
            // Finishing does no work and always reports SUCCESS.
            return ResultCode.SUCCESS;
          }
        };
}

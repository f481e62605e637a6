/*
 * Handles antenna-power requests on the given looper's thread, choosing the action by message code
 * and skipping some of the work while the service is disconnecting USB.
 */
package app.rfid.device;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.honeywell.rfidservice.RfidService;

public class RfidHandler extends Handler {
    public final RfidService service;

    public RfidHandler(RfidService rfidservice, Looper looper) {
        super(looper);
        service = rfidservice;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        if(message == null)
            return;
        // Code 0 switches power on with arg1 and arg2 as given; code 1 switches it off with fixed
        // arguments and then releases the beep latch; other codes are ignored.
        switch(message.what) {
        case 0: // '\0'
            int i = message.arg1;
            int j = message.arg2;
            if(!service.usbDisconnecting)
                RfidService.setAntennaPower(service, true, i, j);
            break;

        case 1: // '\001'
            RfidService.setAntennaPower(service, false, 1, 1);
            if(!service.usbDisconnecting)
                service.beepLatch.countDown();
            break;
        }
    }
}

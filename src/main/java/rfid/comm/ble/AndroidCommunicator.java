/*
 * Base for Android streams that holds the Context and the target device address; setEnabled is
 * accepted and does nothing.
 */
package rfid.comm.ble;

import android.content.Context;

import rfid.comm.StreamBase;

public abstract class AndroidCommunicator extends StreamBase {
    /**
     * 目标设备地址
     */
    public String address;
    public final Context context;

    public AndroidCommunicator(Context context) {
        this.context = context;
    }

    @Override
    public void setEnabled(boolean enabled) {
    }
}

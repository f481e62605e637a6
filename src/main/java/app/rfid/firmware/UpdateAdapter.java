/*
 * Steps a transport provides so UpdateProcessor can open a device channel, update through it and
 * close it.
 */
package app.rfid.firmware;

import android.net.Uri;

public interface UpdateAdapter {

    boolean openChannel();
    UpdateListener.ResultCode prepareUpdate();
    UpdateListener.ResultCode processUpdate(Uri uri);
    UpdateListener.ResultCode finishUpdate();
    boolean isOpen();
    boolean closeChannel();
}

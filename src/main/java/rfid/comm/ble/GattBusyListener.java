/*
 * Tick callback for writeCharacteristicSync: once the transport reports the GATT client not busy,
 * it sets busy[0] to true and cancels the repeater.
 */
package rfid.comm.ble;

import app.parallel.TimedRepeater;

public class GattBusyListener implements TimedRepeater.TickListener {
    public final BluetoothTransport communicator;
    public final boolean[] busy;

    public GattBusyListener(BluetoothTransport communicator, boolean[] busy) {
        this.communicator = communicator;
        this.busy = busy;
    }

    @Override
    public void onTick(TimedRepeater repeater) {
        if (!communicator.isDeviceBusy()) {// 等待设备忙状态的修改
            busy[0] = true;
            repeater.cancel();
        }
    }
}

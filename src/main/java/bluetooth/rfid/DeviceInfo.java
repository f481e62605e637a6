/*
 * Wraps a BluetoothDevice in a public field; the constructor keeps only the device.
 */
package bluetooth.rfid;

import android.bluetooth.BluetoothDevice;

public class DeviceInfo {
    public BluetoothDevice device;

    public DeviceInfo(BluetoothDevice device, int rssi) {
        this.device = device;
    }
}

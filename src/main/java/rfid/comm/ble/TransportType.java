/*
 * Names the BLE and classic Bluetooth transports; the constructor ignores its number.
 */
package rfid.comm.ble;

public enum TransportType {
    TYPE_BLE(0), TYPE_CLASSIC_BT(1);

    TransportType(int value) {
    }
}

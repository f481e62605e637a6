/*
 * Lists the transports a reader device can use: Bluetooth, USB or serial.
 */
package app.rfid.device;

public enum DeviceType
    {
    /** Bluetooth */
    DEVICE_TYPE_BLE,
    /** USB */
    DEVICE_TYPE_USB,
    /** Serial **/
    DEVICE_TYPE_SERIAL
    }

/*
 * Holds a serial device's name, path and baud rate; toString prints only the path and the baud
 * rate.
 */
package rfid;

public class DeviceInfo {

    public String name;
    public String path;
    public String baudRate;

    @Override
    public String toString() {
        return "Device{" +
                "path='" + path + '\'' +
                ", baudrate='" + baudRate + '\'' +
                '}';
    }
}

/*
 * Keeps the current device type and mode as shared static state, plus a check for the serial type.
 */
package app.rfid.device;

public class DeviceInfo
    {

        public static DeviceType deviceType ;
        public static int   mode =  0;


        public static boolean isSerial()
        {

            return deviceType == DeviceType.DEVICE_TYPE_SERIAL;
        }

    }

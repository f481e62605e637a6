/*
 * Static info and error logging that sends every message to Log2 under one fixed tag, RfidReader.
 */
package app.util.logging;

import app.rfid.device.log.Log2;

/**
 * One-argument logging over Log2.
 */
public class Logger {
    public static final String TAG = "RfidReader";

    public static void info(String msg) {
        Log2.info(TAG, msg);
    }

    public static void error(String msg) {
        Log2.error(TAG, msg);
    }
}

/*
 * Static logging front end: every method funnels into println, which drops a message whose
 * priority is below the mutable level field and otherwise writes it with android.util.Log. The
 * log, logInfo and logMessage aliases map to info, and the Throwable overloads all log the stack
 * trace at error priority under one fixed tag.
 */
package app.rfid.device.log;

import android.util.Log;

import com.honeywell.rfidservice.utils.ByteUtils;

/**
 * The SDK's log: each call goes to android.util.Log when its priority is at least {@link #level}.
 */
public class Log2 {
    /** Lowest priority logged (android.util.Log.VERBOSE..ASSERT); RfidManager.setDebugMode sets it. */
    public static int level = Log.INFO;

    private static final String TAG = "RfidSdk";

    private static void println(int priority, String tag, String msg) {
        // Android priorities rise from VERBOSE 2 to ASSERT 7; with level at INFO (4), debug (3) is
        // dropped and warn (5) passes.
        if (priority >= level) {
            Log.println(priority, tag, msg == null ? "null" : msg);
        }
    }

    public static void debug(String tag, String msg) {
        println(Log.DEBUG, tag, msg);
    }

    public static void info(String tag, String msg) {
        println(Log.INFO, tag, msg);
    }

    public static void warn(String tag, String msg) {
        println(Log.WARN, tag, msg);
    }

    public static void error(String tag, String msg) {
        println(Log.ERROR, tag, msg);
    }

    public static void log(String tag, String msg) {
        info(tag, msg);
    }

    public static void logInfo(String tag, String msg) {
        info(tag, msg);
    }

    public static void logMessage(String tag, String msg) {
        info(tag, msg);
    }

    public static void error(Throwable e) {
        println(Log.ERROR, TAG, Log.getStackTraceString(e));
    }

    public static void log(Throwable e) {
        error(e);
    }

    public static void logError(Throwable e) {
        error(e);
    }

    public static void logException(Throwable e) {
        error(e);
    }

    public static void exception(Throwable e) {
        error(e);
    }

    /** Logs the bytes as hex at debug priority. */
    public static void dump(String tag, byte[] data) {
        // Checked here as well, so the hex string is not built when debug output is filtered out.
        if (Log.DEBUG >= level) {
            debug(tag, data == null ? "null" : ByteUtils.bytes2HexStr_v3(data, " "));
        }
    }

    public static void debugBytes(String tag, byte[] data) {
        dump(tag, data);
    }
}

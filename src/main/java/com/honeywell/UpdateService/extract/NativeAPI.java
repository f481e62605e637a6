/*
 * Loads the native library "HonUpgrade" once, when the class is first initialized, and declares
 * static native entry points. getNativeVersion and getNativeInfo only return the results of two of
 * those native calls.
 */
package com.honeywell.UpdateService.extract;

public class NativeAPI {
    static {
        System.loadLibrary("HonUpgrade");
    }

    public static native String nA();

    public static native String nB();

    public static native String nC();

    public static native String nD();

    public static native String nE();

    public static native String nF();

    public static native byte[] nG();

    public static native byte[] nH();

    public static native String a();

    public static native String b();

    public static String getNativeVersion() {
        return nC();
    }

    public static String getNativeInfo() {
        return nD();
    }
}

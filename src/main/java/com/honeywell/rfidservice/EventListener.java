/*
 * Callback interface for device and reader events delivered by the service. Every method has an
 * empty default body, so an implementer overrides only the events it cares about. Instances reach
 * the service through RfidManager.addEventListener, and only while the binder is set.
 */
package com.honeywell.rfidservice;

import android.bluetooth.BluetoothDevice;

import com.honeywell.rfidservice.rfid.RfidReader;

public interface EventListener {

    public default void onDeviceConnected(Object connectedDevice) {}

    public default void onDeviceDisconnected(Object disconnectedDevice) {}

    public default void onReaderCreated(boolean success, RfidReader rfidReader) {}

    public default void onTriggerModeSwitched(TriggerMode triggerMode) {}

    public default void onRfidTriggered(boolean isPressed) {}

    public default void onReceivedFindingTag(int rssi) {}

    public default void onUsbDeviceAttached(Object attachedDevice) {}

    public default void onUsbDeviceDetached(Object detachedDevice) {}

    public default void onReadRemoteRssi(BluetoothDevice bluetoothDevice, int rssi) {}

}

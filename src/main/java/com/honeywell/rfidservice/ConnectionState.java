package com.honeywell.rfidservice;

/**
 * State of the link to the RFID device. RfidManager reports STATE_DISCONNECTED while unbound.
 */
public enum ConnectionState {
    STATE_DISCONNECTED,
    STATE_CONNECTING,
    STATE_CONNECTED,
    STATE_DISCONNECTING
}

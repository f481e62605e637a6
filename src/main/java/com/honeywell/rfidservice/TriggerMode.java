/*
 * Trigger input selection; RfidManager reports RFID while unbound.
 */
package com.honeywell.rfidservice;

public enum TriggerMode {

    RFID,

    BARCODE;
    
}

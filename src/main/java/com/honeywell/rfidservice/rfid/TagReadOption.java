/*
 * Gathers the report options as booleans and packs them into one int for the reader. buildFlags
 * first copies the booleans and stopPercent into readerOptions and rebuilds the flag mask from
 * scratch. It then puts the mask in the second byte and combines stopPercent with the select and
 * session options in the low byte. Each call overwrites readerOptions.flags, so a setter takes
 * effect only at the next call.
 */
package com.honeywell.rfidservice.rfid;

import app.reader.ReadOptions;

public class TagReadOption {
  public boolean antennaId;
  public boolean readCount;
  public boolean rssi;
  public boolean frequency;
  public boolean timestamp;
  public boolean protocol;
  public boolean data;
  public int stopPercent;
  public ReadOptions readerOptions = new ReadOptions();

  public int buildFlags() {
    this.readerOptions.flags.readCount = this.readCount;
    this.readerOptions.flags.rssi = this.rssi;
    this.readerOptions.flags.antennaId = this.antennaId;
    this.readerOptions.flags.frequency = this.frequency;
    this.readerOptions.flags.timestamp = this.timestamp;
    // flag20 is always forced off, so bit 0x20 is never set in the mask.
    this.readerOptions.flags.flag20 = false;
    this.readerOptions.flags.protocol = this.protocol;
    this.readerOptions.flags.data = this.data;
    this.readerOptions.stopPercent = this.stopPercent;
    this.readerOptions.flags.bits = 0;//清理掉bit，重新计算
    if (this.readerOptions.flags.readCount) { //1
      this.readerOptions.flags.bits = this.readerOptions.flags.bits | 0x00000001;
    }
    if (this.readerOptions.flags.rssi) { //2
      this.readerOptions.flags.bits = this.readerOptions.flags.bits | 0x00000002;
    }
    if (this.readerOptions.flags.antennaId) { //4
      this.readerOptions.flags.bits = this.readerOptions.flags.bits | 0x00000004;
    }
    if (this.readerOptions.flags.frequency) { //8
      this.readerOptions.flags.bits = this.readerOptions.flags.bits | 0x00000008;
    }
    if (this.readerOptions.flags.timestamp) {//16
      this.readerOptions.flags.bits = this.readerOptions.flags.bits | 0x00000010;
    }
    if (this.readerOptions.flags.flag20) { //32
      this.readerOptions.flags.bits = this.readerOptions.flags.bits | 0x00000020;
    }
    if (this.readerOptions.flags.protocol) { //64
      this.readerOptions.flags.bits = this.readerOptions.flags.bits | 0x00000040;
    }
    if (this.readerOptions.flags.data) { //128
      this.readerOptions.flags.bits = this.readerOptions.flags.bits | 0x00000080;
    }
    // The mask moves to bits 8-15, and stopPercent is ORed unmasked into the low byte, which it
    // shares with the select (0x80) and session (0x10) bits. For example, readCount and rssi with
    // stopPercent 0 and sessionFlag give 0x0300 | 0x10 = 0x0310.
    int bits = this.readerOptions.flags.bits << 8;
    bits = bits | this.readerOptions.stopPercent;
    // selectFlag and sessionFlag are read from readerOptions, not from fields of this class, so
    // they must be set on readerOptions directly.
    if (this.readerOptions.selectFlag) {
      bits |= 0x00000080;
    }
    if (this.readerOptions.sessionFlag) {
      bits |= 0x00000010;
    }
    return bits;
  }

  public int getStopPercent() {
    return stopPercent;
  }

  public boolean isAntennaId() {
    return antennaId;
  }

  public boolean isData() {
    return data;
  }

  public boolean isFrequency() {
    return frequency;
  }

  public boolean isProtocol() {
    return protocol;
  }

  public boolean isReadCount() {
    return readCount;
  }

  public boolean isRssi() {
    return rssi;
  }

  public boolean isTimestamp() {
    return timestamp;
  }

  public void setAntennaId(boolean antennaId) {
    this.antennaId = antennaId;
  }

  public void setData(boolean data) {
    this.data = data;
  }

  public void setFrequency(boolean frequency) {
    this.frequency = frequency;
  }

  public void setProtocol(boolean protocol) {
    this.protocol = protocol;
  }

  public void setReadCount(boolean readCount) {
    this.readCount = readCount;
  }

  public void setRssi(boolean rssi) {
    this.rssi = rssi;
  }

  public void setStopPercent(int stopPercent) {
    this.stopPercent = stopPercent;
  }

  public void setTimestamp(boolean timestamp) {
    this.timestamp = timestamp;
  }
}

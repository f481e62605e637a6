package com.honeywell.rfidservice.rfid;

/**
 * Power of one antenna port, read and write power in hundredths of a dBm (3000 is 30 dBm).
 */
public class AntennaPower {
    public int antennaId;
    public int readPower;
    public int writePower;

    public AntennaPower(int antennaId, int readPower, int writePower) {
        this.antennaId = antennaId;
        this.readPower = readPower;
        this.writePower = writePower;
    }

    public int getAntennaId() {
        return antennaId;
    }

    public int getReadPower() {
        return readPower;
    }
}

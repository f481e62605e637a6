package app.reader;

/**
 * Read and write power (centi-dBm) of one antenna port.
 */
public class AntennaPowerData {
    public int antennaId;
    public int readPower;
    public int writePower;
    public int state;

    public AntennaPowerData(int antennaId, int readPower, int writePower) {
        this.antennaId = antennaId;
        this.readPower = readPower;
        this.writePower = writePower;
    }
}

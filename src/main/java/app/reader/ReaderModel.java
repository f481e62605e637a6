package app.reader;

/**
 * Reader hardware a ReaderBase is created for: its logical antennas and whether an antenna port
 * switch (a GPO) serves them. Callers also know it as LinkConfig.
 */
public enum ReaderModel {
    M5E_NA7_ONEANTS(1, 1, false),
    M5E_NA7_TWOANTS(2, 2, false),
    M5E_NA7_THREEANTS(3, 3, true),
    M5E_NA7_FOURANTS(4, 4, true),
    M5E_A7_FOURANTS(5, 4, true),
    M45_FOURANTS(6, 4, false);

    public final int type;
    public final int antennaCount;
    public final boolean hasSwitch;

    ReaderModel(int type, int antennaCount, boolean hasSwitch) {
        this.type = type;
        this.antennaCount = antennaCount;
        this.hasSwitch = hasSwitch;
    }

    /** The model with this type number, or null. */
    public static ReaderModel forType(int type) {
        for (ReaderModel model : values()) {
            if (model.type == type) {
                return model;
            }
        }
        return null;
    }
}

package com.honeywell.aidc;

/** Stand-in for the scanner SDK's description of a connected scanner: its name and firmware version. */
public class BarcodeReaderInfo {
    private final String name;
    private final String firmwareVersion;

    public BarcodeReaderInfo(String name, String firmwareVersion) {
        this.name = name;
        this.firmwareVersion = firmwareVersion;
    }

    public String getName() {
        return name;
    }

    public String getScannerFirmwareVersion() {
        return firmwareVersion;
    }
}

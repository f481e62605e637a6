package com.honeywell.aidc;

/** Stand-in for the scanner SDK's description of a connected scanner: its name. */
public class BarcodeReaderInfo {
    private final String name;

    public BarcodeReaderInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

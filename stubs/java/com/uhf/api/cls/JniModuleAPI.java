package com.uhf.api.cls;

import app.uhf.api.ModuleReader.ReaderError;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the UHF module's native library (not served by any registry; a device link, not to
 * be had in tests). Loading firmware reads the file and keeps it as what the module on that port
 * now holds; the status codes are ModuleReader.ReaderError's ordinals.
 */
public class JniModuleAPI {

    /** Firmware last loaded, by serial port path. */
    public static final Map<String, byte[]> loaded = new HashMap<>();

    public static int FirmwareLoadFromSerialPort(String port, String path) {
        File file = new File(path);
        if (!file.canRead()) {
            return ReaderError.MT_UPDFWFROMSP_OPENFILE_FAILED.ordinal();
        }
        try {
            byte[] image = Files.readAllBytes(file.toPath());
            if (image.length == 0) {
                return ReaderError.MT_UPDFWFROMSP_FILE_FORMAT_ERR.ordinal();
            }
            loaded.put(port, image);
            return ReaderError.MT_OK_ERR.ordinal();
        } catch (java.io.IOException e) {
            return ReaderError.MT_IO_ERR.ordinal();
        }
    }
}

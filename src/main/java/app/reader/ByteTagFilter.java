package app.reader;

import a.rfid.ReaderBytes;

/**
 * Read-plan filter given as raw bytes.
 */
public class ByteTagFilter extends BaseTagData {
    public ReaderBytes value;
}

/*
 * Recognises a firmware image by checking the stream's leading bytes against the honeywellSpec and
 * honRfidSpec labels, then running up to three parsers in turn on the chosen spec. The input is
 * wrapped once in a ByteArrayInput, and every step marks and then resets it, so each parser starts
 * at the same position. Call detect() before reading selectedSpec: the field is null until then,
 * and detect() leaves it null when no parser accepts the image.
 */
package app.firmware;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class FirmwareDetector {


    public FirmwareDetector(InputStream is) {
        input = is;
    }

    public final FirmwareSpec honeywellSpec = new FirmwareSpec("Honeywell", null);
    public final FirmwareSpec honRfidSpec = new FirmwareSpec("HonRFID", null);

    public final FirmwareSpec unknownSpec = new FirmwareSpec("", null);
    public final InputStream input;
    public FirmwareSpec selectedSpec = null;

    public boolean detect() throws IOException {
        final ByteArrayInput _is = new ByteArrayInput(input);
        try {
            _is.mark(0);
            _is.mark(0);
            final byte[] actualLabel;

            {
                final byte[] expectedLabel = honeywellSpec.label.getBytes();
                actualLabel = new byte[expectedLabel.length];
                // If the stream is shorter than the first label, selectedSpec stays null and
                // detect() returns false without trying any parser.
                if (actualLabel.length != _is.read(actualLabel)) {
                    _is.reset();
                } else if (Arrays.equals(expectedLabel, actualLabel)) {
                    selectedSpec = honeywellSpec;
                    _is.reset();
                } else {
                    _is.reset();

                    /* honRfid check */
                    _is.mark(0);
                    final byte[] expectedLabel2 = honRfidSpec.label.getBytes();
                    final byte[] actualLabel2 = new byte[expectedLabel2.length];
                    if (actualLabel2.length != _is.read(actualLabel2)) {
                        _is.reset();
                    } else if (!Arrays.equals(expectedLabel2, actualLabel2)) {
                        _is.reset();
                        // Bytes that match neither label select unknownSpec. Its empty label sends
                        // the IH45 probe down its trailer-based path instead of a label check.
                        selectedSpec = unknownSpec;
                    } else {
                        selectedSpec = honRfidSpec;
                        _is.reset();
                    }
                }
            }
            _is.reset();

            if (selectedSpec == null) {
                return false;
            }

            // The first parser to accept wins. Each finally block resets the stream even on a
            // return or exception, so the next parser reads from the same start.
            _is.mark(0);
            try {
                if (new FirmwareParser(_is, selectedSpec).parseAll()) {
                    return true;
                }
            } finally {
                _is.reset();
            }

            _is.mark(0);
            try {
                if (new Ih45FirmwareProbe(_is, selectedSpec).parseAll()) {
                    return true;
                }
            } finally {
                _is.reset();
            }
            _is.mark(0);
            try {
                if (new SilionFirmwareProbe(_is, selectedSpec).detect()) {
                    return true;
                }
            } finally {
                _is.reset();
            }
            // A null spec signals that every parser rejected the image.
            selectedSpec = null;
        } finally {
            _is.data = null; // releases the buffer; the input stream is left open
        }
        return false;
    }
}

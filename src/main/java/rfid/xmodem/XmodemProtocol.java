/*
 * Sends a file to the scanner with XMODEM, using menu commands to send and onData to receive.
 * Every outgoing byte or block is hex-encoded and sent through the ScannerSession. The first byte
 * of each incoming data packet lands in the single volatile slot pendingResponse, which the
 * sending thread polls every 10 ms. The expected order is startTransfer, waitForReceiver,
 * sendBlocks, then sendEot, with notifyStarted or notifyError reporting the outcome to listener,
 * and each wait clears the slot after using a reply so the next wait sees only a fresh one.
 */
package rfid.xmodem;

import rfid.DataListener;
import rfid.ProgressListener;
import rfid.ScannerSession;

import app.rfid.firmware.FirmwareUtils;
import app.rfid.device.log.Log2;

import com.honeywell.aidc.UnsupportedPropertyException;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.concurrent.TimeoutException;

public class XmodemProtocol implements DataListener {

    public ScannerSession scanner;
    /**
     * One-byte mailbox written on the data callback thread and read and cleared by the sender; a
     * new reply overwrites one not yet read.
     */
    public volatile byte[] pendingResponse = null;
    public ProgressListener listener;

    public XmodemProtocol(ScannerSession scanner) {
        this.scanner = scanner;
    }

    @Override
    public void onData(byte[] data, int len) {
        // Only the first byte of the packet is kept, since each reply the sender checks is a
        // single control byte.
        this.pendingResponse = new byte[1];
        System.arraycopy(data, 0, this.pendingResponse, 0, 1);
    }

    //Start a transfer session by sending the FOTA menu command to the scanner
    public static void startTransfer(XmodemProtocol protocol) throws UnsupportedPropertyException {
        ScannerSession scanner = protocol.scanner;
        final String TAG_GET_FOTAUPDATE = "TAG";
        byte[] getFirmware = new byte[]{0x16, 0x4E, 0x2C, 0x4E, 0x45, 0x57, 0x41, 0x50, 0x50, 0x0D};
        Log2.debug(TAG_GET_FOTAUPDATE, "getFotaUpdateDownload");
        String menuString = FirmwareUtils.toHexString(getFirmware);
        scanner.sendMenuCommand(menuString);
    }

    public static void notifyStarted(XmodemProtocol protocol) {
        ProgressListener listener = protocol.listener;
        if (listener != null) {
            listener.onSuccess();
        }
    }

    /**
     * Returns true when the receiver asks for CRC mode with 'C' and false on NAK; any other byte
     * is discarded and the wait continues.
     */
    public static boolean waitForReceiver(XmodemProtocol protocol, XmodemTimeout timeout) throws IOException {

        try {
            byte response;
            do {
                // The same timeout object serves every read, so its deadline bounds the whole
                // wait, not each byte.
                response = protocol.readResponse(timeout);
                if (response == 0x15) {
                    Log2.info("XMODEM", "------> NAK");
                    protocol.pendingResponse = null;
                    return false;
                }
                if (response != 0x43) {
                    protocol.pendingResponse = null;
                }
            } while (response != 0x43);

            Log2.info("XMODEM", "------> ST_C");
            protocol.pendingResponse = null;
            return true;

        } catch (Exception e) {
            // Timeouts, interrupts and any other failure all surface as the same IOException.
            Log2.debug("XMODEM", "------> e:" + e.getLocalizedMessage());
            throw new IOException("Timeout waiting for receiver");
        }

    }

    /**
     * Polls every 10 ms until a reply arrives or startTime plus timeoutMillis passes; it does not
     * clear the slot, so callers must.
     */
    public final byte readResponse(XmodemTimeout timeout) throws TimeoutException {

        while (this.pendingResponse == null) {

            if (System.currentTimeMillis() > timeout.startTime + timeout.timeoutMillis) {
                throw new TimeoutException();
            }

            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // On interrupt a CAN byte is sent so the receiver stops, and a failure to send it
                // is ignored.
                try {
                    this.sendByte((byte) 0x18);
                } catch (UnsupportedPropertyException e1) {

                }
                throw new RuntimeException("Transmission was interrupted", e);
            }
        }

        return this.pendingResponse[0];
    }

    /**
     * Sends the stream as numbered blocks the size of block, starting at blockIndex, tries each
     * block up to 10 times, and reports progress after each acknowledged block.
     */
    public static void sendBlocks(XmodemProtocol protocol, DataInputStream inputStream, int blockIndex, BlockSink blockSink, byte[] block) throws IOException, UnsupportedPropertyException {

        Log2.debug("XMODEM","sendDataBlock ");
        // size is the byte count available() reports before the first read; an empty stream reads
        // -1 at once, so no block is sent and the division below is never reached.
        float size = inputStream.available() ;
        float sent = 0 ;

        int bsize;

        while ((bsize = inputStream.read(block)) != -1) {

            // A short read is padded with 0x1A, e.g. 300 bytes in 128-byte blocks give 128, 128
            // and 44 data bytes, the last followed by 84 pad bytes.
            if (bsize < block.length) {
                for (int ii = bsize; ii < block.length; ii++) {
                    block[ii] = 0x1A;
                }
            }

            boolean success = false;
            for (int ii = 0; ii < 10; ii++) {
                long lstartTime = System.currentTimeMillis();
                // A reply left from before this block is not this block's answer.
                protocol.pendingResponse = null;

                // The header byte is 2 for 1024-byte blocks and 1 otherwise.
                if (block.length == 1024) {
                    protocol.sendByte((byte) 2);
                } else {
                    protocol.sendByte((byte) 1);
                }
                // The block number goes out as its low byte followed by its complement, e.g. block
                // 1 gives 0x01 then 0xFE, and block 256 wraps to 0x00 then 0xFF.
                protocol.sendByte((byte) blockIndex);
                protocol.sendByte((byte) ~blockIndex);

                String sBytes = FirmwareUtils.toHexString(block);
                // Header bytes, data and CRC each go out as separate menu commands.
                protocol.scanner.sendMenuCommand(sBytes);

                // table-driven CRC-16 of the block, sent high byte first
                byte[] crcBytes = new byte[2];
                int crc = 0;
                for (byte value : block) {
                    // The mask keeps crc within 16 bits, so crc >> 8 and the data byte both fall
                    // in 0 to 255 and their XOR indexes the table.
                    crc = 0xffff & ((crc << 8) ^ CrcTable.TABLE[(value & 0xff) ^ (crc >> 8)]);
                }
                long crcValue = crc;
                for (int shift = 0; shift < 2; shift++) {
                    // Shift 0 writes the low byte to index 1 and shift 1 writes the high byte to
                    // index 0, e.g. crc 0x1234 gives 0x12, 0x34.
                    crcBytes[2 - shift - 1] = (byte) (int) ((crcValue >> (shift * 8)) & 0xffL);
                }
                String sCrc = FirmwareUtils.toHexString(crcBytes);
                protocol.scanner.sendMenuCommand(sCrc);

                try {
                    while (true) {

                        // ACK accepts the block, NAK ends this try so the block is resent, CAN
                        // aborts the transfer, and any other byte is discarded while the wait
                        // continues.
                        if (protocol.pendingResponse != null) {
                            byte response = protocol.pendingResponse[0];
                            if (response == 0x06) {
                                protocol.pendingResponse = null;
                                success = true;
                                break;
                            }

                            if (response == 0x15) {
                                protocol.pendingResponse = null;
                                success = false;
                                break;
                            }

                            if (response == 0x18) {
                                protocol.pendingResponse = null;
                                throw new IOException("Transmission terminated");
                            }
                            protocol.pendingResponse = null;
                        } else {

                            // Each try waits at most 10 s, counted from just before its header was
                            // sent.
                            long xmodemTimeout = 10000;
                            if (System.currentTimeMillis() > lstartTime + xmodemTimeout) {
                                throw new TimeoutException();
                            }

                            try {
                                Thread.sleep(10);
                            } catch (InterruptedException e) {
                                try {
                                    protocol.sendByte((byte) 0x18);
                                } catch (UnsupportedPropertyException e1) {

                                }
                                throw new RuntimeException("Transmission was interrupted", e);
                            }

                        }

                    }
                } catch (TimeoutException e) {
                    // A timeout ends only this try; the loop resends the block until all 10 tries
                    // are used.
                    e.printStackTrace();

                }

                if (success) {
                    break;
                }
            }

            // After 10 tries without an ACK, whether each ended by NAK or by timeout, the transfer
            // is abandoned.
            if (!success) {

                throw new IOException("Too many errors caught, abandoning transfer");
            }
            sent = sent + bsize ;
            // Progress is the truncated percentage of the initial size sent so far, e.g. 128 of
            // 1000 bytes gives 12; padding is not counted.
            int progress = (int)(sent/size * 100);
            ProgressListener listener = protocol.listener;
            if (listener != null) {
                listener.onProgress(progress);
            }
            // blockIndex is a local int, so it grows past 255 while only its low byte is
            // transmitted.
            blockIndex++;
        }

    }


    public final void sendByte(byte value) throws UnsupportedPropertyException {

        // The byte argument is boxed to Byte, so the Byte branch runs and one byte is hex-encoded
        // and sent as its own menu command.
        Number num = (Number) value;
        byte[] bytes = null;
        if (num instanceof Byte) {
            bytes = FirmwareUtils.toBytes(num.byteValue(), 1);
        } else if (num instanceof Short) {
            bytes = FirmwareUtils.toBytes(num.shortValue(), 2);
        } else if (num instanceof Integer) {
            bytes = FirmwareUtils.toBytes(num.intValue(), 4);
        } else if (num instanceof Long) {
            bytes = FirmwareUtils.toBytes(num.longValue(), 8);
        }

        String sBytes = bytes == null ? "00" : FirmwareUtils.toHexString(bytes);
        this.scanner.sendMenuCommand(sBytes);

    }

    public void sendEot() throws IOException, UnsupportedPropertyException {
        Log2.info("XMODEM", "sendEOT ");

        // Sends EOT up to 10 times and waits 1 s for each reply. ACK returns; CAN, or no ACK after the
        // tries, throws.
        for (int ii = 0; ii < 10; ii++) {

            // EOT is resent on every try; the slot is not cleared before the first send, so it
            // must be empty on entry, as sendBlocks leaves it after the final ACK.
            this.sendByte((byte) 0x04);
            try {
                long lstartTime = System.currentTimeMillis();

                while (true) {
                    if (this.pendingResponse != null) {
                        byte response = this.pendingResponse[0];
                        // The ACK stays in pendingResponse on return.
                        if (response == 0x06) {
                            return;
                        }

                        if (response == 0x18) {
                            throw new IOException("Transmission terminated");
                        }
                        // A NAK is used up here, so the next try waits for its own reply.
                        this.pendingResponse = null;
                        break;
                    } else {

                        long xmodemTimeout = 1000;
                        if (System.currentTimeMillis() > lstartTime + xmodemTimeout) {
                            throw new TimeoutException();
                        }

                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            try {
                                this.sendByte((byte) 0x18);
                            } catch (UnsupportedPropertyException e1) {
                            }
                            throw new RuntimeException("Transmission was interrupted", e);
                        }

                    }

                }

            } catch (TimeoutException e) {
                e.printStackTrace();

            }
        }
        throw new IOException("EOT not acknowledged");
    }

    /**
     * Skipped silently when no listener is set.
     */
    public static void notifyError(XmodemProtocol protocol, ProgressListener.ErrorType error) {
        ProgressListener listener = protocol.listener;
        if (listener != null) {
            listener.onError(error);
        }
    }

}

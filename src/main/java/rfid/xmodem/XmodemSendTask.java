/*
 * Runs one XMODEM upload of the file at filePath, as a Runnable that can run on its own thread. It
 * sends the start command and waits up to 60 s for the receiver, continuing only if the receiver
 * chose CRC mode. It then sends the file in 128-byte blocks numbered from 1, followed by EOT. The
 * finally block reports onSuccess through notifyStarted only when EOT was acknowledged, reports an
 * IO_ERR error otherwise, and closes the stream; checked failures are printed, while a
 * RuntimeException from an interrupt passes through finally and leaves run.
 */
package rfid.xmodem;

import rfid.ProgressListener;

import app.rfid.device.log.Log2;

import com.honeywell.aidc.UnsupportedPropertyException;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class XmodemSendTask implements Runnable {

    public final XmodemProtocol protocol;
    public final String filePath;

    public XmodemSendTask(XmodemProtocol protocol, String filePath) {
        this.protocol = protocol;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        boolean transferStarted = false;
        DataInputStream inputStream = null;
        try {
            Log2.debug("XMODEM", "filePath : " + filePath);
            XmodemTimeout timeout = new XmodemTimeout(60 * 1000);
            // startTime must be set here, before the first wait, or the 60 s deadline would
            // already be past.
            timeout.startTime = System.currentTimeMillis();

            XmodemProtocol.startTransfer(protocol);
            boolean userCRC16 = XmodemProtocol.waitForReceiver(protocol,timeout);
            Log2.debug("XMODEM", "userCRC16 : " + userCRC16);
            if (userCRC16) {

                //Send block of data
                inputStream = new DataInputStream(new FileInputStream(filePath));
                BlockSink blockSink = new CrcTable();
                byte[] block = new byte[128];
                XmodemProtocol.sendBlocks(protocol,inputStream, 1, blockSink, block);
                protocol.sendEot();
                transferStarted = true;

            }

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (UnsupportedPropertyException e) {
            e.printStackTrace();
        } finally {

            if (transferStarted) {
                XmodemProtocol.notifyStarted(protocol);
            } else {
                XmodemProtocol.notifyError(protocol,ProgressListener.ErrorType.IO_ERR);
            }

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }
    }
}

/*
 * Wraps a lower-level RfidReader2 and forwards each interface method to it after checking that one
 * is set. With none set, these calls return null, false or an empty array, or do nothing;
 * getTemperature and getProfile throw RfidReaderException instead. Private helpers add baud-rate
 * setting and carrier tests by checking the wrapped reader's concrete type and driving it
 * directly. release ends the wrapped reader and clears the field, after which the wrapper behaves
 * as unconnected.
 */
package com.honeywell.rfidservice.rfid;

import app.ble.gatt.channel.ChannelAdapter;
import app.rfid.BytesCodec;
import app.rfid.CommunicationException;
import app.rfid.reader2.AbstractRfidReader;
import app.rfid.reader2.RfidReader2;
import app.rfid.reader2.TagReadListener;
import app.rfid.device.log.Log2;
import app.reader.ReaderBase;
import a.g.a.a.a_2;

import java.util.List;

public class RfidReader implements RfidReader2 {

    /**
     * Null means no reader; the isCreated guards test this field.
     */
    public RfidReader2 rawReader;

    public final boolean isCreated() {
        return rawReader != null;
    }

    /**
     * Releases the previous reader only when a different instance is installed, so installing the
     * same reader again keeps it open. Passing null releases the current reader and leaves the
     * wrapper unconnected.
     */
    private void setRawReader(RfidReader2 reader) {
        if (rawReader != null && rawReader != reader) {
            rawReader.release();
        }
        
        rawReader = reader;
    }

    /**
     * 设置串口读写器使用的波特率
     */
    private boolean setDeviceBaudRate(int baudRate) {
        // Returns false when no reader is set, when the reader is not the serial type, or when the
        // call throws. The exception is only printed and is not passed on.
        boolean isSuccess = false;
        if (isCreated()) {
            if (rawReader instanceof SilionSerialReader) {
                try {
                    isSuccess = ((SilionSerialReader) rawReader).setBaudRate(baudRate);
                } catch (RfidReaderException e) {
                    e.printStackTrace();
                }
            }
        }

        return isSuccess;
    }

    /**
     * 开始载波，模拟射频动作
     * @param powerdbm 功率
     * @param freeKHz 频率，单位KHz
     */
    private void startCarrierTest(int powerdbm, int freeKHz) throws RfidReaderException {
        if (!isCreated())
            return;

        // Branches on the reader's concrete type, and the first matching instanceof wins. A reader
        // of none of the three types returns without doing anything.
        if (rawReader instanceof SilionBleReader) {
            SilionBleReader reader = (SilionBleReader) rawReader;
            int sum = 0x00;
            {
                // Power goes into bytes 22-23 of the first frame, then its checksum byte and CRC16 are updated
                byte[] cmdFrame1 = reader.cmdFrame1;
                // The frames are the reader's own arrays, changed in place, so they keep these
                // values until the next call. Power is written big-endian: 3000 becomes bytes 0x0B
                // and 0xB8.
                cmdFrame1[22] = (byte) (powerdbm >> 8 & 255);
                cmdFrame1[23] = (byte) (powerdbm&255);

                // The checksum byte is the low 8 bits of the sum of bytes 13 to 23, so it must be
                // recomputed whenever the power bytes change. The CRC is computed after that byte
                // is stored.
                for (int i = 13; i < 24; i++) {
                    sum += (int)(cmdFrame1[i]&255);
                }
                cmdFrame1[24] = (byte) (sum & 255);
                short crc16 = SilionBleReader.crc16(cmdFrame1, 1, 25);
                // The CRC is stored high byte first in bytes 26 and 27.
                cmdFrame1[26] = (byte) (crc16 >> 8 & 255);
                cmdFrame1[27] = (byte) (crc16 & 255);

                // Frequency in kHz goes into bytes 20-22 of the second frame, then its checksum byte and CRC16 are updated
                byte[] cmdFrame2 = reader.cmdFrame2;
                // For example, 915000 kHz is 0x0DF638, giving bytes 0x0D, 0xF6 and 0x38.
                cmdFrame2[20] = (byte) (freeKHz >> 16 & 255);
                cmdFrame2[21] = (byte) (freeKHz >> 8 & 255);
                cmdFrame2[22] = (byte) (freeKHz & 255);

                // The second frame's checksum covers bytes 13 to 22 and is stored in byte 23, and
                // its CRC goes into bytes 25 and 26.
                sum = 0x0;
                for (int i = 13; i < 23; i++) {
                    sum += (int)(cmdFrame2[i]&255);
                }
                cmdFrame2[23] = (byte) (sum & 255);
                crc16 = SilionBleReader.crc16(cmdFrame2, 1, 24);
                cmdFrame2[25] = (byte) (crc16 >> 8 & 255);
                cmdFrame2[26] = (byte) (crc16 & 255);
            }

            // The global adapter is cast to ChannelAdapter, and the cast throws ClassCastException
            // if it is another type. The three frames are sent in order, and the third is sent as
            // stored, without changes.
            ChannelAdapter adapter = (ChannelAdapter) ReaderBase.adapter;
            adapter.channel.sendBytes(reader.cmdFrame1, BytesCodec.serviceUuid, BytesCodec.characteristicUuid);
            adapter.channel.sendBytes(reader.cmdFrame2, BytesCodec.serviceUuid, BytesCodec.characteristicUuid);
            adapter.channel.sendBytes(reader.cmdFrame3, BytesCodec.serviceUuid, BytesCodec.characteristicUuid);


        } else if (rawReader instanceof SilionSerialReader) {
            SilionSerialReader reader = (SilionSerialReader) rawReader;
            try {
                // The test parameters are set first. Then the carrier command with argument 1 is
                // sent, and its response is parsed into buffer with a limit of 1000.
                reader.setEngTestParams(powerdbm, freeKHz);
                SilionSerialReader.ResponseBuffer buffer = reader.new ResponseBuffer();
                reader.parseFrame(reader.commands.a(a_2.a_3.carrier, new byte[]{1}), 1000, buffer);
                // A zero first response byte counts as failure.
                if (buffer.data[0] == 0)
                    throw new RfidReaderException("Error");
            } catch (Exception e) {
                // Any exception is rewrapped here, including the one thrown just above. Its
                // message therefore becomes the caught exception's toString text.
                throw new RfidReaderException(e.toString());
            }
        } else if (rawReader instanceof AbstractRfidReader) {
            AbstractRfidReader reader = (AbstractRfidReader) rawReader;
            try {
                // Communication failures are logged and rethrown with their message; other
                // exceptions pass up unchanged.
                reader.core.startCarrier(powerdbm, freeKHz);
            } catch (CommunicationException e) {
                Log2.log(e);
                throw new RfidReaderException(e.getMessage());
            }
        }
    }

    /**
     * 停止载波，退出射频动作
     */
    private void stopCarrierTest() throws RfidReaderException {
        if (!isCreated())
            return;

        // The BLE stop only writes the frame header, and only when silionReader is set; otherwise
        // nothing is sent and no error is raised.
        if (rawReader instanceof SilionBleReader) {
            SilionBleReader reader = (SilionBleReader) rawReader;

            if (reader.silionReader != null) {
                ChannelAdapter adapter = (ChannelAdapter) ReaderBase.adapter;
                adapter.channel.sendBytes(SilionBleReader.frameHeader, BytesCodec.serviceUuid, BytesCodec.characteristicUuid);
            }
        } else if (rawReader instanceof SilionSerialReader) {
            SilionSerialReader reader = (SilionSerialReader) rawReader;
            try {
                SilionSerialReader.ResponseBuffer buffer = reader.new ResponseBuffer();
                // Sends the same command as startCarrierTest but with argument 0. The same
                // zero-byte failure rule and rewrapping apply.
                reader.parseFrame(reader.commands.a(a_2.a_3.carrier, new byte[]{0}), 1000, buffer);
                if (buffer.data[0] == 0)
                    throw new RfidReaderException("Error");
            } catch (Exception e) {
                throw new RfidReaderException(e.toString());
            }
        } else if (rawReader instanceof AbstractRfidReader) {
            AbstractRfidReader reader = (AbstractRfidReader) rawReader;
            try {
                reader.core.stopCarrier();
            } catch (CommunicationException e) {
                Log2.log(e);
                throw new RfidReaderException(e.getMessage());
            }
        }
    }

    /**
     * Performs the same test as isCreated.
     */
    public boolean available() {
        return rawReader != null;
    }

    @Override
    public String getHardwareVersion() throws RfidReaderException {
        if (!isCreated())
            return null;

        return rawReader.getHardwareVersion();
    }

    @Override
    public String getSoftwareVersion() throws RfidReaderException {
        if (!isCreated())
            return null;

        return rawReader.getSoftwareVersion();
    }

    @Override
    public Region getRegion() throws RfidReaderException {
        if (!isCreated())
            return null;
        
        return rawReader.getRegion();
    }

    @Override
    public void setRegion(Region region) throws RfidReaderException {
        if (!isCreated())
            return;
        
        rawReader.setRegion(region);
    }

    @Override
    public void setRegion(String region) throws RfidReaderException {
        if (!isCreated())
            return;

        rawReader.setRegion(region);
    }

    @Override
    public void setSession(Gen2.Session session) throws RfidReaderException {
        if (!isCreated())
            return;

        rawReader.setSession(session);
    }

    @Override
    public Gen2.Session getSession() throws RfidReaderException {
        if (!isCreated())
            return null;

        return rawReader.getSession();
    }

    @Override
    public boolean read() {
        if (!isCreated())
            return false;
        
        return rawReader.read();
    }

    @Override
    public boolean read(TagReadOption option) {
        if (!isCreated())
            return false;
        
        return rawReader.read(option);
    }

    @Override
    public boolean read(TagAdditionData data) {
        if (!isCreated())
            return false;
        
        return rawReader.read(data);
    }

    @Override
    public boolean read(TagAdditionData data, TagReadOption option) {
        if (!isCreated())
            return false;
        
        return rawReader.read(data, option);
    }

    @Override
    public boolean stopRead() {
        if (!isCreated())
            return false;
        
        return rawReader.stopRead();
    }

    @Override
    public float getTemperature() throws RfidReaderException {
        // AbstractRfidReader instances are refused before the null check. A null reader fails that
        // instanceof test and reaches the "Reader not created" error instead.
        if (rawReader instanceof AbstractRfidReader) {
            throw new RfidReaderException("Not support");
        }
        
        if (!isCreated())
            throw new RfidReaderException("Reader not created");
        
        return rawReader.getTemperature();
    }

    @Override
    public int getProfile() throws RfidReaderException {
        // A missing reader is an error here, while setProfile silently does nothing.
        if (!isCreated())
            throw new RfidReaderException("Reader not created");
        
        return rawReader.getProfile();
    }

    @Override
    public void setProfile(int profile) throws RfidReaderException {
        if (!isCreated())
            return;
        
        rawReader.setProfile(profile);
    }

    @Override
    public void release() {
        if (!isCreated())
            return;
        
        // The field is cleared after release, so each later call takes the not-created path and a
        // second release does nothing.
        rawReader.release();
        rawReader = null;
    }

    public boolean isHonReader() {
        // True only when the wrapped reader is an AbstractRfidReader, and false when no reader is
        // set.
        return rawReader instanceof AbstractRfidReader;
    }

    @Override
    public void setTagReadListener(TagReadListener listener) {
        if (!isCreated())
            return;
        
        rawReader.setTagReadListener(listener);
    }

    @Override
    public void removeTagReadListener(TagReadListener listener) {
        if (!isCreated())
            return;
        
        rawReader.removeTagReadListener(listener);
    }

    @Override
    public void setOnTagReadListener(OnTagReadListener listener) {
        if (!isCreated())
            return;
        
        rawReader.setOnTagReadListener(listener);
    }

    @Override
    public void removeOnTagReadListener(OnTagReadListener listener) {
        if (!isCreated())
            return;
        
        rawReader.removeOnTagReadListener(listener);
    }

    @Override
    public boolean readWithMaskEPC(String maskEPC, int target) {
        if (!isCreated())
            return false;
        
        return rawReader.readWithMaskEPC(maskEPC, target);
    }

    @Override
    public boolean readWithMaskEPC(String maskEPC, int target, TagAdditionData addition) {
        if (!isCreated())
            return false;
        
        return rawReader.readWithMaskEPC(maskEPC, target, addition);
    }

    @Override
    public void setLocateEPC(String epc) {
        if (!isCreated())
            return;
        
        rawReader.setLocateEPC(epc);
    }

    @Override
    public String getLocateEPC() {
        if (!isCreated())
            return null;
        
        return rawReader.getLocateEPC();
    }

    @Override
    public Region[] getAllRegions() {
        // Returns a new empty array, not null, so callers can iterate without a null check.
        if (!isCreated())
            return new Region[0];
        
        return rawReader.getAllRegions();
    }

    @Override
    public Region[] getSupportRegions() {
        if (!isCreated())
            return new Region[0];
        
        return rawReader.getSupportRegions();
    }

    @Override
    public void killTag(String epc, String access_password) throws RfidReaderException {
        if (!isCreated())
            return;
        
        rawReader.killTag(epc, access_password);
    }

    @Override
    public void lockTag(String epc, Gen2.LockBank bank, Gen2.LockType lock_type, String access_password) throws RfidReaderException {
        if (!isCreated())
            return;
        
        rawReader.lockTag(epc, bank, lock_type, access_password);
    }

    @Override
    public String readTagData(String epc, int bank, int address, int wordcnt, String access_password) throws RfidReaderException {
        if (!isCreated())
            return null;
        
        return rawReader.readTagData(epc, bank, address, wordcnt, access_password);
    }

    @Override
    public void writeTagData(String epc, int bank, int address, String write_data, String access_password) throws RfidReaderException {
        if (!isCreated())
            return;
        
        rawReader.writeTagData(epc, bank, address, write_data, access_password);
    }

    public void writeTagData(String write_data, boolean multi_epc, Gen2.LockBank lock_bank, Gen2.LockType lock_type, int bank, int address, String epc, String access_password) throws RfidReaderException {
        // multi_epc selects the action. False writes write_data at the given bank and address;
        // true applies lock_type to lock_bank. The arguments the chosen branch does not use are
        // ignored.
        if (!multi_epc) {
            rawReader.writeTagData(epc, bank, address, write_data, access_password);
        } else {
            rawReader.lockTag(epc, lock_bank, lock_type, access_password);
        }
    }

    @Override
    public TagReadData[] syncRead(int timeout_ms) {
        // Unlike getAllRegions, this returns null rather than an empty array when no reader is
        // set.
        if (!isCreated())
            return null;
        
        return rawReader.syncRead(timeout_ms);
    }

    @Override
    public TagReadData[] syncRead(TagAdditionData data, int timeout_ms) {
        if (!isCreated())
            return null;
        
        return rawReader.syncRead(data, timeout_ms);
    }

    @Override
    public boolean setQ(int q) {
        if (!isCreated())
            return false;
        
        return rawReader.setQ(q);
    }

    @Override
    public int[] getFreqHopTable() throws RfidReaderException {
        if (!isCreated())
            return null;
        
        return rawReader.getFreqHopTable();
    }

    @Override
    public void setFreqHopTable(List<Integer> list) throws RfidReaderException {
        if (!isCreated())
            return;
        
        rawReader.setFreqHopTable(list);
    }

    @Override
    public AntennaPower[] getAntennaPower() throws RfidReaderException {
        if (!isCreated())
            return null;
        
        return rawReader.getAntennaPower();
    }

    @Override
    public void setAntennaPower(AntennaPower[] power) throws RfidReaderException {
        if (!isCreated())
            return;
        
        rawReader.setAntennaPower(power);
    }

    @Override
    public boolean setWorkMode(Gen2.Session session, int param2, int param3, int param4) {
        if (!isCreated())
            return false;
        
        return rawReader.setWorkMode(session, param2, param3, param4);
    }

    @Override
    public boolean setTarget(int par) {
        if (!isCreated())
            return false;
        
        return rawReader.setTarget(par);
    }

    @Override
    public int[] getEntireFreqHopTable(Region region) {
        if (!isCreated())
            return null;
        
        return rawReader.getEntireFreqHopTable(region);
    }
}

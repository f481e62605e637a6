/*
 * Turns one tag report from any of three reader-side types (TagInfo, TagData, ParsedTag) into a
 * single set of public fields, which the getters return again. A field that a source does not
 * supply keeps its Java default (0 or null). Callers must therefore expect a null pc or time,
 * depending on which constructor built the object. getEpcLen works out the EPC length from the PC
 * bytes.
 */
package com.honeywell.rfidservice.rfid;

import app.rfid.reader.tag.TagData;
import app.reader.ReaderAppException;
import app.reader.ReaderUtils;
import app.reader.TagInfo;
import app.rfid.reader.parser.TagParser;

import com.honeywell.rfidservice.utils.ByteUtils;

import java.util.Date;

public class TagReadData {
    /**
     * TAG所在的天线
     */
    public int antenna;
    /**
     * 读取TAG的次数
     */
    public int readCount;
    /**
     * 读取TAG的信号质量
     */
    public int rssi;
    /**
     * 频率
     */
    public int frequency;
    /**
     * 记录读取TAG的时间
     */
    public Date time;
    /**
     * 数据
     */
    public byte[] additionData = null;

    /**
     * PC值
     */
    public byte[] pc = null;
    /**
     * EPC 的十六进制字符串
     */
    public String epcHexStr;

    public TagReadData(TagInfo tag) {
        // TagInfo carries no frequency and no PC; both keep their defaults.
        this.epcHexStr = tag.getEpc().getHex();
        this.antenna = tag.getAntenna();
        this.readCount = tag.getCount();
        this.rssi = tag.getRssi();
        this.time = tag.getTimestamp();
        this.additionData = tag.getExtra();
    }

    public TagReadData(TagData tag) throws ReaderAppException {
        // Validation runs before any field is set, so a rejected EPC throws ReaderAppException and
        // no object is produced.
        ReaderUtils.checkEpc(tag.epc, false);

        this.antenna = tag.antennaPort;
        // Each tag report is one read.
        this.readCount = 1;
        this.rssi = tag.rssi;
        this.frequency = tag.channel;
        this.time = new Date(tag.timestamp);
        this.additionData = tag.bankInfoData;
        this.pc = ByteUtils.short2byte(tag.pc, true);
        this.epcHexStr = ByteUtils.bytes2HexStr_v3(tag.epc);
    }

    public TagReadData(TagParser.ParsedTag tag) {
        if (tag == null) {
            // A null tag gives an object with every default: a null EPC string, time and pc, so
            // getEpcLen returns 0.
            return;
        }
        this.epcHexStr = TagParser.toHexString(tag.epc);
        this.antenna = tag.antenna;
        this.readCount = tag.readCount;
        this.rssi = tag.rssi;
        this.frequency = tag.frequency;
        this.time = new Date(tag.time);
        this.additionData = tag.additionData;
        this.pc = tag.pc;
        // When additionLength is positive, only that many leading bytes are copied into a new
        // array; otherwise the source array assigned above is kept as it is.
        if (tag.additionLength > 0) {
            this.additionData = new byte[tag.additionLength];
            System.arraycopy(tag.additionData, 0, this.additionData, 0, tag.additionLength);
        }
    }

    public byte[] getAdditionData() {
        return additionData;
    }

    /**
     * 返回 当前TAG所在的天线
     */
    public int getAntenna() {
        return antenna;
    }

    /**
     * 返回 epc 的十六进制字符串
     */
    public String getEpcHexStr() {
        return this.epcHexStr;
    }

    /**
     * 返回 当前TAG的 ＥＰＣ 长度
     */
    public int getEpcLen() {
        if (this.pc == null) {
            return 0;
        }
        // The upper five bits of the 16-bit PC give the EPC length in words. Masking with 0xffff
        // removes sign extension before the shift; for example, PC 0x3000 gives 6 words, which is
        // a 96-bit EPC.
        int pcv = ByteUtils.bytes2Short(this.pc, true);
        pcv = pcv & 0xffff;
        return pcv >> 11;
    }

    public int getFrequency() {
        return this.frequency;
    }

    public byte[] getPc() {
        return this.pc;
    }

    /**
     * 返回 当前TAG被读到的次数
     */
    public int getReadCount() {
        return readCount;
    }

    /**
     * 返回 当前TAG的 信号强度
     */
    public int getRssi() {
        return rssi;
    }

    /**
     * 返回 时间
     */
    public Date getTime() {
        return this.time;
    }
}

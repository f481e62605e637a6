/*
 * Builds the read request for a tag inventory by adding parameter slots to the ReadEpcRequest held
 * in filters, alongside plain fields that callers read back. setDuration chooses the read mode
 * through filters.flags, which getReadMode decodes. addBank adds a filter on bank contents, while
 * setAdditionBank and setBank add a bank-dependent parameter. Each setter returns this, so calls
 * can be chained.
 */
package app.rfid.reader.tag;

import app.rfid.reader.tag.FrameCodec.FilterSet;
import app.rfid.reader.tag.FrameCodec.ReadEpcRequest;
import app.rfid.reader.tag.FrameCodec.Slot;

import com.honeywell.rfidservice.rfid.BankInfo;
import com.honeywell.rfidservice.rfid.TagAdditionData;
import com.honeywell.rfidservice.rfid.TagReadOption;

/**
 * Read configuration for tag.
 */
public class TagReadConfig {
    public final FrameCodec.ReadEpcRequest filters = new FrameCodec.ReadEpcRequest();

    /**
     * True only after setDuration chose infinite mode.
     */
    public boolean limited = false;

    public TagAdditionData additionData = null;
    public TagReadOption readOption = null;
    public BankInfo bankInfo = null;
    /**
     * Last value passed to setDuration, -1 before any call.
     */
    public long readDuration = -1;

    public TagReadConfig() {
        // Runs before any setter, so every request carries 1 in selectedBits.
        this.filters.selectedBits.add(1);
    }

    public ReadMode getReadMode() {
        // Flags 0, 1 and 2 map to their modes; any other value is treated as READ_INFINITELY.
        switch (filters.flags) {
            case 0:
                return ReadMode.READ_CERTAIN_COUNT;
            case 1:
                return ReadMode.READ_DURATION;
            case 2:
                return ReadMode.READ_INFINITELY;
            default:
                return ReadMode.READ_INFINITELY;
        }
    }

    /**
     * Set read duration. 0 will be translated to 1 as certain read count.
     * @param duration Read duration. < 0 as infinitely mode.
     */
    public TagReadConfig setDuration(long duration) {

        // Zero becomes certain-count mode with a count of 1. Positive values select duration mode
        // with only a marker parameter, because the duration itself is kept in readDuration, not
        // in the request. For example, setDuration(500) sets flags to 1 and limited to false.
        if (duration < 0L) {
            // Continuous Reading
            filters.flags = ReadMode.READ_INFINITELY.value;
        }
        else if (0L == duration) {
            // Certain Tag Counts Reading
            filters.flags = ReadMode.READ_CERTAIN_COUNT.value;
            ReadEpcRequest.IntParam countParam = new ReadEpcRequest.IntParam();
            countParam.value = 1;
            filters.addParam(new Slot<>(countParam));
        }
        else {
            // Period Reading
            filters.flags = ReadMode.READ_DURATION.value;
            filters.addParam(new Slot<>(new ReadEpcRequest.MarkerParam()));
        }

        limited = (ReadMode.READ_INFINITELY.value == filters.flags);
        readDuration = duration;
        return this;
    }

    public TagReadConfig addBank(BankInfo bankInfo) {

        FilterSet filterSet = new FilterSet();
        FilterSet.FilterSpec filterSpec = new FilterSet.FilterSpec();
        filterSpec.bank     = bankInfo.getBankID();
        // The cast to short keeps only the low 16 bits, so start addresses above 32767 wrap.
        filterSpec.bitOffset= (short)bankInfo.getStartAddr();
        filterSpec.hexData  = bankInfo.getBankValue();
        filterSet.addFilter(filterSpec);
        filters.addParam(new Slot<>(filterSet));
        return this;
    }

    /**
     * Set addition bank for read.
     * TagAdditionData.NONE will be set when null as param.
     */
    public TagReadConfig setAdditionBank(BankInfo bankInfo) {
        // Convert BankInfo to TagAdditionData
        if (null == bankInfo) {
            additionData = TagAdditionData.NONE;
        }
        else {
            // Indexes TagAdditionData by bank ID plus one, so bank 0 selects the second constant,
            // and a bank ID outside the enum's range throws ArrayIndexOutOfBoundsException.
            // setBank runs only when the chosen constant is not NONE.
            additionData = TagAdditionData.values()[bankInfo.getBankID()+1];
            if (TagAdditionData.NONE != additionData)
                setBank(bankInfo);
        }

        return this;
    }

    public TagReadConfig setBank(BankInfo bankInfo) {

        if (null == bankInfo)
            return this;

        // Each bank ID from 0 to 3 adds a different request parameter built from the start address
        // and block count; other IDs add nothing but are still stored in bankInfo.
        switch (bankInfo.getBankID()) {

            case 3:
                ReadEpcRequest.PeriodParam up = new ReadEpcRequest.PeriodParam();
                up.start = bankInfo.getStartAddr();
                up.end   = bankInfo.getBlockcnt();
                filters.addParam(new Slot<>(up));
                break;

            case 2:
                ReadEpcRequest.MaskParam ip = new ReadEpcRequest.MaskParam();
                ip.offset= 0;
                ip.length = bankInfo.getStartAddr();
                ip.mask = bankInfo.getBlockcnt();
                filters.addParam(new Slot<>(ip));
                break;

            case 1:
                ReadEpcRequest.AntennaRangeParam ap = new ReadEpcRequest.AntennaRangeParam();
                ap.start    = bankInfo.getStartAddr();
                ap.end      = bankInfo.getBlockcnt();
                filters.addParam(new Slot<>(ap));
                break;

            case 0:
                ReadEpcRequest.TimeWindowParam ep = new ReadEpcRequest.TimeWindowParam();
                ep.start = bankInfo.getStartAddr();
                ep.end   = bankInfo.getBlockcnt();
                filters.addParam(new Slot<>(ep));
                break;
        }

        this.bankInfo = bankInfo;
        return this;
    }

    public enum ReadMode {
        READ_CERTAIN_COUNT(0),
        READ_DURATION(1),
        READ_INFINITELY(2);

        public final int value;

        ReadMode(int value) {
            this.value = value;
        }
    }

}

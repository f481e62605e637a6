/*
 * Abstract RfidReader2 base declaring the hop-table and region setters that ReaderWrapper calls
 * directly, without reflection.
 */
package app.rfid.reader2;

import com.honeywell.rfidservice.rfid.Region;
import com.honeywell.rfidservice.rfid.RfidReaderException;

import java.util.List;

public abstract class ReaderCommands implements RfidReader2 {
    public abstract void doSetFreqHopTable(List<Integer> frequencies) throws RfidReaderException;

    public abstract void setRegion2(Region region) throws RfidReaderException;
}

/*
 * Reports which antenna ports are connected, as 1-based port numbers. Only the MT200_TWOANTS
 * profile queries the device; any other profile gets {1} and no command is sent.
 */
package app.reader;

import java.util.ArrayList;

public class ConnectedAntennasCommand extends ReaderBase.ReadOnlyParam {

    public final MT100Reader reader;

    public ConnectedAntennasCommand(MT100Reader reader) {
        reader.super();
        this.reader = reader;
    }

    @Override
    public Object read(Object data) throws ReaderAppException {
        if (reader.profile == ReaderProfile.MT200_TWOANTS) {

        UhfReader.ResponseFrame response = reader.reader.new ResponseFrame();
        response.parse(reader.reader.sendCommand(UhfReader.Command.GetConnetedAnt));

        int antMask = response.singleValue;
        int i = 0;
        ArrayList<Integer> connectedAnt = new ArrayList<>();
        while (i < 8) {
            // Bit i of the reply marks port i+1, so a value of 0x05 yields {1, 3}; only the low
            // eight bits are examined.
            if (((antMask >> i) & 0x01) == 0x01) {
                connectedAnt.add(i + 1);
            }

            i++;
        }
        return UhfReader.toIntArray(connectedAnt);
        } else {
            return new int[]{1};
        }
    }

}

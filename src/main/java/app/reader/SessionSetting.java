/*
 * Writes and reads the inventory session by sending the enum ordinal as one byte and converting
 * the one-byte reply back.
 */
package app.reader;

public class SessionSetting implements ReaderBase.ReadWriteParam {

    public final MT100Reader reader;

    public SessionSetting(MT100Reader reader) {
        this.reader = reader;
    }

    @Override
    public Object write(Object expected) throws ReaderAppException {
        byte[] params = new byte[1];
        params[0] = (byte) ((Session)expected).ordinal();
        reader.reader.new ResponseFrame().parse(reader.reader.sendCommandData(UhfReader.Command.SetSession, params));
        return expected;
    }

    @Override
    public Object read(Object expected) throws ReaderAppException {
        //get current Session
        UhfReader.ResponseFrame response = reader.reader.new ResponseFrame();
        response.parse(reader.reader.sendCommand(UhfReader.Command.GetCurrentSession));
        // enumFromOrdinal throws PARAMS_EORROR when the reply matches no Session ordinal, such as
        // a value past the last constant.
        return Crc16.enumFromOrdinal(Session.values(), Byte.valueOf(response.singleValue));
    }
}

/*
 * Switches the reader's pwdElarger mode on or off and reports it from the flag cached on
 * MT100Reader.
 */
package app.reader;

public class PwdElargerSetting implements ReaderBase.ReadWriteParam {
    public final MT100Reader reader;

    public PwdElargerSetting(MT100Reader reader) {
        this.reader = reader;
    }

    @Override
    public Object write(Object value) throws ReaderAppException {
        boolean pwdElarger = (boolean) value;

        // A command is sent only when the requested state differs from the cache; the cache
        // changes after the send, so a throwing send leaves it as it was.
        if (pwdElarger == reader.pwdElarger) {

            return value;
        } else {
            if(pwdElarger){
                reader.reader.sendCommand(UhfReader.Command.OpenPwdElarger);
            } else {
                reader.reader.sendCommand(UhfReader.Command.ClosePwdElarger);
            }
            reader.pwdElarger = pwdElarger;
        }
        return value;
    }

    @Override
    public Object read(Object expected) throws ReaderAppException {

        // The device is not queried; the result is the last successful write or the reader's
        // starting value.
        boolean pwdElarger = (boolean) reader.pwdElarger;

        return pwdElarger;
    }
}

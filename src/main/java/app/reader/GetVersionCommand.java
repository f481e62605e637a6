/*
 * Queries the device version and formats it as dot-separated numbers, returning an empty string if
 * the command throws.
 */
package app.reader;

public class GetVersionCommand extends ReaderBase.ReadOnlyParam {

    public final MT100Reader reader;

    public GetVersionCommand(MT100Reader reader) {
        reader.super();
        this.reader = reader;
    }

    @Override
    public Object read(Object expected) throws ReaderAppException {
        String version = "";
        int oldTimeout = reader.reader.timeout;
        // The port read timeout is held at 1000 during the query and restored from
        // reader.reader.timeout in finally, even when the command throws.
        reader.reader.port.setReadTimeout(1000);
        try {
            UhfReader.ResponseFrame response = reader.reader.new ResponseFrame();
            response.parse(reader.reader.sendCommand(UhfReader.Command.GetVersion));

            // A one-byte reply gives ". . .N"; a longer one joins the payload bytes, so {1, 2, 3}
            // gives "1.2.3".
            if (response.length == 1) {
                version = ". . ." + ((int) response.singleValue);
            } else {

                version = "" + ((int) response.payload[0]);
                for (int i = 1; i < response.length; i++) {
                    version += "." + ((int) response.payload[i]);
                }
            }
        } catch (ReaderAppException e) {
            // version stays empty on failure
        }finally {
            reader.reader.port.setReadTimeout(oldTimeout);
        }

        return version;
    }

}

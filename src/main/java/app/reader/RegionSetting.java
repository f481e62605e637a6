/*
 * Sets and reports the reader's frequency region. write sends the code of a RegionConfig built
 * from a Region2 and caches that config on the MT100Reader; read maps the device's region code
 * back to Region2, using the cached config when the code is Custom.
 */
package app.reader;

public class RegionSetting implements ReaderBase.ReadWriteParam {

    public final MT100Reader reader;

    public RegionSetting(MT100Reader reader) {
        this.reader = reader;
    }

    @Override
    public Object write(Object expected) throws ReaderAppException {
        UhfReader.RegionConfig r = reader.reader.new RegionConfig((Region2) expected);

        reader.reader.new ResponseFrame().parse(reader.reader.sendCommandData(UhfReader.Command.FrequencySelect, new byte[]{(byte) r.regionCode.code}));

        // The config is cached only after the reply parses, so read can recover the region when
        // the device reports Custom.
        reader.regionConfig = r;
        return expected;
    }

    @Override
    public Object read(Object expected) throws ReaderAppException {
        //get current Region
        UhfReader.ResponseFrame response = reader.reader.new ResponseFrame();

        response.parse(reader.reader.sendCommand(UhfReader.Command.GetCurrentFrequency));
        UhfReader.RegionCode code = UhfReader.RegionCode.fromCode(response.singleValue);
        Region2 r;
        // Ordinals 1 to 4 map to fixed Region2 values, and any other non-custom code maps to
        // Unknown.
        if(code != UhfReader.RegionCode.Custom){
        // device region codes by ordinal
        switch (code.ordinal()){
            case 1:
                r = Region2.NA;
                break;
            case 2:
                r = Region2.Europe3;
                break;
            case 3:
                r = Region2.Korea;
                break;
            case 4:
                r = Region2.China;
                break;
            default:
                r = Region2.Unknown;
                break;
            }
        } else {
            r = reader.regionConfig.getRegion();
        }



        return r;
    }
}

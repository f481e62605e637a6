/*
 * Reads and writes the reader's frequency list through the UhfReader held by an MT100Reader. write
 * encodes a list into a CustomFrequencySelect frame; read sends GetCurrentFrequency and either
 * decodes a custom list from a longer reply or picks a fixed table from the region code. read
 * returns null when the region has no fixed table and no list was decoded.
 */
package app.reader;

public class FrequencySetting implements ReaderBase.ReadWriteParam {

    public final MT100Reader reader;

    public FrequencySetting(MT100Reader reader) {
        this.reader = reader;
    }

    @Override
    public Object write(Object data) throws ReaderAppException {
        int[] frequencyList = (int[]) data;
        UhfReader.ResponseFrame response = reader.reader.new ResponseFrame();
        UhfReader uhfReader = reader.reader;

        // count byte followed by each frequency as 4 big-endian bytes
        byte[] dataframe = new byte[1 + 4 * frequencyList.length];
        // The count takes one byte, then each frequency follows high byte first, so {902750}
        // becomes 01 00 0D C6 5E.
        dataframe[0] = (byte) frequencyList.length;
        for (int i = 0; i < frequencyList.length; i++) {
            dataframe[1 + 4 * i] = (byte) ((0xFF000000 & frequencyList[i]) >> 24);
            dataframe[2 + 4 * i] = (byte) ((0xFF0000 & frequencyList[i]) >> 16);
            dataframe[3 + 4 * i] = (byte) ((0xFF00 & frequencyList[i]) >> 8);
            dataframe[4 + 4 * i] = (byte) (frequencyList[i] & 0xFF);
        }

        response.parse(uhfReader.sendCommandData(UhfReader.Command.CustomFrequencySelect, dataframe));

        return data;
    }

    @Override
    public Object read(Object expected) throws ReaderAppException {
        //get current Region
        UhfReader.ResponseFrame response = reader.reader.new ResponseFrame();

        response.parse(reader.reader.sendCommand(UhfReader.Command.GetCurrentFrequency));

        int[] canada_frequency = {865700, 866300, 866900, 867500};
        int[] us_frequency = {902750, 903250, 903750, 904250, 904750, 905250, 905750, 906250, 906750, 907250, 907750, 908250, 908750, 909250, 909750, 910250, 910750, 911250, 911750, 912250, 912750, 913250, 913750, 914250, 914750, 915250, 915750, 916250, 916750, 917250, 917750, 918250, 918750, 919250, 919750, 920250, 920750, 921250, 921750, 922250, 922750, 923250, 923750, 924250, 924750, 925250, 925750, 926250, 926750, 927250};

        int[] irelands_frequency = {910700, 910850, 911000, 911150, 911300,
                911450, 911600, 911750,
                911900, 912050, 912200,
                912350, 912500, 912650, 912800, 912950, 913100, 913250,};
        int[] taiwan_frequency = {920625, 920875, 921125, 921375, 921625, 921875, 922125,
                922375, 922625, 922875, 923125, 923375, 923625, 923875, 924125, 924375};
        int[] custom_frequency = null;
        // A reply longer than one byte carries a region code and a list; a one-byte reply holds
        // only the region code.
        if (response.length > 1) {
            UhfReader uhfReader = reader.reader;
            byte[] payload = response.payload;
            UhfReader.RegionCode code = UhfReader.RegionCode.fromCode(payload[0]);

            // payload: region code, count, then one 2-byte word per frequency in 50 kHz steps
            byte count = payload[1];
            // count is a signed byte, so only 1 to 127 build a list; each entry is the device word
            // times 50, so a word of 18055 gives 902750.
            if (count > 0) {
                custom_frequency = new int[count];
                for (int i = 0; i < count; i++) {
                    byte[] word = new byte[2];
                    System.arraycopy(payload, i * 2 + 2, word, 0, 2);
                    custom_frequency[i] = UhfReader.bytesToInt(uhfReader, word) * 50;
                }
            }

            // For region ordinals 1 to 4 the fixed table replaces any decoded list; other ordinals
            // keep the decoded list, or null if count was not positive.
            switch (code.ordinal()) {
                case 1:
                    custom_frequency = us_frequency;
                    break;
                case 2:
                    custom_frequency = canada_frequency;
                    break;
                case 3:
                    custom_frequency = irelands_frequency;
                    break;
                case 4:
                    custom_frequency = taiwan_frequency;
                    break;
            }

            return custom_frequency;
        } else {
            // With no list in the reply the result is the fixed table for ordinals 1 to 4,
            // otherwise null.
            switch (UhfReader.RegionCode.fromCode(response.singleValue).ordinal()) {
                case 1:
                    custom_frequency = us_frequency;
                    break;
                case 2:
                    custom_frequency = canada_frequency;
                    break;
                case 3:
                    custom_frequency = irelands_frequency;
                    break;
                case 4:
                    custom_frequency = taiwan_frequency;
                    break;
            }
            return custom_frequency;
        }



    }
}

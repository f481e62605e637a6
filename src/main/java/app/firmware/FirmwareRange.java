package app.firmware;

public class FirmwareRange {

    public FirmwareRange(int start, int length) {
        this.start = start;
        this.length = length;
    }

    //The byte range ( start / length from beginning of file) for a particular section of code.
    public final int start;
    public final int length;

}

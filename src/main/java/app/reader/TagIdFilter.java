package app.reader;

/**
 * Chooses one tag by its EPC.
 */
public class TagIdFilter implements TagData {
    public byte[] tagId;

    public TagIdFilter(byte[] tagId) {
        this.tagId = tagId;
    }
}

package app.reader;

/**
 * Gen2 Q setting: a fixed Q; DynamicQAlgorithm leaves Q to the module.
 */
public class QAlgorithm {
    /** The fixed Q. */
    public int value;

    public QAlgorithm() {
    }

    public QAlgorithm(int value) {
        this.value = value;
    }
}

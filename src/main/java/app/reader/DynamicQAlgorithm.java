/*
 * QAlgorithm variant whose only own behavior is printing itself as DynamicQ.
 */
package app.reader;

/**
 * Dynamic QAlgorithm
 */
public class DynamicQAlgorithm extends QAlgorithm {

    @Override
    public String toString() {
        return String.format("DynamicQ");
    }
}

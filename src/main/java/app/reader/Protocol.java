/*
 * Tag protocols an inventory can use; Gen2 is the default.
 */
package app.reader;

public enum Protocol {
    Gen2,
    ISO18000_6B
}

/*
 * Protocol data holding a single integer result.
 */
package app.reader;

public class ReadValue extends ProtocolData {

    public int value;
}

package app.reader;

/**
 * Base class for reader protocol specific data.
 */
abstract public class ProtocolData {
}

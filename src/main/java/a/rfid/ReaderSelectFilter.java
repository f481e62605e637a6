package a.rfid;

/**
 * Select part of an antenna or select setting.
 */
public interface ReaderSelectFilter {
}

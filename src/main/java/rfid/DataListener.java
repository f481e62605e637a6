package rfid;

/**
 * Receives the bytes a scanner session reports; len is the count of valid bytes in data.
 */
public interface DataListener {
    void onData(byte[] data, int len);
}

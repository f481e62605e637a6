/*
 * Checked exception that the reader and its streams use to report a failed operation, with a
 * message.
 */
package app.rfid;

public class CommunicationException extends Exception {
    public CommunicationException(String message) {
        super(message);
    }
}

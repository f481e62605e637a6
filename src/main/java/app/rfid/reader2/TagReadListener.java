package app.rfid.reader2;

/**
 * Marks the service-side callback a reader reports tag activity to (RfidService.RfidServiceCallback).
 */
public interface TagReadListener {
}

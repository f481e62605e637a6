package app.rfid.device.log;

/** Turns one element into text, e.g. for FirmwareUtils.join. */
public interface ElementFormatter<T> {
    String format(T element);
}

package a.rfid;

/**
 * Gen2 Q setting as the driver holds it.
 */
public class ReaderQ {
}

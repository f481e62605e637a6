package a.rfid;

/**
 * Q chosen by the module.
 */
public class ReaderQDynamic extends ReaderQ {
}

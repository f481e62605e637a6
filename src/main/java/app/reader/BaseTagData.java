package app.reader;

/**
 * Tag filter or tag operation data of a read plan.
 */
public abstract class BaseTagData {
}

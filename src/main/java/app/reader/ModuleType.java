package app.reader;

/**
 * Module family a firmware update is meant for.
 */
public enum ModuleType {
    MODOULE_SLR5300
}

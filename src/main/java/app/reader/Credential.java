package app.reader;

/**
 * Class wrapping credential to be used for tag operations
 */
public interface Credential  {
}

package app.reader;

/**
 * Interface for running result handling/propagation, implemented by user.
 */
public interface TagListener {
    /**
     * Handler method to be implemented by user.
     * @param result Returned result from async call
     */
        void onMessage(Object result);
}

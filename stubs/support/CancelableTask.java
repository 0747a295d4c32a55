package support;

/**
 * The library task that MultiHandler's logging.CancelCallback cancels, under the name MultiHandler uses.
 */
public interface CancelableTask {
    void cancel();
}

package persistence;

/**
 * Room's AutoClosingRoomOpenHelper under the name MultiHandler uses; it only looks the wrapper up by class in the
 * open-helper chain, and this app's chain never holds one.
 */
public final class AutoClosingHelper {
    private AutoClosingHelper() {
    }
}

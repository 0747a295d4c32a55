package persistence;

/**
 * Room's SQLiteCopyOpenHelper (the pre-packaged database copier) under the name MultiHandler uses; it only looks
 * the wrapper up by class in the open-helper chain, and this app's chain never holds one.
 */
public final class SqlHelperDelegate {
    private SqlHelperDelegate() {
    }
}

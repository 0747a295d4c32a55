package J;

/**
 * androidx.concurrent's CallbackToFutureAdapter.Resolver under the obfuscated name CallbackAdapter implements:
 * o = attachCompleter(completer), which returns a label for the wait.
 */
public interface j_2 {
    Object o(i_2 completer);
}

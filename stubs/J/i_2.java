package J;

/**
 * androidx.concurrent's CallbackToFutureAdapter.Completer under the obfuscated name CallbackAdapter uses; it is
 * only handed on, so no member is declared.
 */
public final class i_2 {
}

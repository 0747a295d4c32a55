package N1;

/**
 * Alipay's loading-dismiss callback (unidentified; the one AuthTask hands its loading view to) under the
 * obfuscated name ActionDispatcher implements: a() closes the loading view.
 */
public interface e_2 {
    void a();
}

package H4;

/**
 * WifiUtils' connection-timeout task under the obfuscated name ActionDispatcher uses: a Runnable that runs
 * the timeout action it was made with.
 */
public final class a_2 implements Runnable {
    private final Runnable action;

    public a_2(Runnable action) {
        this.action = action;
    }

    @Override
    public void run() {
        action.run();
    }
}

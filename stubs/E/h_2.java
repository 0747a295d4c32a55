package E;

/**
 * A CameraX merged task (R8 lambda holder) under the obfuscated name CallbackAdapter uses: new h_2(owner, arg,
 * kind) is a Runnable that keeps its arguments. The camera-session work it stands for (kind 18: update the
 * session config, then complete arg) is CameraX's and not served, so running it changes nothing.
 */
public final class h_2 implements Runnable {
    public final Object a;
    public final Object b;
    public final int c;

    public h_2(Object owner, Object arg, int kind) {
        this.a = owner;
        this.b = arg;
        this.c = kind;
    }

    @Override
    public void run() {
    }
}

package j2;

/**
 * ExoPlayer's PlayerId under its obfuscated name; a holds its log session id (null before API 31).
 */
public final class D {
    public final C_2 a;

    public D(C_2 logSessionIdApi31) {
        this.a = logSessionIdApi31;
    }
}

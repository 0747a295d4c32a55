package Z5;

/**
 * OkHttp's RealConnectionPool under the obfuscated name ActionDispatcher uses (built by the inlined
 * ConnectionPool() constructor); only constructed.
 */
public final class h_2 {
    public h_2() {
    }
}

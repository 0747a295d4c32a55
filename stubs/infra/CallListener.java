package infra;

/**
 * OkHttp's EventListener under the name MultiHandler uses (what its ListenerFactory returns for every call).
 */
public abstract class CallListener {
}

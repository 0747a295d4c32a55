package infra;

/**
 * OkHttp's Call under the name MultiHandler's ListenerFactory takes.
 */
public interface HttpCall {
}

package infra;

/**
 * OkHttp's EventListener.Factory under the name MultiHandler implements: the event listener for one call.
 */
public interface ListenerFactory {
    CallListener create(HttpCall call);
}

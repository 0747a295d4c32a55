package infra;

/**
 * OkHttp's Route under the name MultiHandler's route set (kind 15, OkHttp's RouteDatabase) holds and removes.
 */
public final class ConnectionRoute {
}

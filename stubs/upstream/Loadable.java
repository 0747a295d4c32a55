package upstream;

/**
 * ExoPlayer's Loader.Loadable under the name CallbackHandler uses; the definition is loader.Loadable (the name
 * MultiHandler uses), which this extends.
 */
public interface Loadable extends loader.Loadable {
}

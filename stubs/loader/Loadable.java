package loader;

/**
 * ExoPlayer's Loader.Loadable under the name MultiHandler uses; upstream.Loadable (CallbackHandler's name for the
 * same type) extends it. No member of it is used by the callers.
 */
public interface Loadable {
}

package upstream;

/**
 * ExoPlayer's DataSource, as far as CallbackHandler uses it: what a ManifestRequest reads from. No member of it is
 * used by the callers.
 */
public interface DataSource {
}

package upstream;

/**
 * ExoPlayer's DataSource under the name CallbackHandler uses: what a ManifestRequest reads from. No member of it is
 * used by the callers.
 */
public interface DataSourceProvider {
}

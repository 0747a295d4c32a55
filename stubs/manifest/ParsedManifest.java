package manifest;

/**
 * ExoPlayer's FilterableManifest under the name MultiHandler uses: a parsed manifest or playlist that can be copied
 * (the stream-key filter is always empty at the caller, so copy takes no keys).
 */
public interface ParsedManifest {
    ParsedManifest copy();
}

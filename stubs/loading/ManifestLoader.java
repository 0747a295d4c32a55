package loading;

/**
 * The ExoPlayer component whose Loader.Callback MultiHandler plays in onLoadCompleted/onLoadError/onLoadCanceled,
 * under the name MultiHandler uses: released is set once the component is released, entry is the source entry
 * that onLoadError reads while it is not (a com.valtaza.playphone.lib.LockEntry, the name MultiHandler uses).
 */
public class ManifestLoader {
    public boolean released;
    public com.valtaza.playphone.lib.LockEntry entry;
}

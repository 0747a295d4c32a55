package loading;

/**
 * The ExoPlayer component whose Loader.Callback MultiHandler plays in onLoadCompleted/onLoadError/onLoadCanceled,
 * under the name MultiHandler uses: released is set once the component is released, entry is the source entry
 * that onLoadError reads while it is not. MultiHandler stores entry into a com.valtaza.playphone.lib.LockEntry
 * local; that type is missing (app package), so the field is typed Object here.
 */
public class ManifestLoader {
    public boolean released;
    public Object entry;
}

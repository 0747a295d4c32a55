package observation;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * CameraX's LiveDataObservable.LiveDataObserverAdapter under the name MultiHandler uses: an observer with the
 * executor it is called on; active is cleared when a newer registration of the same observer replaces it.
 */
public class ObserverWrapper {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final Executor executor;
    public final Object observer;

    public ObserverWrapper(Executor executor, Object observer) {
        this.executor = executor;
        this.observer = observer;
    }
}

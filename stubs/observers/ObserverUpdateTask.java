package observers;

import observable.ForegroundCandidate;
import observation.ObserverWrapper;

/**
 * The CameraX task (run on the main thread) by which LiveDataObservable.addObserver swaps an observer's old
 * registration for the new one, under the name MultiHandler uses (built with kind 12): the old wrapper ends up
 * inactive and the new one active.
 */
public class ObserverUpdateTask implements Runnable {
    public final ForegroundCandidate observable;
    public final ObserverWrapper previous;
    public final ObserverWrapper current;
    public final int kind;

    public ObserverUpdateTask(ForegroundCandidate observable, ObserverWrapper previous, ObserverWrapper current,
            int kind) {
        this.observable = observable;
        this.previous = previous;
        this.current = current;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (previous != null) {
            previous.active.set(false);
        }
        current.active.set(true);
    }
}

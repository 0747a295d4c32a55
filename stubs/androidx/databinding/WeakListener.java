package androidx.databinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * The data-binding runtime's WeakListener: a weak reference to the binding, queued on the given queue once the
 * binding is collected, with the local field id it listens for and the ObservableReference that does the listening.
 */
public class WeakListener extends WeakReference<ViewDataBinding> {
    public final int localFieldId;
    public final ObservableReference observable;

    public WeakListener(ViewDataBinding binder, int localFieldId, ObservableReference observable,
            ReferenceQueue<? super ViewDataBinding> referenceQueue) {
        super(binder, referenceQueue);
        this.localFieldId = localFieldId;
        this.observable = observable;
    }
}

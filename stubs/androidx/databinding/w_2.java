package androidx.databinding;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * The data-binding runtime's WeakListener under the obfuscated name ActionDispatcher uses: a weak reference to the
 * binding, queued on the given queue once the binding is collected, with the local field id it listens for and
 * the ObservableReference that does the listening.
 */
public class w_2 extends WeakReference<v_2> {
    public final int localFieldId;
    public final m_2 observable;

    public w_2(v_2 binder, int localFieldId, m_2 observable, ReferenceQueue<? super v_2> referenceQueue) {
        super(binder, referenceQueue);
        this.localFieldId = localFieldId;
        this.observable = observable;
    }
}

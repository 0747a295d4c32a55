package androidx.databinding;

/**
 * Replacement for the androidx data-binding runtime's BaseObservable: the property-change notice that
 * bindings send. No observer is ever registered by this app, so a notice reaches nobody.
 */
public class BaseObservable {
    public void notifyPropertyChanged(int fieldId) {
    }
}

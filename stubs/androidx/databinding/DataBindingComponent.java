package androidx.databinding;

/**
 * Replacement for the androidx data-binding runtime's DataBindingComponent: the holder of binding adapters,
 * which this app never supplies.
 */
public interface DataBindingComponent {
}

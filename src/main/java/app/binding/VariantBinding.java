/*
 * Binding whose behaviour is selected by an integer variant, although every case of each switch
 * does the same thing. Variant 0, 1, 2 and any other value all behave alike: invalidateAll sets
 * the flag to 1 and requests a rebind, executeBindings clears it, hasPendingBindings reads it,
 * setVariable accepts any id, and onFieldChange reports no change. The root-only constructor maps
 * one slot, clears the root's tag, attaches the binding and invalidates it. The other constructor
 * only stores the variant.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public final class VariantBinding extends ViewDataBinding {

    /**
     * Final and read by every override; it only picks a switch branch.
     */
    public final int variant;

    /**
     * Defaults to 0 under the four-argument constructor; the root-only constructor sets it to -1
     * and then 1.
     */
    public long mDirtyFlags;

    /**
     * Does not map views, tag the root or invalidate, so hasPendingBindings is false until
     * invalidateAll is called.
     */
    public VariantBinding(Object dataBindingComponent, View rootView, int localFieldCount, int variant) {
        super(dataBindingComponent, rootView, localFieldCount);
        this.variant = variant;
    }

    @Override
    public final void executeBindings() {
        // Example: variant 7 falls to default and clears the flag exactly as variant 0 would.
        switch (variant) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = 0L;
                }
                break;
            case 1:
                synchronized (this) {
                    this.mDirtyFlags = 0L;
                }
                break;
            case 2:
                synchronized (this) {
                    this.mDirtyFlags = 0L;
                }
                break;
            default:
                synchronized (this) {
                    this.mDirtyFlags = 0L;
                }
                break;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        // Each branch reads the flag under the same lock that invalidateAll and executeBindings
        // use.
        switch (variant) {
            case 0:
                synchronized (this) {
                    if (this.mDirtyFlags != 0L) {
                        return true;
                    }
                }
                return false;
            case 1:
                synchronized (this) {
                    if (this.mDirtyFlags != 0L) {
                        return true;
                    }
                }
                return false;
            case 2:
                synchronized (this) {
                    if (this.mDirtyFlags != 0L) {
                        return true;
                    }
                }
                return false;
            default:
                synchronized (this) {
                    if (this.mDirtyFlags != 0L) {
                        return true;
                    }
                }
                return false;
        }
    }

    @Override
    public final void invalidateAll() {
        // Every branch sets 1 and requests a rebind, whatever the variant.
        switch (variant) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags = 1L;
                }
                requestRebind();
                break;
            case 1:
                synchronized (this) {
                    this.mDirtyFlags = 1L;
                }
                requestRebind();
                break;
            case 2:
                synchronized (this) {
                    this.mDirtyFlags = 1L;
                }
                requestRebind();
                break;
            default:
                synchronized (this) {
                    this.mDirtyFlags = 1L;
                }
                requestRebind();
                break;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every variant reports no change.
        switch (variant) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted in every variant.
        switch (variant) {
            case 0:
                return true;
            case 1:
                return true;
            case 2:
                return true;
            default:
                return true;
        }
    }

    public VariantBinding(View root, int variant) {
        // With one slot and no id table, mapBindings returns just the root in slot 0. A root that
        // is not a LinearLayout throws ClassCastException in the private constructor.
        this(root, variant, ViewDataBinding.mapBindings(null, root, 1, null, null));
    }

    // objs holds the single mapped view, the root layout
    private VariantBinding(View root, int variant, Object[] objs) {
        // Passes null for the component and 0 local fields. The variant must be assigned in this
        // constructor because the field is final.
        super(null, root, 0);
        this.variant = variant;
        // Set to -1 so the binding is pending before invalidateAll overwrites it with 1.
        this.mDirtyFlags = -1L;
        ((LinearLayout) objs[0]).setTag(null);
        setRootTag(root);
        // Runs last, after the variant is stored, because invalidateAll switches on it.
        invalidateAll();
    }

}

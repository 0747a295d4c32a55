/*
 * Adapter holding one MultiTypeItemProvider; kinds 1 and 2 keep their kind, and any other becomes
 * provider kind 0.
 */
package app.lockscreen.ui;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

public final class MultiTypeAdapter extends StkProviderMultiAdapter {
    public MultiTypeAdapter(int kind) {
        // Kind 2 passes 2 to the base constructor; every other kind passes 1.
        super(kind == 2 ? 2 : 1);
        switch (kind) {
            case 1:
                this.addItemProvider(new MultiTypeItemProvider(1));
                break;
            case 2:
                this.addItemProvider(new MultiTypeItemProvider(2));
                break;
            default:
                this.addItemProvider(new MultiTypeItemProvider(0));
                break;
        }

    }
}

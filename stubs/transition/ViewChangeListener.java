package transition;

import android.view.View;
import android.view.ViewGroup;

/**
 * androidx.transition's GhostView interface under the name CallbackHandler implements (GhostViewPlatform):
 * reserving the end of a view's transition in its parent, and the ghost's visibility.
 */
public interface ViewChangeListener {
    void onViewChanged(ViewGroup viewGroup, View view);

    void setVisibility(int visibility);
}

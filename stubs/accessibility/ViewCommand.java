package accessibility;

import android.view.View;

/**
 * androidx.core's AccessibilityViewCommand under the name MultiHandler implements (ViewPager2's "page back"
 * accessibility action): performs the action on the view and says whether it was handled.
 */
public interface ViewCommand {
    boolean perform(View view);
}

package androidx.recyclerview.widget;

import android.view.GestureDetector;

/**
 * RecyclerView's ItemTouchHelper gesture listener (ItemTouchHelperGestureListener, a
 * GestureDetector.SimpleOnGestureListener) under the obfuscated name MultiHandler and CallbackHandler use, as the
 * listener of the GestureDetector they make.
 */
public class H_2 extends GestureDetector.SimpleOnGestureListener {
}

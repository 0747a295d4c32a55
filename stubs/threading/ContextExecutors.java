package threading;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.concurrent.Executor;

/**
 * androidx.core's ContextCompat.getMainExecutor under the renamed name MultiHandler uses: an Executor that runs
 * tasks on the context's main thread, handed on to androidx.core.
 */
public final class ContextExecutors {
    private ContextExecutors() {
    }

    public static Executor mainExecutor(Context context) {
        return ContextCompat.getMainExecutor(context);
    }
}

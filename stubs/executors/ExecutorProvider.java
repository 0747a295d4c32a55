package executors;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * CameraX's CameraXExecutors.mainThreadExecutor under the name MultiHandler uses: runs tasks on the main looper.
 */
public final class ExecutorProvider {
    private static Executor mainThread;

    private ExecutorProvider() {
    }

    public static synchronized Executor get() {
        if (mainThread == null) {
            Handler handler = new Handler(Looper.getMainLooper());
            mainThread = handler::post;
        }
        return mainThread;
    }
}

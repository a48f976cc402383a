// Stands for CameraX's executors (androidx.camera.core.impl.utils.executor.CameraXExecutors) under
// its shortened name: a() runs each task at once on the calling thread (the direct executor).
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class a_2 {
    private a_2() {}

    public static Executor a() {
        return Runnable::run;
    }

    /** c(): runs each task on the main thread (the main thread executor). */
    public static Executor c() {
        Handler handler = new Handler(Looper.getMainLooper());
        return handler::post;
    }
}

// Stands for CameraX's Logger (androidx.camera.core.x0, its shortened name): a(tag) logs a debug
// line under the tag, b(tag) a warning (a hand-off that was rejected).
package androidx.camera.core;

import android.util.Log;

public final class x0 {
    private x0() {}

    public static void a(String tag) {
        Log.d(tag, "close");
    }

    public static void b(String tag) {
        Log.w(tag, "rejected");
    }
}

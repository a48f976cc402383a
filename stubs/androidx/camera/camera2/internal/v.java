// Stands for CameraX's camera (androidx.camera.camera2.internal.Camera2CameraImpl) under its
// shortened name: l is its state (h: the current one), e(state) moves it to that state, t() resets it;
// b_2 is its capture callback, holding (a) the capture result listeners (c_2: told of each result, true
// when it is done listening); w its capture callbacks (a), each with the executor it is called on (b).
package androidx.camera.camera2.internal;

import android.hardware.camera2.TotalCaptureResult;
import androidx.camera.core.impl.CameraCaptureCallback;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

public final class v {
    public static final class State {
        public int h;
    }

    public final State l = new State();

    public static final class b_2 {
        public final HashSet<c_2> a = new HashSet<>();
    }

    public interface c_2 {
        boolean a(TotalCaptureResult result);
    }

    public static final class CaptureCallbacks {
        public final Set<CameraCaptureCallback> a = new HashSet<>();
        public final Map<CameraCaptureCallback, Executor> b = new HashMap<>();
    }

    public final CaptureCallbacks w = new CaptureCallbacks();

    // c: the executor the camera's work runs on, one task after another (here at once, on the caller's thread).
    public final Executor c = Runnable::run;

    private long sessionUpdateId;

    // x(): applies the session config now; the id of that session update.
    public long x() {
        return ++sessionUpdateId;
    }

    // t() closes it again: back to the first state (0).
    public void t() {
        e(0);
    }

    public void e(int state) {
        l.h = state;
    }
}

// Stands for CameraX's API compat helper (androidx.camera.camera2.internal.compat.b_2) under its
// shortened name: a(...) hands a prepared surface of a capture session to the session's callback.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.view.Surface;

public final class b_2 {
    public static void a(CameraCaptureSession.StateCallback callback, CameraCaptureSession session, Surface surface) {
        callback.onSurfacePrepared(session, surface);
    }
}

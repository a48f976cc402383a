// Stands for CameraX's capture session compat helper for API 26 (CameraCaptureSessionCompat's
// Api26Impl) under its shortened name: b(callback, session) tells the callback the session's
// capture queue is empty.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class f_2 {
    public static void b(CameraCaptureSession.StateCallback callback, CameraCaptureSession session) {
        callback.onCaptureQueueEmpty(session);
    }
}

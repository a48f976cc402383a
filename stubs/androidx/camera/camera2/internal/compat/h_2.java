// Stands for CameraX's capture session compat (androidx.camera.camera2.internal.compat.h_2) under its
// shortened name; c_2 is its session state callback that hands each event to the wrapped one (a).
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class h_2 {
    public static final class c_2 {
        public final CameraCaptureSession.StateCallback a;

        public c_2(CameraCaptureSession.StateCallback a) {
            this.a = a;
        }
    }
}

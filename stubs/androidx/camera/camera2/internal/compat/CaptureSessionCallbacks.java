// Stands for CameraX's capture session callbacks (androidx.camera.camera2.internal.compat.CaptureSessionCallbacks):
// StateCallback hands a session's state changes to the callback it wraps (delegate).
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureSessionCallbacks {
    private CaptureSessionCallbacks() {}

    public static final class StateCallback {
        public final CameraCaptureSession.StateCallback delegate;

        public StateCallback(CameraCaptureSession.StateCallback delegate) {
            this.delegate = delegate;
        }
    }
}

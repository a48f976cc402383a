// Stands for CameraX's camera control (androidx.camera.camera2.internal.Camera2CameraControlImpl;
// not served): h is its focus-metering control; s(requests) submits capture requests, which,
// with no capture session open here, are cancelled (each request's callbacks are told so).
package androidx.camera.camera2.internal;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CaptureConfig;
import java.util.List;
import java.util.concurrent.Executor;

public final class Camera2CameraControlImpl {
    public final n2 h;

    public Camera2CameraControlImpl(Executor executor) {
        h = new n2(executor, this);
    }

    public void s(List<CaptureConfig> requests) {
        for (CaptureConfig request : requests) {
            for (CameraCaptureCallback callback : request.callbacks) {
                callback.a();
            }
        }
    }
}

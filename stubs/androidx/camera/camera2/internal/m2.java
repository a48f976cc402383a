// Stands for CameraX's focus-metering capture callback under its shortened name m2 (not served): it
// ends the completer of the request it was added to, with a failure when the request was
// cancelled or failed.
package androidx.camera.camera2.internal;

import androidx.camera.core.CameraControl;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class m2 extends CameraCaptureCallback {
    private final CallbackToFutureAdapter.Completer<Object> completer;

    public m2(CallbackToFutureAdapter.Completer<Object> completer) {
        this.completer = completer;
    }

    @Override
    public void a() {
        completer.setException(new CameraControl.OperationCanceledException("Camera is closed"));
    }

    @Override
    public void c(CameraCaptureFailure failure) {
        completer.setException(new IllegalStateException("Capture failed: " + failure.reason));
    }

    @Override
    public void onCaptureCompleted(CameraCaptureResult result) {
        completer.set(result);
    }
}

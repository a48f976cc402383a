// Stands for CameraX's capture callback (androidx.camera.core.impl.CameraCaptureCallback; not served):
// a() is told that the capture was cancelled, c(failure) that it failed, onCaptureCompleted(result) that it completed.
package androidx.camera.core.impl;

public abstract class CameraCaptureCallback {
    public abstract void a();

    public abstract void c(CameraCaptureFailure failure);

    public abstract void onCaptureCompleted(CameraCaptureResult result);
}

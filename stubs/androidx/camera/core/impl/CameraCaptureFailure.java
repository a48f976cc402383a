// Stands for CameraX's capture failure (androidx.camera.core.impl.CameraCaptureFailure; not served):
// what a capture callback is told when a capture failed; reason says why.
package androidx.camera.core.impl;

public final class CameraCaptureFailure {
    public enum Reason { ERROR }

    public final Reason reason;

    public CameraCaptureFailure(Reason reason) {
        this.reason = reason;
    }
}

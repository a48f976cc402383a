// Stands for CameraX's capture result (androidx.camera.core.impl.CameraCaptureResult; not served):
// what a capture callback is told when a capture completed.
package androidx.camera.core.impl;

public interface CameraCaptureResult {
}

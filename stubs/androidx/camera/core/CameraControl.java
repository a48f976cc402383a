// Stands for CameraX's CameraControl: the failure a camera operation ends with when the camera is
// not active.
package androidx.camera.core;

public interface CameraControl {
    final class OperationCanceledException extends Exception {
        public OperationCanceledException(String message) {
            super(message);
        }
    }
}

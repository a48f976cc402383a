// Stands for CameraX's capture session (androidx.camera.camera2.internal.CaptureSession; not served):
// a is its lock, n the completer of its release (null until a release is asked for).
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CaptureSession {
    public final Object a = new Object();
    public CallbackToFutureAdapter.Completer<Object> n;
}

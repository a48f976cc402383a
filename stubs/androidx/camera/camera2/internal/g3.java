// Stands for CameraX's capture session that starts streaming (androidx.camera.camera2.internal) under its
// shortened name: r is the completer of its start-streaming future, kept until streaming starts.
package androidx.camera.camera2.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public class g3 {
    public CallbackToFutureAdapter.Completer<Void> r;
}

// Stands for CameraX's processing image reader (androidx.camera.core.ProcessingImageReader): a its lock,
// k the completer of its close future.
package androidx.camera.core;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class ProcessingImageReader {
    public final Object a = new Object();
    public CallbackToFutureAdapter.Completer<Void> k;
}

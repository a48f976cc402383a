// Stands for CameraX's YUV-to-JPEG processor (androidx.camera.core.internal.YuvToJpegProcessor): under
// its lock (b) it holds whether it is closed (e), the count of images in flight (f), the writer of
// its JPEG images (g) and the completer of its close (i, null when no one waits for the close).
package androidx.camera.core.internal;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class YuvToJpegProcessor {
    public final Object b = new Object();
    public boolean e;
    public int f;
    public AutoCloseable g;
    public CallbackToFutureAdapter.Completer<Void> i;
}

// Stands for CameraX's TextureView preview (androidx.camera.view.TextureViewImplementation) under its
// shortened name: h the surface request being served, g the future of that surface's release, l the
// listener told once the surface is no longer in use, k the completer of the wait for the next frame.
package androidx.camera.view;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import java.util.concurrent.atomic.AtomicReference;

public final class e0 {
    public SurfaceRequest h;
    public Object g;
    public s l;
    public final AtomicReference<CallbackToFutureAdapter.Completer<Void>> k = new AtomicReference<>();
}

// Stands for CameraX's TextureView preview (androidx.camera.view.TextureViewImplementation) under its
// shortened name: h the surface request being served, g the future of that surface's release, l the
// listener told once the surface is no longer in use.
package androidx.camera.view;

import androidx.camera.core.SurfaceRequest;

public final class e0 {
    public SurfaceRequest h;
    public Object g;
    public s l;
}

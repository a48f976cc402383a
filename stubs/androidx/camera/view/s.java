// Stands for CameraX's preview listener told when the preview's surface is no longer in use
// (PreviewViewImplementation.OnSurfaceNotInUseListener) under its shortened name: a() is that call.
package androidx.camera.view;

public interface s {
    void a();
}

// Stands for CameraX's ZoomState (androidx.camera.core.ZoomState) under its shortened name:
// c() is the zoom ratio.
package androidx.camera.core;

public interface j2 {
    float c();
}

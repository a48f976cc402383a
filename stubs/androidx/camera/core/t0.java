// Stands for CameraX's captured image (androidx.camera.core.ImageProxy) under its shortened name.
package androidx.camera.core;

public class t0 {
}

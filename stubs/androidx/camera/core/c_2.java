// Stands for a CameraX request that finished (androidx.camera.core.c_2, its shortened name), handed
// to the listener that waited for it.
package androidx.camera.core;

public final class c_2 {
}

// Stands for CameraX's compat executor helper (androidx.camera.camera2.internal.compat.g_2): a(work)
// runs the work now, on the calling thread.
package androidx.camera.camera2.internal.compat;

public final class g_2 {
    public static void a(Runnable work) {
        work.run();
    }
}

// Stands for CameraX's camera characteristics compat (androidx.camera.camera2.internal.compat.l0)
// under its shortened name; a_2 is a queued query whose b is the work to run.
package androidx.camera.camera2.internal.compat;

public final class l0 {
    public static final class a_2 {
        public final Runnable b;

        public a_2(Runnable b) {
            this.b = b;
        }
    }
}

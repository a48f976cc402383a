// Stands for CameraX's capture pipeline (androidx.camera.camera2.internal.Camera2CapturePipeline)
// under its shortened name u0: e_2 is its listener that waits for a capture result, a_2 the
// type of the callbacks that this listener hands on.
package androidx.camera.camera2.internal;

public final class u0 {
    public static final class e_2 {
        public interface a_2 {
        }
    }
}

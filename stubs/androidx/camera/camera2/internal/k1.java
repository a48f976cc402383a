// Stands for a CameraX camera2 class under its shortened name (k1); a_2 is its listener type, of
// which no member is called.
package androidx.camera.camera2.internal;

public final class k1 {
    private k1() {}

    public interface a_2 {
    }
}

// Stands for a CameraX view class under its shortened name (androidx.camera.view.w) and its nested
// listener interface b_2; no member is called.
package androidx.camera.view;

public final class w {
    private w() {}

    public interface b_2 {}
}

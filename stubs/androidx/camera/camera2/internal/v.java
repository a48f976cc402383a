// Stands for CameraX's camera (androidx.camera.camera2.internal.Camera2CameraImpl) under its
// shortened name: l is its state (h: the current one), e(state) moves it to that state, t() resets it.
package androidx.camera.camera2.internal;

public final class v {
    public static final class State {
        public int h;
    }

    public final State l = new State();

    // t() closes it again: back to the first state (0).
    public void t() {
        e(0);
    }

    public void e(int state) {
        l.h = state;
    }
}

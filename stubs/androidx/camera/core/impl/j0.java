// Stands for CameraX's image reader proxy (androidx.camera.core.impl.ImageReaderProxy) under its
// shortened name j0: f() acquires the latest image (null when none waits); a_2 is its listener, told
// (a) that the reader has an image.
package androidx.camera.core.impl;

public interface j0 {
    AutoCloseable f();

    interface a_2 {
        void a(j0 reader);
    }
}

// Stands for CameraX's observable (androidx.camera.core.impl.j0) under its shortened name; a_2 is
// its observer, told of each finished request (a).
package androidx.camera.core.impl;

import androidx.camera.core.c_2;

public final class j0 {
    public interface a_2 {
        void a(c_2 task);
    }
}

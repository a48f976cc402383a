// Stands for CameraX's camera device compat (androidx.camera.camera2.internal.compat.a0) under its
// shortened name; b_2 is its state callback that hands each event to the wrapped callback a.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraDevice;

public final class a0 {
    public static final class b_2 {
        public final CameraDevice.StateCallback a;

        public b_2(CameraDevice.StateCallback a) {
            this.a = a;
        }
    }
}

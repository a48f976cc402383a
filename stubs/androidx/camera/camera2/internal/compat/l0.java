// Stands for CameraX's camera manager compat (androidx.camera.camera2.internal.compat.l0) under its
// shortened name; a_2 is its executor wrapper of an availability callback, whose b is the wrapped
// callback that each event is handed to.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraManager;

public final class l0 {
    public static final class a_2 {
        public final CameraManager.AvailabilityCallback b;

        public a_2(CameraManager.AvailabilityCallback b) {
            this.b = b;
        }
    }
}

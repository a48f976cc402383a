// Stands for CameraX's camera manager compat helper for API 29 (androidx.camera.camera2.internal.compat.g_2):
// a(callback) tells the callback, now and on the calling thread, that the camera access priorities changed.
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraManager;

public final class g_2 {
    public static void a(CameraManager.AvailabilityCallback callback) {
        callback.onCameraAccessPrioritiesChanged();
    }
}

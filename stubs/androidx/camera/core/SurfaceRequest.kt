// Stands for CameraX's SurfaceRequest (androidx.camera.core.SurfaceRequest): the transformation
// info of a camera frame (f_2) and its listener (g_2), under their shortened names.
package androidx.camera.core

import android.graphics.Rect

class SurfaceRequest {
    /** Where a camera frame lands on its surface: its crop rectangle and its rotation. */
    class f_2(val cropRect: Rect, val rotationDegrees: Int)

    /** Receives a frame's transformation info. */
    interface g_2 {
        fun a(info: f_2)
    }
}

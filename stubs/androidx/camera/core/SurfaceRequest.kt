// Stands for CameraX's SurfaceRequest (androidx.camera.core.SurfaceRequest): a camera's ask for a
// surface of its resolution, the surface provided to it, the transformation info of a camera frame
// (f_2) and its listener (g_2), under their shortened names. e is the future that the provided
// surface completes; cancelling it withdraws the request.
package androidx.camera.core

import android.graphics.Rect
import android.util.Size
import android.view.Surface
import java.util.concurrent.CompletableFuture

class SurfaceRequest(val resolution: Size) {
    /** The surface the camera draws on, once one is provided. */
    var surface: Surface? = null
        private set

    fun provideSurface(surface: Surface) {
        this.surface = surface
        e.complete(surface)
    }

    @JvmField
    val e = CompletableFuture<Surface>()

    /** Where a camera frame lands on its surface: its crop rectangle and its rotation. */
    class f_2(val cropRect: Rect, val rotationDegrees: Int)

    /** Receives a frame's transformation info. */
    interface g_2 {
        fun a(info: f_2)
    }
}

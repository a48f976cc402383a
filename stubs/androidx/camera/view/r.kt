// Stands for CameraX's preview view listener of a frame's transformation info (androidx.camera.view.r):
// it keeps the last info it was given, which the preview lays its frame out by.
package androidx.camera.view

import androidx.camera.core.SurfaceRequest

class r : SurfaceRequest.g_2 {
    var info: SurfaceRequest.f_2? = null
        private set

    override fun a(info: SurfaceRequest.f_2) {
        this.info = info
    }
}

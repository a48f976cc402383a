// Stands for CameraX's preview view (androidx.camera.view.PreviewView): its stream state, whether
// the camera's frames are reaching the screen yet, and its surface provider [n], which keeps the
// surface request it was handed last.
package androidx.camera.view

import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest

class PreviewView {
    enum class StreamState { IDLE, STREAMING }

    var surfaceRequest: SurfaceRequest? = null
        private set

    @JvmField
    val n = Preview.SurfaceProvider { surfaceRequest = it }
}

// Stands for CameraX's preview use case (androidx.camera.core.Preview): its surface provider, which
// is handed each surface request of the camera.
package androidx.camera.core

class Preview {
    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }
}

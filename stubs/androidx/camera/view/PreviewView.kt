// Stands for CameraX's preview view (androidx.camera.view.PreviewView): its stream state, whether
// the camera's frames are reaching the screen yet.
package androidx.camera.view

class PreviewView {
    enum class StreamState { IDLE, STREAMING }
}

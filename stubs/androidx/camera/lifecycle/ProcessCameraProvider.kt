// Stands for CameraX's process-wide camera provider (androidx.camera.lifecycle.ProcessCameraProvider):
// the handle that a camera controller binds its use cases to once CameraX has started.
package androidx.camera.lifecycle

class ProcessCameraProvider

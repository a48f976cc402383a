// Stands for a CameraX class under its shortened name (androidx.camera.core.n1): something that is
// closed ([e]) when the task that used it ends.
package androidx.camera.core

interface n1 {
    fun e()
}

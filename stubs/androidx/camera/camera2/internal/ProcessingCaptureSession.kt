// Stands for CameraX's ProcessingCaptureSession (androidx.camera.camera2.internal): e is its
// output surfaces; once the session closes, each surface gives back its use (b()).
package androidx.camera.camera2.internal

class ProcessingCaptureSession {
    /** An output surface of the session, counting the sessions that use it. */
    class Surface {
        var useCount = 1
            private set

        fun b() {
            if (useCount > 0) useCount--
        }
    }

    @JvmField
    var e: List<Surface> = emptyList()
}

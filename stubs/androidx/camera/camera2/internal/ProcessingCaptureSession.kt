// Stands for CameraX's ProcessingCaptureSession (androidx.camera.camera2.internal): e is its
// output surfaces; once the session closes, each surface gives back its use (b()). a is its session
// processor (f() starts it), d the capture session it runs on, g its config, i its state; a config
// (f) and captures (j) handed to it (b, c) before it starts wait until then. p holds the
// surfaces that processing sessions still use; one leaves it once its session lets it go.
package androidx.camera.camera2.internal

import androidx.camera.core.impl.CaptureConfig
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.SessionConfig

class ProcessingCaptureSession {
    enum class ProcessorState { UNINITIALIZED, SESSION_INITIALIZED, ON_CAPTURE_SESSION_STARTED }

    /** The session processor, which f() starts on the opened capture session. */
    class SessionProcessor {
        var isStarted = false
            private set

        fun f() {
            isStarted = true
        }
    }

    @JvmField
    var e: List<DeferrableSurface> = emptyList()

    @JvmField
    val a = SessionProcessor()

    @JvmField
    val d = CaptureSession()

    @JvmField
    var g = SessionConfig()

    @JvmField
    var i = ProcessorState.UNINITIALIZED

    @JvmField
    var f: SessionConfig? = null

    @JvmField
    var j: CaptureConfig? = null

    /** The captures run since the session started. */
    val issued = ArrayList<CaptureConfig?>()

    /** Sets the session's config; before the session starts it waits as [f]. */
    fun b(config: SessionConfig) {
        if (i == ProcessorState.ON_CAPTURE_SESSION_STARTED) {
            g = config
            f = null
        } else {
            f = config
        }
    }

    /** Runs [configs]; before the session starts they wait as [j]. */
    fun c(configs: List<CaptureConfig?>) {
        if (i == ProcessorState.ON_CAPTURE_SESSION_STARTED) issued.addAll(configs) else j = configs.lastOrNull()
    }

    companion object {
        @JvmField
        val p: MutableList<DeferrableSurface> = ArrayList()
    }
}

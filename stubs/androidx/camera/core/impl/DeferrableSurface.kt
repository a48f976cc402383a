// Stands for CameraX's DeferrableSurface (androidx.camera.core.impl; not served): a surface that
// camera sessions draw on, counting the sessions that use it; b() gives back one use; a is its lock
// and d the completer of its termination future.
package androidx.camera.core.impl

import androidx.concurrent.futures.CallbackToFutureAdapter

open class DeferrableSurface {
    @JvmField
    val a = Any()
    @JvmField
    var d: CallbackToFutureAdapter.Completer<Void>? = null

    var useCount = 1
        private set

    fun b() {
        if (useCount > 0) useCount--
    }
}

// Stands for CameraX's DeferrableSurface (androidx.camera.core.impl; not served): a surface that
// camera sessions draw on, counting the sessions that use it; b() gives back one use.
package androidx.camera.core.impl

open class DeferrableSurface {
    var useCount = 1
        private set

    fun b() {
        if (useCount > 0) useCount--
    }
}

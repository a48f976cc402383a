// Stands for the shipped app's outlined arithmetic helper under its shortened name k2: e(a, b, c, d) is (a - b) * c + d.
package androidx.camera.camera2.internal

object k2 {
    @JvmStatic
    fun e(a: Float, b: Float, c: Float, d: Float): Float = (a - b) * c + d
}

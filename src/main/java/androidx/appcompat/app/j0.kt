package androidx.appcompat.app

/**
 * The shipped app's shortened name of a step that failure listeners share: h(callback) tells the
 * waiting [callback] (a function of the result) that no result came (null).
 */
object j0 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun h(callback: Any) {
        (callback as (Any?) -> Unit).invoke(null)
    }
}

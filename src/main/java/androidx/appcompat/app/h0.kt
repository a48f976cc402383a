package androidx.appcompat.app

import androidx.camera.camera2.internal.v
import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * The shipped app's shortened name of a scheduled step that several parts share; [a] picks it:
 * 2: the camera ([b]) applies its session config on its executor and gives [c] (a completer) the
 *    session update's id.
 */
class h0(private val a: Int, private val b: Any, private val c: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (a) {
            2 -> (c as CallbackToFutureAdapter.Completer<Any?>).set((b as v).x())
        }
    }
}

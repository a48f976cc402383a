package androidx.appcompat.app

import android.net.Uri
import androidx.camera.camera2.internal.v
import androidx.camera.core.ImageSaver
import androidx.concurrent.futures.CallbackToFutureAdapter

/**
 * The shipped app's shortened name of a scheduled step that several parts share; [a] picks it:
 * 2: the camera ([b]) applies its session config on its executor and gives [c] (a completer) the
 *    session update's id.
 * 4: CameraX's image saver ([b]) tells its callback that the image was saved at [c] (its URI).
 */
class h0(private val a: Int, private val b: Any, private val c: Any?) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (a) {
            2 -> (c as CallbackToFutureAdapter.Completer<Any?>).set((b as v).x())
            4 -> (b as ImageSaver).f.onImageSaved(c as Uri?)
        }
    }
}

// Stands for a shortened runnable of the shipped app (androidx.camera.camera2.internal.compat.q):
// case 8 brings an offer snippet view in (fading and sliding up), then runs its end callback.
package androidx.camera.camera2.internal.compat

import android.view.View

class q(private val type: Int, private val view: Any?, private val endAction: Runnable?) : Runnable {
    override fun run() {
        when (type) {
            8 -> (view as View).apply {
                alpha = 0f
                translationY = height / 2f
                visibility = View.VISIBLE
                animate().alpha(1f).translationY(0f).setDuration(300L).withEndAction { endAction?.run() }.start()
            }
        }
    }
}

package androidx.camera.core.impl

import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.zomato.crystal.view.CrystalFragmentV2

/**
 * The shipped app's shortened name of a delayed step that several screens share; [a] picks it:
 * 0: a CameraX observable ([b]) hands its current result to [c] (a completer): its value, its
 *    error, or a failure while it holds none yet.
 * 11: the order-tracking screen V2 ([b]) hides the info alert it showed, with [c], the alert's
 *     transition.
 */
class n0(private val a: Int, private val b: Any, private val c: Any?) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val completer = c as CallbackToFutureAdapter.Completer<Any?>
                val result = (b as LiveDataObservable).a.value
                when {
                    result == null -> completer.setException(IllegalStateException("Observable has not yet been initialized with a value."))
                    result.b == null -> completer.set(result.a)
                    else -> completer.setException(result.b)
                }
            }
            11 -> {
                val fragment = b as CrystalFragmentV2
                if (!fragment.isAdded) return
                TransitionManager.beginDelayedTransition(fragment.toolbarBackground, c as? TransitionSet)
                fragment.infoAlertTitle?.visibility = View.GONE
            }
        }
    }
}

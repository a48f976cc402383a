package androidx.room

import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.View
import com.zomato.crystal.view.CrystalFragmentV2

/**
 * The shipped app's shortened name of a delayed step that several screens share; [a] picks it:
 * 8: the order-tracking screen V2 ([b]) hides the refresh alert it showed, with [c], the
 *    alert's transition.
 */
class p(private val a: Int, private val b: Any, private val c: Any?) : Runnable {
    override fun run() {
        when (a) {
            8 -> {
                val fragment = b as CrystalFragmentV2
                if (!fragment.isAdded) return
                TransitionManager.beginDelayedTransition(fragment.toolbarBackground, c as? TransitionSet)
                fragment.refreshAlertTitle?.visibility = View.GONE
            }
        }
    }
}

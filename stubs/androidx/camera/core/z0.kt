// Stands for a shortened Runnable of the shipped app (androidx.camera.core.z0), run after a delay:
// case 13 shows an order-based page's loaded rows in its list; case 11 takes the location search's
// dimming layer away once its "current location" answer is handled.
package androidx.camera.core

import android.view.View
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.obp.ObpBaseFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class z0(private val type: Int, private val target: Any, private val data: Any?) : Runnable {
    override fun run() {
        when (type) {
            11 -> (target as LocationSearchFragment).binding.dimView.visibility = View.GONE
            13 -> (target as ObpBaseFragment).adapter?.setItems((data as List<*>).filterIsInstance<UniversalRvData>())
        }
    }
}

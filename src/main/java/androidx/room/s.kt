package androidx.room

import com.google.firebase.firestore.remote.Stream
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment

/**
 * The shipped app's shortened name of a delayed step that several screens share; [type] picks it:
 * 8: the Firestore stream ([target]) that has stayed open since its health check was scheduled counts
 * as healthy, and the check is no longer pending;
 * 12: the search page ([target]) tracks the rows now wholly on screen, once its new rows are drawn;
 * 16: the location map's pin ([target]) has rested since the user's move stopped: the place under it
 * can be picked.
 */
class s(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            8 -> (target as com.google.firebase.firestore.remote.a_2).apply {
                a = null
                if (i == Stream.State.Open) i = Stream.State.Healthy
            }
            12 -> (target as SearchV14Fragment).notifyCompletelyVisibleItems()
            16 -> (target as LocationMapFragment).run {
                isPinSettled = true
                hostReference?.get()?.searchPresenter?.setActionEnabled(true)
            }
        }
    }
}

package androidx.camera.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.views.CartFullPageFragment

/**
 * Stands for a shortened observer class of the shipped app: it observes a screen's event for
 * [target]; [kind] picks what [target] does:
 * 13 — the home list pauses its videos while the camera preview is open (true) and plays them
 *      again once it closes;
 * 15 — the full-page cart loads the cart again (the cart changed outside the cart page).
 */
class g_2(private val target: Any?, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            13 -> (target as HomeListFragment).applyLifecycleStateToVideos(
                if (value == true) Lifecycle.State.STARTED else Lifecycle.State.RESUMED
            )
            15 -> (target as CartFullPageFragment).cartViewModel?.fetchCart()
        }
    }
}

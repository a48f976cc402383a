package androidx.camera.view

import androidx.lifecycle.Observer
import com.library.zomato.ordering.menucart.views.CartFullPageFragment

/**
 * Stands for a shortened observer class of the shipped app: it observes a screen's event for
 * [target]; [kind] picks what [target] does:
 * 15 — the full-page cart loads the cart again (the cart changed outside the cart page).
 */
class g_2(private val target: Any?, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            15 -> (target as CartFullPageFragment).cartViewModel?.fetchCart()
        }
    }
}

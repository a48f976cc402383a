package androidx.camera.camera2.internal

import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.gold.views.GoldView

/**
 * Stands for a shortened runnable class of the shipped app: it runs a screen's delayed step for
 * [target]; [kind] picks what [target] does:
 * 7 — the home list loads again if the gold mode changed while it was waiting (posted after a change);
 * 8 — the Gold toggle's tap runs once its press animation is over.
 */
class t(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> (target as HomeListFragment).refreshIfGoldChanged()
            8 -> (target as GoldView).onGoldClick?.invoke()
        }
    }
}

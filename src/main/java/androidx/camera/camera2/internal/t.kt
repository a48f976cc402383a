package androidx.camera.camera2.internal

import com.library.zomato.ordering.home.HomeListFragment

/**
 * Stands for a shortened runnable class of the shipped app: it runs a screen's delayed step for
 * [target]; [kind] picks what [target] does:
 * 7 — the home list loads again if the gold mode changed while it was waiting (posted after a change).
 */
class t(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            7 -> (target as HomeListFragment).refreshIfGoldChanged()
        }
    }
}

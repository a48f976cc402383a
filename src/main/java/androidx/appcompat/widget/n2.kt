package androidx.appcompat.widget

import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView

/** A posted action on [target] picked by [kind]: 15 scrolls a pill row back to its first pill. */
class n2(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            15 -> (target as HorizontalPillView).scrollToStart()
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}

package androidx.room

import com.library.zomato.ordering.searchv14.SearchV14Fragment

/**
 * The shipped app's shortened name of a delayed step that several screens share; [type] picks it:
 * 12: the search page ([target]) tracks the rows now wholly on screen, once its new rows are drawn.
 */
class s(private val target: Any, private val type: Int) : Runnable {
    override fun run() {
        when (type) {
            12 -> (target as SearchV14Fragment).notifyCompletelyVisibleItems()
        }
    }
}

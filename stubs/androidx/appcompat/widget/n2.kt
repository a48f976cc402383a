// Stands in for the shipped app's shortened runnable androidx.appcompat.widget.n2 (a runnable of
// several screens, picked by [kind]): 13 hides the menu screen's cart once the keyboard opened over
// its search page; 14 scrolls the search page's list back to its top, after the
// tap on its "back to top" tag has been handled; 15 scrolls a row of filter pills back to its first
// pill.
package androidx.appcompat.widget

import com.library.zomato.ordering.menucart.communicator.CartCommunicator
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.zcommons.filters.pills.view.HorizontalPillView

class n2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            13 -> ((target as MenuSearchFragment).activity as? CartCommunicator)?.hideCartIfVisible()
            14 -> (target as SearchV14Fragment).toroContainer?.scrollToPosition(0)
            15 -> (target as HorizontalPillView).scrollToStart()
        }
    }
}

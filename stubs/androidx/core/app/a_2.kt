// Stands for a shortened posted task of the shipped app (androidx.core.app.a_2): kind 17, posted by
// the search page, lays out the list's bottom padding again once the page's views have settled;
// kind 22, posted by the Zomato Pay cart a second after its observed value changes, loads the cart again.
package androidx.core.app

import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment

class a_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            22 -> (target as ZomatoPayV3CartFragment).getViewModel().loadCart()
            else -> (target as SearchV14Fragment).updateRvBottomPadding()
        }
    }
}

// Stands for a shortened posted task of the shipped app (androidx.core.app.a_2): kind 17, posted by
// the search page, lays out the list's bottom padding again once the page's views have settled.
package androidx.core.app

import com.library.zomato.ordering.searchv14.SearchV14Fragment

class a_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> (target as SearchV14Fragment).updateRvBottomPadding()
        }
    }
}

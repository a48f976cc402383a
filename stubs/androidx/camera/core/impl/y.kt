// Stands for a shortened posted task of the shipped app (androidx.camera.core.impl.y): kind 8 runs
// once the menu stories' hint has slid down, and takes the hint away; kind 12 runs after the location
// search went back, and closes the keyboard that the search's window left open.
package androidx.camera.core.impl

import android.view.View
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.commons.helpers.CommonsViewHelper

class y(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            12 -> (target as LocationSearchActivity).let { CommonsViewHelper.hideKeyboard(it, it.binding.root) }
            else -> (target as MenuStoriesFragment).hintView?.visibility = View.GONE
        }
    }
}

// Stands for a shortened posted task of the shipped app (androidx.camera.core.impl.y): kind 8 runs
// once the menu stories' hint has slid down, and takes the hint away.
package androidx.camera.core.impl

import android.view.View
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment

class y(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            else -> (target as MenuStoriesFragment).hintView?.visibility = View.GONE
        }
    }
}

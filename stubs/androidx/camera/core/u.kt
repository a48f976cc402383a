// Stands for a shortened click listener of the shipped app (androidx.camera.core.u): case 0, the
// home's retry after its load failed, loads the home again.
package androidx.camera.core

import android.view.View
import com.application.zomato.tabbed.home.HomeActivity

class u(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> (target as HomeActivity).getHomeViewModel().loadHome()
        }
    }
}

package androidx.camera.core

import com.application.zomato.newRestaurant.view.ResMenuCartActivity

/** A posted step on [target] picked by [kind]: 3 turns the restaurant page's search hints to the next one. */
class z1(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> (target as ResMenuCartActivity).binding?.searchBar?.getViewFlipper()?.showNext()
            else -> throw IllegalArgumentException("unknown kind $kind")
        }
    }
}

package com.zomato.crystal.v3.views

import androidx.lifecycle.Observer

/**
 * The crystal screen's observer of the view model's crystal response. While it is attached the
 * response LiveData is active, so the view model keeps deriving the screen's data (header,
 * timeline, sheet) from each response; the order-success animation detaches it so nothing new is
 * drawn under the animation, and attaches it again afterwards. Holds the latest response seen.
 */
class CrystalResponseObserver : Observer<Any?> {
    var lastResponse: Any? = null
        private set

    override fun onChanged(value: Any?) {
        lastResponse = value
    }
}

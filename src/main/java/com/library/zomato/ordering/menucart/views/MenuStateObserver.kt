/*
 * Applies one LiveData stream to a menu fragment, chosen by type: 0 expects a Pair of header map
 * and subtitle string, any other type a TextData message for the communicator.
 */
package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.Observer
import com.zomato.ui.atomiclib.data.text.TextData

class MenuStateObserver(
    private val fragment: MenuFragment,
    private val type: Int,
) : Observer<Any?> {
    override fun onChanged(response: Any?) {
        when(type) {
            0 -> {
                // A payload of another shape throws ClassCastException here.
                val pair = response as Pair<*, *>
                fragment.headerView.setupView(pair.first as HashMap<*, *>)
                fragment.headerView.setSubtitle(pair.second as String, false)
            }
            else -> {
                fragment.communicator.showMessage(response as TextData)
            }
        }
    }
}

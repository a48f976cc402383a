package com.library.zomato.ordering.searchv14

import android.view.View
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.search.goldtoggle.ToggleData

/**
 * Taps on a page's gold toggle, by [type]: 0, the search page's ([target] a [SearchV14Fragment]):
 * the toggle flips and its click action runs in the page.
 */
class GoldToggleClickListener(private val type: Int, private val data: ToggleData?, private val target: Any) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val fragment = target as SearchV14Fragment
                val toggle = data ?: return
                toggle.isSelected = toggle.isSelected != true
                ActionItemResolver.resolve(toggle.getClickAction(), fragment.context, fragment)
            }
        }
    }
}

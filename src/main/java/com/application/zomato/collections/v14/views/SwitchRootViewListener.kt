package com.application.zomato.collections.v14.views

import android.view.View
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.nitro.menu.MenuButton

/** Gives a view the page it floats over; [type] says which page [target] is. */
class SwitchRootViewListener(@JvmField val target: Any, @JvmField val type: Int) : MenuButton.RootViewListener {

    override fun getRootView(): View? = when (type) {
        14 -> (target as MenuFragment).getRootContainer()
        else -> throw IllegalArgumentException("SwitchRootViewListener has no type $type")
    }
}

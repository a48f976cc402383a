package com.library.zomato.ordering.menucart.communicator

import android.view.View
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.nitro.menu.MenuButton

/** The smart menu link of [activity]: its smart menu page, when it shows one. */
class SmartMenuCommunicatorImpl(private val activity: MenuCartActivity) : SmartMenuCommunicator {

    override fun isActive(): Boolean = activity.isSmartMenuVisible()

    override fun onCartClosed() {
        activity.getSmartMenuFragment()?.refreshViews()
    }

    override fun getMenuButton(): MenuButton? = activity.getMenuFragment()?.getMenuButton()

    override fun getCurrentMenuView(): View? = getMenuButton()
}

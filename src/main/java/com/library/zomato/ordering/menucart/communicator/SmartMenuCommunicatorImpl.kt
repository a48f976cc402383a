package com.library.zomato.ordering.menucart.communicator

import com.library.zomato.ordering.menucart.views.MenuCartActivity

/** The smart menu link of [activity]: its smart menu page, when it shows one. */
class SmartMenuCommunicatorImpl(private val activity: MenuCartActivity) : SmartMenuCommunicator {

    override fun isActive(): Boolean = activity.isSmartMenuVisible()

    override fun onCartClosed() {
        activity.getSmartMenuFragment()?.refreshViews()
    }

    override fun getMenuButton(): com.library.zomato.ordering.nitro.menu.MenuButton? = activity.getMenuFragment()?.getMenuButton()

    override fun getCurrentMenuView(): android.view.View? = getMenuButton()
}

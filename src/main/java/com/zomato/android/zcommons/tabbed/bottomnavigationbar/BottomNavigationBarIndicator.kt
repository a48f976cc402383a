package com.zomato.android.zcommons.tabbed.bottomnavigationbar

import android.content.Context
import android.view.View

/** The line under the bottom bar's selected tab: one of [tabCount] equal slots, at [selectedTab]. */
class BottomNavigationBarIndicator(context: Context, var tabCount: Int = 1) : View(context) {
    var selectedTab = 0

    /** Moves the line under the tab at [index], sliding there when [animate] is set. */
    fun selectTab(index: Int, animate: Boolean) {
        selectedTab = index
        val x = (parent as? View)?.width?.let { it.toFloat() / tabCount * index } ?: 0f
        if (animate) animate().translationX(x) else translationX = x
    }
}

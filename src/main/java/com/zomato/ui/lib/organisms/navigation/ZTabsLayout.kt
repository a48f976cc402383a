package com.zomato.ui.lib.organisms.navigation

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/** The UI kit's tab bar: a TabLayout that tells its [TabSelectionListener] of each tab picked. */
class ZTabsLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TabLayout(context, attrs) {

    /** Hears the tab that the user picks. */
    interface TabSelectionListener {
        fun onTabSelected(tab: TabLayout.Tab?)
    }

    fun setTabSelectionListener(listener: TabSelectionListener) {
        addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) = listener.onTabSelected(tab)
            override fun onTabUnselected(tab: Tab?) {}
            override fun onTabReselected(tab: Tab?) {}
        })
    }
}

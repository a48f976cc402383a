package com.application.zomato.tabbed.fragment

import android.view.View

/** Told by [TabsFragment]'s host once the host's own view is inflated: that view is added over the page's subtab list. */
class ViewInflatedListener(private val fragment: TabsFragment) {
    fun onViewInflated(view: View) {
        TabsFragment.launchAddViewInSubtabFrame(view, fragment)
    }
}

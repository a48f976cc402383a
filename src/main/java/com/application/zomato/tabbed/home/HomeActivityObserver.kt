package com.application.zomato.tabbed.home

import androidx.lifecycle.Observer

/**
 * What the home page observes; [type] picks the case.
 * 1: the floating gold toggle's state changed: its view shows it.
 */
class HomeActivityObserver(private val activity: HomeActivity, private val type: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            1 -> activity.goldToggleViewHolder?.setToggleState(value as Boolean? == true)
        }
    }
}

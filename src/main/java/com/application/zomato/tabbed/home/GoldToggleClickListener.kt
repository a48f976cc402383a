package com.application.zomato.tabbed.home

import android.view.View
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.search.goldtoggle.ToggleData

/** A tap on the home's floating gold toggle: it flips, the home hears its new state, and its action runs. */
class GoldToggleClickListener(private val data: ToggleData, private val activity: HomeActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val isOn = data.isSelected != true
        data.isSelected = isOn
        activity.getToggleStateLiveData().value = isOn
        ActionItemResolver.resolve(data.getClickAction(), activity)
    }
}

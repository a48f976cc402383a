package com.zomato.android.zcommons.search.goldtoggle

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The gold toggle's views (layout/layout_gold_toggle under [root]): its title and its switch. */
class GoldToggleViewHolder(val root: View) {
    private val title: TextView = root.requireViewById(R.id.goldToggleTitle)
    private val switch: CompoundButton = root.requireViewById(R.id.goldToggleSwitch)

    /** Shows [data] (title, on/off); a tap on the toggle goes to [listener]. */
    fun bind(data: ToggleData, listener: View.OnClickListener?) {
        root.visibility = View.VISIBLE
        AtomicViewUtils.setTextData(title, data.title)
        setToggleState(data.isSelected == true)
        root.setOnClickListener(listener)
    }

    fun setToggleState(isOn: Boolean) {
        switch.isChecked = isOn
    }
}

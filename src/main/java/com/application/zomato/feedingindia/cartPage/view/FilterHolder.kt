package com.application.zomato.feedingindia.cartPage.view

import android.widget.CheckBox

/** A filter row: its [item] (a selectable filter), its [checkBox], and who hears the box change ([listener]). */
class FilterHolder(val checkBox: CheckBox) {
    var item: Any? = null
    var listener: Listener? = null

    interface Listener {
        fun onCheckBoxChanged(isChecked: Boolean, item: Any?)
    }
}

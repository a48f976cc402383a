package com.zomato.ui.lib.data.checkbox

import com.zomato.ui.atomiclib.data.checkbox.CheckBoxData

/** A snippet with a checkbox ([checkBoxData]), whose state the page keeps by the snippet's [id]. */
interface CheckBoxDataProvider {
    val id: String?
    val checkBoxData: CheckBoxData?
}

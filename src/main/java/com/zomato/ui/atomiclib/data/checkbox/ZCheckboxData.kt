package com.zomato.ui.atomiclib.data.checkbox

import com.zomato.ui.atomiclib.data.text.TextData

/** What a [com.zomato.ui.atomiclib.atom.ZCheckBox] shows: its label and whether it is ticked. */
class ZCheckboxData(val text: TextData?, val isChecked: Boolean) {
    companion object {
        /** The view data of a server checkbox. */
        @JvmStatic
        fun fromCheckBoxData(data: CheckBoxData): ZCheckboxData = ZCheckboxData(data.text, data.isChecked == true)
    }
}

package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

/** An item that shows toggle buttons, looked up by key. */
interface ToggleButtonProvider {
    fun getToggleButton(key: String?): ToggleButtonData?
}

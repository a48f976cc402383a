package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

/** A row that holds toggles (e.g. bookmarks), found by id. */
interface ToggleButtonHolder {
    fun getToggleButton(id: String?): ToggleButtonData?
}

package com.zomato.ui.lib.organisms.snippets.rescards

import com.zomato.ui.lib.data.button.ToggleButtonData

/** A row with a toggle (e.g. a bookmark) on its right. */
interface RightToggleButtonHolder {
    val rightToggleButton: ToggleButtonData?
}

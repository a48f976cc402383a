package com.zomato.ui.lib.organisms.snippets.helper

import android.view.View
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.data.button.ToggleButtonData

/** Binds helpers shared by snippets. */
object SnippetHelper {
    /**
     * Shows [button] for [data]: the selected or unselected button's text as its state says, the
     * selected state on the view when [isSelectable], and [listener] on its taps. Hidden without data.
     */
    @JvmStatic
    fun setupToggleButton(button: ZButton?, data: ToggleButtonData?, listener: View.OnClickListener?, isSelectable: Boolean) {
        button ?: return
        if (data == null) {
            button.visibility = View.GONE
            return
        }
        val selected = data.isSelected == true
        button.visibility = View.VISIBLE
        button.setButtonData(if (selected) data.selectedButton else data.unselectedButton)
        button.isSelected = isSelectable && selected
        button.setOnClickListener(listener)
    }
}

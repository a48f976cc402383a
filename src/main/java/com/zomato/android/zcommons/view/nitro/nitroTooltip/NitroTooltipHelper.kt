package com.zomato.android.zcommons.view.nitro.nitroTooltip

import android.content.Context
import android.view.View
import android.widget.TextView

/** Shows one tooltip at a time under an anchor view; [tooltip] is the one showing (null: none). */
class NitroTooltipHelper(private val context: Context) {
    var tooltip: NitroTooltip? = null

    /** Shows [text] under [anchor], in place of the tooltip showing before. */
    fun showTooltip(anchor: View, text: String) {
        tooltip?.dismiss()
        val textView = TextView(context).apply { this.text = text }
        tooltip = NitroTooltip(textView).also {
            it.setOnDismissListener { if (tooltip === it) tooltip = null }
            it.showAsDropDown(anchor)
        }
    }
}

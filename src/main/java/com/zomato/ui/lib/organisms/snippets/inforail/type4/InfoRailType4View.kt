package com.zomato.ui.lib.organisms.snippets.inforail.type4

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The info rail type 4 snippet; its taps go to [interaction]. */
class InfoRailType4View(context: Context, val interaction: Interaction) : FrameLayout(context) {
    interface Interaction {
        fun onInfoRailType4Clicked(clickAction: ActionItemData)
    }

    /** The rail's action button. */
    val actionView = View(context).also { addView(it) }
}

package com.zomato.ui.lib.organisms.snippets.rescards.viewswitcher

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A restaurant card's bottom that turns through its containers; a tap on one fires its action to [actionListener]. */
class CircularViewSwitcherViewImpl @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ViewFlipper(context, attrs) {
    var actionListener: ActionListener? = null

    interface ActionListener {
        fun fireAction(action: ActionItemData?, extra: Any?)
    }
}

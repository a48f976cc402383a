package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The order's instructions (v2); [performAction] runs its [clickAction] through [listener]. */
class InstructionsV2View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var clickAction: ActionItemData? = null

    var listener: Listener? = null

    interface Listener {
        fun onInstructionsActionClicked(clickAction: ActionItemData?)
    }

    fun performAction() {
        listener?.onInstructionsActionClicked(clickAction)
    }
}

package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A block of ratings; a tap on its action goes to the [ZBlockRatingViewInteraction]. */
class ZBlockRatingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    interface ZBlockRatingViewInteraction {
        fun onActionItemClicked(actionItemData: ActionItemData)
    }
}

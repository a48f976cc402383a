package com.library.zomato.ordering.menucart.gold.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The gold membership row of the menu and cart; a tap runs its click action through [interaction]. */
class GoldSnippetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    val interaction: Interaction? = null
) : FrameLayout(context, attrs) {
    interface Interaction {
        fun onGoldSnippetClicked(clickAction: ActionItemData?)
    }

    var clickAction: ActionItemData? = null
}

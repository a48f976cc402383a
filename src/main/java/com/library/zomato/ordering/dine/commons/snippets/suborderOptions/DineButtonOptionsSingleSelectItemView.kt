package com.library.zomato.ordering.dine.commons.snippets.suborderOptions

import android.content.Context
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** One option of the dine sub-order's single-select buttons; a tap hands its action and place ([data]) to [interaction]. */
class DineButtonOptionsSingleSelectItemView(context: Context) : FrameLayout(context) {

    /** An option: the action it runs and its place among the options. */
    class Data(val clickAction: ActionItemData? = null, val index: Int? = null) : Serializable

    interface Interaction {
        fun onItemClicked(clickAction: ActionItemData?, index: Int?)
    }

    var data: Data? = null
    var interaction: Interaction? = null
}

package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.crystal.type2.CrystalSnippetDataType2

/** The order-tracking snippet of type 2 as a row; a tap on its first button goes to [listener]. */
class CrystalSnippetType2Holder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onFirstButtonClicked(data: CrystalSnippetDataType2)
        fun onLeftImageClicked(data: CrystalSnippetDataType2?)

        /** The snippet's left button was tapped ([action]: its click action). */
        fun onCrystalSnippetV2Type2Clicked(action: ActionItemData?)
    }

    /** Told of taps on the snippet's right icon (with the icon's action, else the snippet's). */
    interface Interaction {
        /** A tap on the snippet's first (toggle) button. */
        fun onFirstButtonClicked(data: CrystalSnippetDataType2)

        fun onCrystalSnippetV2Type2RightIconClick(action: ActionItemData?)
    }

    var interaction: Interaction? = null

    /** The row's root view. */
    val rootView: View get() = itemView

    /** The snippet the row shows now. */
    var currentData: CrystalSnippetDataType2? = null
}

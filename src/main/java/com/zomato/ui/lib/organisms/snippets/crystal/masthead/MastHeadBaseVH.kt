package com.zomato.ui.lib.organisms.snippets.crystal.masthead

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A masthead's view holder; taps on its image-text items go to [interaction]. */
open class MastHeadBaseVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

    interface Interaction {
        fun onMastHeadImageTextClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    /** The masthead's image-text item. */
    var imageTextData: ImageTextData? = null

    companion object {
        /** A tap on masthead [vh]: its image-text item's action goes to the interaction. */
        @JvmStatic
        fun handleClick(vh: MastHeadBaseVH) = handleImageTextClick(vh, vh.imageTextData)

        /** A tap on [data] of masthead [vh]: its click action goes to the masthead's interaction. */
        @JvmStatic
        fun handleImageTextClick(vh: MastHeadBaseVH?, data: ImageTextData?) {
            vh?.interaction?.onMastHeadImageTextClicked(data?.clickAction)
        }
    }
}

package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.text.TextData

/** A menu item's cooking instruction row; a tap on its text goes to [interaction]. */
class ItemCookingInstructionVH(itemView: View, var interaction: Interaction? = null) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onCookingInstructionClicked(textData: TextData?)
    }

    /** The instruction the row shows. */
    var textData: TextData? = null

    companion object {
        /** The instruction row [vh] was tapped. */
        @JvmStatic
        fun onInstructionClicked(vh: ItemCookingInstructionVH) {
            onInstructionTextClicked(vh, vh.textData)
        }

        /** The collapsed instruction of [vh] was tapped: its text shows in full. */
        @JvmStatic
        fun clickDetailsCollapsed(vh: ItemCookingInstructionVH) {
            (vh.itemView as? TextView)?.maxLines = Int.MAX_VALUE
        }

        /** The instruction [textData] of [vh] was tapped. */
        @JvmStatic
        fun onInstructionTextClicked(vh: ItemCookingInstructionVH, textData: TextData?) {
            vh.interaction?.onCookingInstructionClicked(textData)
        }
    }
}

package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.lib.utils.rv.viewrenderer.SectionHeaderVR

/** A section header's row; a tap on its bottom button goes to [bottomButtonListener]. */
class SectionHeaderViewHolder(itemView: View, val bottomButtonListener: BottomButtonListener?) : RecyclerView.ViewHolder(itemView) {
    interface BottomButtonListener {
        fun onBottomButtonClicked(data: SectionHeaderVR.Data)
    }
}

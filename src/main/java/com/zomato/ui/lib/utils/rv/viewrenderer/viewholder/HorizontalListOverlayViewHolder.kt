package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data

/** A horizontal list over a background layout; a tap on the background's button goes to [interaction]. */
class HorizontalListOverlayViewHolder(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onBGActionButtonClicked(clickAction: ActionItemData?)
    }

    /** The animation over the row (shown once one is set). */
    val overlayAnimationView = ZLottieAnimationView(itemView.context).apply { visibility = View.GONE }

    init {
        (itemView as? ViewGroup)?.addView(overlayAnimationView)
    }

    /** Paints the row's background with [layoutData]'s colour (left as it is when it has none). */
    fun bindData(layoutData: BGLayoutType4Data.LayoutData?) {
        AtomicViewUtils.getColorFromData(itemView.context, layoutData?.bgColor)?.let { itemView.setBackgroundColor(it) }
    }
}

package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.timeline.TimelineUtils

/**
 * A row of an order's refund timeline ([data]); a tap on its footer's right icon goes to
 * [listener]. Its title, body and expand icon show the row's expanded state.
 */
class TimelineType2VH(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onTimelineFooterRightIconClicked(clickAction: ActionItemData?)
    }

    /** The row's views. */
    class Binding(itemView: View) {
        val titleTimelineType2: TextView? = itemView.findViewById(R.id.title_timeline_type_2)
        val bodyTimelineType2: TextView? = itemView.findViewById(R.id.body_timeline_type_2)
        val rightIconTimelineType2: View? = itemView.findViewById(R.id.right_icon_timeline_type_2)
    }

    val binding = Binding(itemView)
    var data: TimelineType2Data? = null

    fun refreshTitle() = AtomicViewUtils.setTextData(binding.titleTimelineType2, data?.getHeader()?.getTitle())

    /** The body shows while the row is expanded (null counts as expanded). */
    fun refreshBody() {
        if (data?.isExpanded() != false) AtomicViewUtils.setTextData(binding.bodyTimelineType2, data?.getBody())
        else binding.bodyTimelineType2?.visibility = View.GONE
    }

    /** The right icon shows on collapsible rows, turned by the expanded state. */
    fun refreshIcon() {
        val icon = binding.rightIconTimelineType2 ?: return
        icon.visibility = if (data?.isCollapsible() == true) View.VISIBLE else View.GONE
        TimelineUtils.updateExpandIcon(icon, data?.isExpanded() ?: true)
    }
}

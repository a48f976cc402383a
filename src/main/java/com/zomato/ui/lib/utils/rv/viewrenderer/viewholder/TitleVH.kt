package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A title row; a tap sends its [data]'s click action to [listener]. */
class TitleVH(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    var data: TitleRvData? = null

    /** The row's layout, its "see all" text, and the fade its changes animate with. */
    val root: ViewGroup = itemView as ViewGroup
    val seeAllTV: TextView = itemView.findViewById(R.id.title_see_all)
        ?: TextView(itemView.context)
    val transition: Transition = AutoTransition()

    class TitleRvData(val clickAction: ActionItemData? = null)

    interface Listener {
        fun onTitleClicked(clickAction: ActionItemData?)
    }

    /** Shows [data]: the "see all" text only when it has a click action, the change faded in. */
    fun bindData(data: TitleRvData) {
        this.data = data
        TransitionManager.beginDelayedTransition(root, transition)
        seeAllTV.visibility = if (data.clickAction != null) View.VISIBLE else View.GONE
    }

    fun handleClick(data: TitleRvData) {
        listener?.onTitleClicked(data.clickAction)
    }
}

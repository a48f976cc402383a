package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.lang.ref.WeakReference

/** A chat row's actionable icon ([containerView]); a tap goes to [interaction] with the icon's action and the row's view. */
class ActionableIconViewHolder(val containerView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(containerView) {
    interface Interaction {
        fun onActionableIconClicked(action: ActionItemData?, view: WeakReference<View>)
    }
}

package com.application.zomato.notification

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A notification preference's row; turning its switch on or off goes to [listener]. */
class NotificationPreferenceViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {
    interface Listener {
        fun onToggleChanged(isChecked: Boolean)
    }
}

package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A list row that shows an alert; its buttons report to [actionListener]. */
open class AlertViewHolder(
    itemView: View,
    val actionListener: AlertActionListener
) : RecyclerView.ViewHolder(itemView) {

    /** Receives the alert's button taps, each with the tapped button. */
    interface AlertActionListener {
        fun onNeutralButtonClick(buttonData: ButtonData?)
    }
}

package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The menu's "view in AR" button row; a tap goes to [listener] with the row's button ([viewModel]'s item). */
class ArButtonViewHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onARButtonClicked(item: ButtonData?)
    }

    /** The row's state: the button it shows. */
    class ViewModel(var item: ButtonData? = null)

    var viewModel: ViewModel? = null
}

package com.zomato.library.locations.address.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.ui.AddressListHolder
import com.zomato.library.locations.address.ui.items.UserAddressItem
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A saved address's row ([item]); its actions go to [listener]. */
class AddressViewHolder(itemView: View, val listener: AddressListHolder.AddressActionsListener) : RecyclerView.ViewHolder(itemView) {
    var item: UserAddressItem? = null

    val viewModel = ItemViewModel()

    /** What the row shows of its item. */
    inner class ItemViewModel {
        fun getInstructionButton(): ButtonData? = item?.instructionButton
    }
}

package com.zomato.library.locations.address.v2.rv

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.library.locations.address.v2.models.AddressTagWithSelection

/** A row of an address tag ([tagData]); its [selectionView] shows while its tag is the one selected. */
class AddressTagViewHolder(itemView: View, val selectionView: View) : RecyclerView.ViewHolder(itemView) {
    var tagData: AddressTagWithSelection? = null
}

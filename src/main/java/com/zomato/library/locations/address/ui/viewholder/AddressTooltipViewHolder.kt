package com.zomato.library.locations.address.ui.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A row that a tooltip points at: its [parentView] and, inside it, the [anchorView] the tooltip's arrow marks. */
class AddressTooltipViewHolder(val parentView: View, val anchorView: View) : RecyclerView.ViewHolder(parentView)

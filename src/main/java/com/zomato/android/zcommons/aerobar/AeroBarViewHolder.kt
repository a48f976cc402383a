package com.zomato.android.zcommons.aerobar

import androidx.recyclerview.widget.RecyclerView

/** A row of the aerobar: its [itemView] shows one item. */
class AeroBarViewHolder(val aeroBarItemView: AeroBarItemView) : RecyclerView.ViewHolder(aeroBarItemView)

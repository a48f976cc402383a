package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import androidx.recyclerview.widget.RecyclerView

/** The row of a [com.zomato.ui.lib.utils.rv.data.CircularHorizontalSnapRvData]: its horizontal list. */
class CircularHorizontalSnapViewHolder(val recyclerView: RecyclerView) : RecyclerView.ViewHolder(recyclerView)

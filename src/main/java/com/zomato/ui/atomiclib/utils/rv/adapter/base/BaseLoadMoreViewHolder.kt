package com.zomato.ui.atomiclib.utils.rv.adapter.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The view holder of a list's load-more row. */
open class BaseLoadMoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

package com.library.zomato.ordering.home

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** The loader at the end of a horizontal rail while more of it loads. */
class HorizontalLoaderViewHolder(val root: ViewGroup) : RecyclerView.ViewHolder(root)

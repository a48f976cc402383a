package com.zomato.ui.atomiclib.utils

import androidx.recyclerview.widget.RecyclerView

/** Scrolls the list to the row at [position]. */
fun RecyclerView.scrollToItemPosition(position: Int) {
    scrollToPosition(position)
}

package com.zomato.android.zcommons.recyclerview

/** An item of a list; [type] picks the row view that draws it. */
interface RecyclerViewItem {
    val type: Int
}

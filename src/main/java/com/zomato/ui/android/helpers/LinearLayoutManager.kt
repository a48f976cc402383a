package com.zomato.ui.android.helpers

import android.content.Context

/** The UI kit's list layout: rows in one [orientation] (RecyclerView's linear layout), [reverseLayout] from the end. */
open class LinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    androidx.recyclerview.widget.LinearLayoutManager(context, orientation, reverseLayout)

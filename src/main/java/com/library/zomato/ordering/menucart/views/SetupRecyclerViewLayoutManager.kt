package com.library.zomato.ordering.menucart.views

import android.content.Context
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** The customisation sheet's grid: the sheet's span count, rows sharing a line as their data says. */
class SetupRecyclerViewLayoutManager(context: Context?, callback: RecyclerLayoutCallback) :
    SpanLayoutConfigGridLayoutManager(context, callback.fragment.getSpanCount(), null, callback)

package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager

/** Says how many items of the home list share the row of the item at a position. */
interface HomeListSpanLayoutConfig : SpanLayoutConfigGridLayoutManager.SpanLayoutConfigProvider

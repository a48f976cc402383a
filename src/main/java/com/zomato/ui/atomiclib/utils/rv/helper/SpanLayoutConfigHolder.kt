package com.zomato.ui.atomiclib.utils.rv.helper

/** An item that says how many items share its row of a [SpanLayoutConfigGridLayoutManager]. */
interface SpanLayoutConfigHolder {
    var spanLayoutConfig: SpanLayoutConfig?
}

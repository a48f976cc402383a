package com.zomato.ui.atomiclib.utils.rv.helper

import java.io.Serializable

/** An item that says how many items share its row of a [SpanLayoutConfigGridLayoutManager]. */
interface SpanLayoutConfigHolder {
    var spanLayoutConfig: SpanLayoutConfig?
}

/** The number of items in a row ([layoutSectionCount]; null: the whole row). */
class SpanLayoutConfig(var layoutSectionCount: Int? = null) : Serializable

package com.zomato.ui.atomiclib.utils.rv.helper

/** An item that holds its own [SpanLayoutConfig]. */
interface SpanLayoutConfigProvider {
    var spanLayoutConfig: SpanLayoutConfig?
}

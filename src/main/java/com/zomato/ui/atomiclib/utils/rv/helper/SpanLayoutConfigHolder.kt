package com.zomato.ui.atomiclib.utils.rv.helper

/** An item that carries its place in a span grid. */
interface SpanLayoutConfigHolder {
    var spanLayoutConfig: SpanLayoutConfig?
}

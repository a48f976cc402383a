package com.zomato.ui.atomiclib.utils.rv.helper

/** An item laid out as a cell of a span grid, with its corners rounded by [cornerRadius]. */
interface ItemSpanProvider {
    var cornerRadius: Int?
}

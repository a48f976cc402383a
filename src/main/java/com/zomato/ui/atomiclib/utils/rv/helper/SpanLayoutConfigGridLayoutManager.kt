package com.zomato.ui.atomiclib.utils.rv.helper

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * A grid whose rows the items split among themselves: [spanLayoutConfigProvider] says how many
 * items share the row at a position (its section count), and each gets an equal part of
 * [spanCount]. Without it an item reached through [dataProvider] that is a
 * [SpanLayoutConfigHolder] gives its own count. With no count, an item takes the whole row.
 */
open class SpanLayoutConfigGridLayoutManager @JvmOverloads constructor(
    context: Context?,
    spanCount: Int = DEFAULT_SPAN_COUNT,
    private val spanLayoutConfigProvider: SpanLayoutConfigProvider? = null,
    private val dataProvider: DataProvider? = null
) : GridLayoutManager(context, spanCount) {

    /** Gives the grid the list's item at a position (null when there is none). */
    interface DataProvider {
        fun getItemAtPosition(position: Int): Any?
    }

    /** Says how many items share the row of the item at a position. */
    interface SpanLayoutConfigProvider {
        /** The number of items in the row of [position]'s item; null or less than 1: the whole row. */
        fun getLayoutSectionCount(position: Int): Int?
    }

    init {
        spanSizeLookup = object : SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val count = (spanLayoutConfigProvider?.getLayoutSectionCount(position)
                    ?: (dataProvider?.getItemAtPosition(position) as? SpanLayoutConfigHolder)?.spanLayoutConfig?.layoutSectionCount)
                    ?.takeIf { it > 0 } ?: 1
                return (this@SpanLayoutConfigGridLayoutManager.spanCount / count).coerceAtLeast(1)
            }
        }
    }

    companion object {
        /** 12 divides into halves, thirds, quarters and sixths. */
        const val DEFAULT_SPAN_COUNT = 12
    }
}

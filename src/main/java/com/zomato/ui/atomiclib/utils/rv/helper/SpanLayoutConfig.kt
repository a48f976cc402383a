package com.zomato.ui.atomiclib.utils.rv.helper

import com.zomato.ui.atomiclib.utils.rv.data.SpanLayoutConfigData
import java.io.Serializable

/** The number of items in a row ([layoutSectionCount]; null: the whole row). */
class SpanLayoutConfig(var layoutSectionCount: Int? = null) : Serializable {
    companion object {
        /** The layout of [data]: its items a row. */
        @JvmStatic
        fun getSpanLayoutConfig(data: SpanLayoutConfigData?): SpanLayoutConfig = SpanLayoutConfig(data?.sectionCount)
    }
}

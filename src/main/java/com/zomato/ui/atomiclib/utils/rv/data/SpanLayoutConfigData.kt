package com.zomato.ui.atomiclib.utils.rv.data

import java.io.Serializable

/** How a list lays out a snippet's items: its [layoutType] (e.g. "grid") and [sectionCount] items a row. */
class SpanLayoutConfigData(
    val layoutType: String? = null,
    val sectionCount: Int? = null
) : Serializable

package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Asks the menu tab to scroll to a row just inserted at [position] ([shouldScroll]), so that the
 * rows after it ([nextItems]) come into view; [smoothScroll] when the scroll is animated.
 */
class RecommendedItemScrollData(
    val shouldScroll: Boolean,
    val position: Int,
    val nextItems: List<UniversalRvData>,
    val smoothScroll: Boolean
)

package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A list row that sticks to the top of its page once scrolled to (sticky snippet type 1). */
open class StickySnippetType1Data : UniversalRvData

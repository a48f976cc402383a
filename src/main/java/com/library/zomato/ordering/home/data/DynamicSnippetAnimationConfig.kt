package com.library.zomato.ordering.home.data

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A row ([vIndex]) or a pill in a row ([hIndex], else -1) of the home list that animates in once shown. */
class DynamicSnippetAnimationConfig(
    val universalRvData: UniversalRvData,
    val vIndex: Int,
    val hIndex: Int,
)

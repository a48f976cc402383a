package com.zomato.ui.lib.data.shimmers.tabSnippetType5

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The placeholder row of a filter pill rail while its pills load. */
class ShimmerHorizontalPillData : UniversalRvData

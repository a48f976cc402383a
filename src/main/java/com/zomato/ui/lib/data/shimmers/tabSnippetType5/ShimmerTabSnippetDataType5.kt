package com.zomato.ui.lib.data.shimmers.tabSnippetType5

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The placeholder row of a tab snippet (type 5) while its tabs load. */
class ShimmerTabSnippetDataType5 : UniversalRvData

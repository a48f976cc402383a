package com.zomato.ui.lib.data.shimmers.tabSnippetType5

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The placeholder row of a tab rail (type 5) that a list shows while its rows load. */
class ShimmerTabSnippetDataType5 : UniversalRvData

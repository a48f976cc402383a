package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A tab snippet's data: its id, how it behaves on the list ([tabConfig]) and its tabs. */
interface BaseTabSnippet : UniversalRvData {
    val tabId: String?
    val tabConfig: TabConfig?

    /** The snippet's tabs. */
    val items: List<BaseTabSnippetItem>?
}

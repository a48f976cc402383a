package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import java.io.Serializable

/** A tab snippet's (type 7) data. */
class TabSnippetType7Data(
    @SerializedName("id")
    override val tabId: String? = null,
    @SerializedName("config")
    override val tabConfig: TabConfig? = null,
    @SerializedName("items")
    override val items: List<TabSnippetItemDataType7>? = null,
) : BaseTabSnippet, UniversalRvData, Serializable

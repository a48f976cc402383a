package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.TabConfig
import java.io.Serializable

/** A tab snippet's (type 5) data; a rail of sub-tabs has its own [subTabConfig]. */
class TabSnippetType5Data(
    @SerializedName("id")
    override val tabId: String? = null,
    @SerializedName("config")
    override val tabConfig: TabConfig? = null,
    @SerializedName("items")
    override val items: List<BaseTabSnippetItem>? = null,
    @SerializedName("sub_tab_config")
    val subTabConfig: TabConfig? = null,
) : BaseTabSnippet, UniversalRvData, Serializable {
    /** The rail scrolls away with the list: its config says it does not stick to the top. */
    val isNonSticky: Boolean
        get() = tabConfig?.shouldStickToTopOnScroll == false
}

package com.zomato.ui.lib.organisms.snippets.tabsnippet.type5

import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem
import java.io.Serializable

/** A tab snippet's (type 5) data: its tabs. */
class TabSnippetType5Data(
    @SerializedName("items")
    override val items: List<BaseTabSnippetItem>? = null
) : BaseTabSnippet, Serializable

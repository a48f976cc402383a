package com.zomato.ui.lib.organisms.snippets.tabsnippet.type7

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippetItem

/** One tab of the tab snippet type 7: its title and the tag it shows while selected or not. */
class TabSnippetItemDataType7(
    @SerializedName("title")
    val titleData: TextData? = null,
    @SerializedName("selected_tag")
    val selectedTagData: TagData? = null,
    @SerializedName("unselected_tag")
    val unSelectedTagData: TagData? = null,
) : BaseTabSnippetItem()

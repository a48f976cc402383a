package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** An action that replaces a snippet already on screen with the server's new [data] for it. */
class UpdateSnippetActionData(
    @SerializedName("snippet")
    @Expose
    val data: SnippetResponseData? = null
) : Serializable {
    /** The list row to update, when the action carries no snippet of its own. */
    @Transient
    var rvItemData: UniversalRvData? = null
}

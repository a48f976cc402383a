package com.zomato.ui.lib.data.action

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/**
 * Asks a tab's feed to remove the row [snippetId], or to put [updatedItem] in its place when the
 * action carries one.
 */
class RemoveOrUpdateTabSnippetItemActionData(
    @SerializedName("snippet_id")
    val snippetId: String? = null
) : Serializable {
    @Transient
    var updatedItem: UniversalRvData? = null
}

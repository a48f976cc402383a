package com.zomato.library.locations.search.recyclerview.viewmodel

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/** The row on top of the location search (e.g. "use current location"); a tap runs its snippet's action. */
class TopSnippetViewModel(var topSearchSnippet: TopSearchSnippet? = null) {

    /** The top row's data: the action its tap runs. */
    class TopSearchSnippet(
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : Serializable
}

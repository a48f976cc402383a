package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The data of an "open_tab" action: which home tab to switch to, and the JSON body its page is asked with;
 * on a tab rail, the [titleData] its tab shows.
 */
class OpenTabActionData(
    @SerializedName("tab_id")
    @Expose
    val tabId: String? = null,
    @SerializedName("post_body")
    @Expose
    val postBody: String? = null,
    /** The search bar keeps no text of the page the user leaves. */
    @SerializedName("disable_search_text_on_tab_switch")
    @Expose
    val disableSearchTextOnTabSwitch: Boolean? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
) : TitleDataProvider, Serializable {
    companion object {
        const val TYPE = "open_tab"
    }
}

package com.application.zomato.zomatoMoney

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/** The Zomato Money landing page: its title, the button on its right ([rightButton]) and its snippets. */
class ZomatoMoneyLandingPageData(
    @SerializedName("right_button")
    val rightButton: RightButtonData? = null,
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("results")
    val results: List<SnippetResponseData>? = null
) : Serializable {

    /** The page's right button: its text and tap action (tracked on tap). */
    class RightButtonData(
        @SerializedName("text")
        val text: TextData? = null,
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : BaseTrackingData()
}

package com.application.zomato.brandreferral.repo

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The brand referral page from the server: its content, and/or an action to run at once. */
class BrandReferralResponse(
    @SerializedName("page_content")
    val pageContentData: PageContentData? = null,
    @SerializedName("page_action")
    val pageActionData: ActionItemData? = null
) : Serializable {
    /** The page's title and subtitle. */
    class PageContentData(
        @SerializedName("title")
        val title: TextData? = null,
        @SerializedName("subtitle")
        val subtitle: TextData? = null
    ) : Serializable
}

package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/** The "help us improve" section: a title, a subtitle and the answers offered as buttons. */
class RedMembershipImproveExperienceSection(
    @SerializedName("title")
    val title: TextData? = null,
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @SerializedName("items")
    val actionItems: List<ActionItem>? = null
) : BaseTrackingData() {

    /** One answer: its text and the action it runs. */
    class ActionItem(
        @SerializedName("text")
        val text: String? = null,
        @SerializedName("click_action")
        val clickAction: ActionItemData? = null
    ) : BaseTrackingData()
}

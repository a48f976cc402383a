package com.zomato.reviewsFeed.feedback.data

import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * The server's answer to a submitted feedback form: the action to run once it is accepted.
 */
class SubmitFeedbackResponse(
    @SerializedName("success_action")
    val successAction: ActionItemData? = null
) : Serializable

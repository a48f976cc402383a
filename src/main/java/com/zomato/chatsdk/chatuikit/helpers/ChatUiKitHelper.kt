package com.zomato.chatsdk.chatuikit.helpers

import android.app.Activity
import android.view.View
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.snippets.ChatBubbleSnippet
import com.zomato.commons.helpers.ResourceUtils

/** Layout helpers of the chat bubbles: the space a bubble keeps inside its start and end edges. */
object ChatUiKitHelper {
    @JvmStatic
    fun hideKeyboard(activity: Activity, view: View) = ChatUiViewHelper.hideKeyboard(activity, view)

    @JvmStatic
    fun getStartSpacing(data: ChatBubbleSnippet.BaseBubbleData?): Int =
        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)

    @JvmStatic
    fun getEndSpacing(data: ChatBubbleSnippet.BaseBubbleData?): Int =
        ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
}

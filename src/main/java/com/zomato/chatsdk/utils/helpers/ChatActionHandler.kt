package com.zomato.chatsdk.utils.helpers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zomato.chatsdk.chatcorekit.network.response.ChatActionData

/** Runs a chat button's action: a deeplink opens its url, "close" finishes [activity]. */
object ChatActionHandler {
    @JvmStatic
    fun handleAction(context: Context, action: ChatActionData?, activity: Activity?) {
        when (action?.type) {
            "deeplink" -> action.url?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            "close" -> activity?.finish()
        }
    }
}

package com.library.zomato.chat

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens the app's support chat. */
object UnifiedChatHelper {
    /** Opens the chat of [chatType] from [source], about the order [orderId] when one is given, through the chat deep link. */
    @JvmStatic
    fun openChat(context: Context?, chatType: String?, source: String, orderId: String?) {
        context ?: return
        val uri = Uri.parse("zomato://zchat").buildUpon().apply {
            chatType?.let { appendQueryParameter("service_type", it) }
            appendQueryParameter("source", source)
            orderId?.let { appendQueryParameter("order_id", it) }
        }.build()
        context.startActivity(Intent(Intent.ACTION_VIEW, uri).setPackage(context.packageName))
    }
}

package com.library.zomato.chat

import android.content.Context

/** A screen's chat button: [onChatClicked] opens the support chat from [source] through [UnifiedChatHelper]. */
class ChatInitHelper(private val context: Context?, private val source: String) {
    fun onChatClicked() = UnifiedChatHelper.openChat(context, null, source, null)
}

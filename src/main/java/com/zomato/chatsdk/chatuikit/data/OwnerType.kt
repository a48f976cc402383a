package com.zomato.chatsdk.chatuikit.data

/** Whether a chat entry is the current user's own (sender) or another's (receiver). */
enum class OwnerType { SENDER, RECEIVER }

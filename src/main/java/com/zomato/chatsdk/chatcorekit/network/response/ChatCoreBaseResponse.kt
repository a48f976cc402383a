package com.zomato.chatsdk.chatcorekit.network.response

/** A chat server call's state and, once it succeeded, its [data]. */
class ChatCoreBaseResponse<T>(val status: ChatCoreApiStatus, val data: T? = null)

package com.zomato.chatsdk.chatcorekit.network.response

/** Where a chat server call stands. */
enum class ChatCoreApiStatus { LOADING, SUCCESS, ERROR, LOGOUT_USER_ERROR }

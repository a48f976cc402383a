package com.zomato.chatsdk.chatcorekit.network.service

/** Where the chat calls go: the chat API's base URL, "" until the chat screen sets it. */
object ServiceUrls {
    @JvmStatic
    var baseUrl: String = ""
}

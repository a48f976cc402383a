package com.zomato.chatsdk.chatcorekit.network.response

/** A chat server call's state and, once it succeeded, its [data]; a failed one's [message]. */
class ChatCoreBaseResponse<T>(val status: ChatCoreApiStatus, val data: T? = null, val message: String? = null) {
    companion object {
        /** A failed call, with the reason [message]. */
        fun failure(message: String?): ChatCoreBaseResponse<Nothing> = ChatCoreBaseResponse(ChatCoreApiStatus.ERROR, message = message)
    }
}

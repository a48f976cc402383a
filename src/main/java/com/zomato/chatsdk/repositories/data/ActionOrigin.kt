package com.zomato.chatsdk.repositories.data

/** Where a chat action comes from; NO_PROGRESS ones run without showing the chat's progress. */
enum class ActionOrigin {
    DEFAULT,
    NO_PROGRESS
}

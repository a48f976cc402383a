package com.zomato.chatsdk.chatuikit.helpers

/** How the chat list moves to its newest message: at once, smoothly, or smoothly from close by (BETTER_SMOOTH). */
enum class ScrollType {
    INSTANT,
    SMOOTH,
    BETTER_SMOOTH
}

package com.zomato.chatsdk.chatuikit.data

/** Where a chat image stands: waiting to go up or come down, shown, or failed. */
enum class ImageNetworkState {
    TO_BE_UPLOADED,
    TO_BE_DOWNLOADED,
    LOCATION,
    LOADED,
    FAILED
}

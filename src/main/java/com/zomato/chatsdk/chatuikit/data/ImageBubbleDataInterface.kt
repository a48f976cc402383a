package com.zomato.chatsdk.chatuikit.data

/** The data of a chat bubble that shows an image; a tap on the image passes it back to the screen. */
interface ImageBubbleDataInterface {
    /** Whether the image still has to go up or come down, or is shown. */
    val imageNetworkState: ImageNetworkState?

    /** Set once the user asked for the image to come down. */
    var shouldDownload: Boolean
}

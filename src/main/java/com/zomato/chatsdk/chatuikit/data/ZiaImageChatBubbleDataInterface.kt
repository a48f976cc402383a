package com.zomato.chatsdk.chatuikit.data

import com.zomato.ui.atomiclib.data.image.ImageData

/** The data of a chat bot's image bubble: the image, shown once it may download. */
interface ZiaImageChatBubbleDataInterface : ImageBubbleDataInterface {
    val image: ImageData?
}

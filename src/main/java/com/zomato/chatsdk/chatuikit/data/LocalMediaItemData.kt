package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/** A photo or video on the phone that the chat's picker lists ([uri]). */
class LocalMediaItemData(val uri: String? = null) : Serializable

package com.zomato.chatsdk.chatuikit.data

import java.io.Serializable

/** What the chat sends along with a media message: a voice note's length ([voiceDuration], ms). */
class MediaMetaData(val voiceDuration: Long? = null) : Serializable

package com.zomato.chatsdk.curator

import android.text.format.DateUtils
import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.helpers.formatDate
import com.zomato.chatsdk.chatuikit.helpers.formatTime
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.ui.atomiclib.data.text.TextData

/** Turns a participant's last-seen time into the text shown under their name. */
object LastSeenCurator {
    /**
     * "Last seen today at 4:05 PM" when [lastSeenTime] (milliseconds since the epoch) is today,
     * else "Last seen on 12 Mar 2024 at 4:05 PM".
     */
    @JvmStatic
    fun getLastSeenText(lastSeenTime: Long): TextData {
        val resources = ChatSdk.getApplication().resources
        val text = if (DateUtils.isToday(lastSeenTime)) {
            resources.getString(R.string.chat_sdk_last_seen_today, formatTime(lastSeenTime))
        } else {
            resources.getString(R.string.chat_sdk_last_seen_on, formatDate(lastSeenTime), formatTime(lastSeenTime))
        }
        return TextData(text)
    }
}

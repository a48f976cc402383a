package com.zomato.chatsdk.curator

import com.application.zomato.R
import com.zomato.chatsdk.chatuikit.helpers.formatDate
import com.zomato.chatsdk.chatuikit.helpers.formatTime
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.ui.atomiclib.data.text.TextData
import java.util.Calendar

/** Turns a participant's last-seen time into the text shown under their name. */
object LastSeenCurator {
    /**
     * "Last seen today at 4:05 PM" when [lastSeenTime] (milliseconds since the epoch) is today,
     * else "Last seen on 12 Mar 2024 at 4:05 PM".
     */
    @JvmStatic
    fun getLastSeenText(lastSeenTime: Long): TextData {
        val resources = ChatSdk.getApplication().resources
        val text = if (isToday(lastSeenTime)) {
            resources.getString(R.string.chat_sdk_last_seen_today, formatTime(lastSeenTime))
        } else {
            resources.getString(R.string.chat_sdk_last_seen_on, formatDate(lastSeenTime), formatTime(lastSeenTime))
        }
        return TextData(text)
    }

    /** Whether [timeMillis] falls on today's date in the device's time zone. */
    private fun isToday(timeMillis: Long): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = timeMillis }
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
            now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }
}

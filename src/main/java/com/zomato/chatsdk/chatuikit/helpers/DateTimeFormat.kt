package com.zomato.chatsdk.chatuikit.helpers

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The date of [timeMillis] as the chat shows it, e.g. "12 Mar 2024". */
fun formatDate(timeMillis: Long): String = SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(Date(timeMillis))

/** The time of day of [timeMillis] as the chat shows it, e.g. "4:05 PM". */
fun formatTime(timeMillis: Long): String = SimpleDateFormat("h:mm a", Locale.getDefault()).format(Date(timeMillis))

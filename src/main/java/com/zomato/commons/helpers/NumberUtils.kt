package com.zomato.commons.helpers

import java.util.Locale

/** Number formats of the app. */
object NumberUtils {

    /** A count as shown on a profile: 950 stays "950", 1 200 gives "1.2K", 3 400 000 gives "3.4M". */
    @JvmStatic
    fun getFormattedCount(count: Int): String = when {
        count >= 1_000_000 -> format(count / 1_000_000.0, "M")
        count >= 1_000 -> format(count / 1_000.0, "K")
        else -> count.toString()
    }

    private fun format(value: Double, suffix: String): String {
        val text = String.format(Locale.US, "%.1f", Math.floor(value * 10) / 10)
        return text.removeSuffix(".0") + suffix
    }
}

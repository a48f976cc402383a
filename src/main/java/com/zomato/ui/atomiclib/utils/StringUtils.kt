package com.zomato.ui.atomiclib.utils

import androidx.core.text.HtmlCompat

/** Text helpers of the UI kit. */
object StringUtils {
    /** [text] with its HTML markup (bold, links …) applied, as the server sends formatted text. */
    @JvmStatic
    fun formatText(text: String): CharSequence = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** [text], or "" when it is null. */
    @JvmStatic
    fun toNonNullString(text: String?): String = text ?: ""
}

package com.zomato.commons.helpers

/** Text helpers. */
object StringHelper {
    /** [text], or "" when it is null. */
    @JvmStatic
    fun nonNull(text: String?): String = text ?: ""

    /** [text] without its surrounding blanks, or "" when it is null. */
    @JvmStatic
    fun normalize(text: String?): String = text?.trim().orEmpty()
}

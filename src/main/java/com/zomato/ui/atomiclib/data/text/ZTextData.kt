package com.zomato.ui.atomiclib.data.text

/**
 * A text ready for a text view: the server [textData] (or a plain [text] that overrides its
 * text), the typography token [type] of the design system, and the colour to use when the server
 * names none: a colour resource ([textColorRes]) or else a theme attribute ([colorAttr]).
 */
class ZTextData private constructor(
    val type: Int,
    val textData: TextData?,
    val text: CharSequence?,
    val textColorRes: Int?,
    val colorAttr: Int?
) {
    companion object {
        /**
         * [textColor] is a colour resource too, the name some callers use for [textColorRes];
         * [textColorRes] wins when both are given.
         */
        @JvmStatic
        fun create(
            type: Int,
            textData: TextData?,
            text: CharSequence? = null,
            textColorRes: Int? = null,
            textColor: Int? = null,
            colorAttr: Int? = null
        ): ZTextData = ZTextData(type, textData, text ?: textData?.text, textColorRes ?: textColor, colorAttr)
    }
}

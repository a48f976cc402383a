package com.zomato.ui.atomiclib.data.text

import android.text.TextUtils

/**
 * A text ready for a text view: the server [textData] (or a plain [text] that overrides its
 * text), the typography token [type] of the design system, and the colour to use when the server
 * names none: a colour resource ([textColorRes]) or else a theme attribute ([colorAttr]), and where
 * a text too long for its lines is cut ([ellipsis]; null keeps the view's own), and how many lines it
 * may take at most ([maxLines]; null keeps the view's own).
 */
class ZTextData private constructor(
    val type: Int,
    val textData: TextData?,
    val text: CharSequence?,
    val textColorRes: Int?,
    val colorAttr: Int?,
    val ellipsis: TextUtils.TruncateAt? = null,
    val maxLines: Int? = null
) {
    /** Where the text sits in its view ("left", "center", "right"), as the server text says. */
    val textAlignment: String?
        get() = textData?.alignment

    /** Whether the text takes taps, and the markdown version it is written in, as the server text says. */
    val isClickable: Boolean?
        get() = textData?.isClickable
    val markdownVersion: Int?
        get() = textData?.markdownVersion

    companion object {
        /**
         * [textColor], [colorId], [colorRes], [color] and [defaultTextColor] are colour resources too, the names some callers use for
         * [textColorRes]; [textColorRes] wins when more are given.
         */
        @JvmStatic
        fun create(
            type: Int,
            textData: TextData?,
            text: CharSequence? = null,
            textColorRes: Int? = null,
            textColor: Int? = null,
            colorAttr: Int? = null,
            colorId: Int? = null,
            defaultTextColor: Int? = null,
            ellipsis: TextUtils.TruncateAt? = null,
            colorRes: Int? = null,
            maxLines: Int? = null,
            color: Int? = null,
            colorResId: Int? = null
        ): ZTextData = ZTextData(type, textData, text ?: textData?.text, textColorRes ?: textColor ?: colorId ?: colorRes ?: color ?: colorResId ?: defaultTextColor, colorAttr, ellipsis, maxLines)


        /** A plain [text] (no server text data) of [type], coloured with the colour resource [textColor]. */
        @JvmStatic
        fun create(type: Int, text: String?, textColor: Int? = null): ZTextData =
            ZTextData(type, null, text, textColor, null)
    }
}

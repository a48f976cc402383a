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
         * [textColor], [colorId], [colorRes], [color], [colorResId], [textColorResId] and [defaultTextColor] are colour resources too, the names some callers use for
         * [textColorRes]; [textColorRes] wins when more are given.
         */
        @JvmStatic
        fun create(
            type: Int,
            textData: TextData? = null,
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
            colorResId: Int? = null,
            textColorResId: Int? = null
        ): ZTextData = ZTextData(type, textData, text ?: textData?.text, textColorRes ?: textColor ?: colorId ?: colorRes ?: color ?: colorResId ?: textColorResId ?: defaultTextColor, colorAttr, ellipsis, maxLines)

        /**
         * The all-positional form that the merged observers call: [type], [textData] or a plain
         * [text], the theme colour attribute [colorAttr] (argument 8) and the fallback colour
         * resource [textColorRes] last, which wins over the attribute as in [create].
         */
        @JvmStatic
        fun create(
            type: Int, textData: TextData?, text: CharSequence?, textColor: Int?, colorId: Int?, colorRes: Int?,
            color: Int?, colorAttr: Int, textColorRes: Int
        ): ZTextData = create(type, textData, text, textColorRes, textColor, colorAttr, colorId, colorRes = colorRes, color = color)


        /** This companion, as the Java callers of the defaults form of [create] pass it. */
        @JvmField
        val Companion_2: Companion = this

        /**
         * The defaults form of [create] as the Java callers call it: [type] always, [textData] unless bit 1
         * of [mask] is set, and the theme colour attribute [colorAttr] (argument 7) unless bit 7 is set;
         * the other optional arguments are not kept here.
         */
        fun create(
            companion: Companion, type: Int, textData: TextData?, a2: Any?, a3: Any?, a4: Any?, a5: Any?, a6: Any?,
            colorAttr: Int, a8: Int, a9: Any?, a10: Int, a11: Int, a12: Any?, a13: Any?, a14: Int, a15: Int,
            a16: Int, a17: Int, a18: Int, a19: Any?, a20: Any?, a21: Any?, a22: Any?, a23: Any?, mask: Int
        ): ZTextData = companion.create(
            type,
            if (mask and 2 != 0) null else textData,
            colorAttr = if (mask and 128 != 0) null else colorAttr
        )

        /** A plain [text] (no server text data) of [type], coloured with the colour resource [textColor]. */
        @JvmStatic
        fun create(type: Int, text: String?, textColor: Int? = null): ZTextData =
            ZTextData(type, null, text, textColor, null)
    }
}

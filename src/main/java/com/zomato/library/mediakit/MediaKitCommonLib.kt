package com.zomato.library.mediakit

import android.text.SpannableStringBuilder
import android.text.style.StyleSpan

/** The media kit's helpers for reviews. */
object MediaKitCommonLib {
    /** [text] as sent to the server: each tagged span (a key of [tagMap]) is replaced by "{{index}}", its tag's index. */
    @JvmStatic
    fun getTaggedText(text: SpannableStringBuilder, tagMap: Map<StyleSpan, Int>): String {
        val out = SpannableStringBuilder(text)
        out.getSpans(0, out.length, StyleSpan::class.java).filter { tagMap.containsKey(it) }
            .sortedByDescending { out.getSpanStart(it) }
            .forEach { out.replace(out.getSpanStart(it), out.getSpanEnd(it), "{{${tagMap.getValue(it)}}}") }
        return out.toString()
    }
}

package com.zomato.library.mediakit.reviews.writereview.view

import android.content.Context
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/** The review's text box; each tagged name in the text is a bold span, mapped in [tagMap] to the tag's index. */
class ReviewEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {
    val tagMap: HashMap<StyleSpan, Int> = HashMap()
}

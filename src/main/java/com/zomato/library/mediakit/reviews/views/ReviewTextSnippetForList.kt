package com.zomato.library.mediakit.reviews.views

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

/**
 * A review's text in a list: [originalReview] is the review it shows; a tap goes to
 * [clickListener] (with the review when it is a ReviewFeedbackListener).
 */
class ReviewTextSnippetForList @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {
    var clickListener: OnClickListener? = null
    var originalReview: Any? = null

    /** The thumbs-up icon under the review; its glyph shows whether the user liked it. */
    var thumbIcon: TextView? = null
}

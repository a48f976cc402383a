package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZTextView

/** The star bar's starting [rating] and the gap between its stars ([spacingDimenRes], a dimension). */
class FeedbackRatingBarData(
    val rating: Int,
    val spacingDimenRes: Int
)

/** A row of five stars; a tap on one sets the rating to its place and tells the listener. */
class FeedbackRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface OnRatingChangeListener {
        fun onRatingChanged(feedbackRatingBar: FeedbackRatingBar?, rating: Int)
    }

    private var listener: OnRatingChangeListener? = null

    /** The stars filled, 0 to 5. */
    var rating = 0
        private set

    init {
        orientation = HORIZONTAL
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    /** Builds the stars with the data's gap and shows its rating. */
    fun setData(data: FeedbackRatingBarData) {
        removeAllViews()
        val gap = resources.getDimensionPixelOffset(data.spacingDimenRes)
        for (place in 1..MAX_RATING) {
            addView(ZTextView(context).apply {
                textSize = 24f
                setOnClickListener {
                    updateRating(place)
                    listener?.onRatingChanged(this@FeedbackRatingBar, place)
                }
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                if (place > 1) marginStart = gap
            })
        }
        updateRating(data.rating)
    }

    /** Fills the first [rating] stars. */
    fun updateRating(rating: Int) {
        this.rating = rating
        for (i in 0 until childCount) (getChildAt(i) as ZTextView).text = if (i < rating) "★" else "☆"
    }

    private companion object {
        const val MAX_RATING = 5
    }
}

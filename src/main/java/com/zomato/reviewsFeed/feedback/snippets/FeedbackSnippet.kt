package com.zomato.reviewsFeed.feedback.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A feedback chip that the user turns on or off; on, it shows selected. */
class FeedbackSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    /** Whether the chip is on. */
    class State(var isActive: Boolean = false)

    val state = State()

    fun setIsActive(isActive: Boolean) {
        state.isActive = isActive
        isSelected = isActive
    }
}

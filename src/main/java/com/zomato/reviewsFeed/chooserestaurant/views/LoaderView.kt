package com.zomato.reviewsFeed.chooserestaurant.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar

/** A page's loader: a progress bar over the page while it loads. */
class LoaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        addView(ProgressBar(context), LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    /** Shows the loader while [visible] is true; null hides it. */
    fun setLoaderVisible(visible: Boolean?) {
        visibility = if (visible == true) VISIBLE else GONE
    }
}

package com.application.zomato.newRestaurant.widgets.floating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** The restaurant page's floating bar's content: a tap on it goes to [floatingListener] (which must be set first). */
class ZFloatingBarContentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    lateinit var floatingListener: View.OnClickListener

    init {
        setOnClickListener { floatingListener.onClick(it) }
    }
}

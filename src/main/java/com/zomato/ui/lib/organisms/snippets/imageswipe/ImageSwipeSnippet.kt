package com.zomato.ui.lib.organisms.snippets.imageswipe

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A snippet of images swiped one at a time; [currentIndex] is the one in view, and a swipe goes to [listener]. */
class ImageSwipeSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Listener {
        fun onImageSwipe(index: Int)
    }

    var listener: Listener? = null
    var currentIndex: Int = 0
}

package com.zomato.ui.android.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView

/**
 * A review's social row: its like button ([likeView]) shows whether the user likes it; a tap is
 * checked for a connection first when [checkNetwork] is set.
 */
class SocialActionSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var checkNetwork = true
    var isLiked = false
        private set
    val likeView = ZIconFontTextView(context).also { addView(it) }

    /** Shows the like state; [animate] when the user changed it (the page animates the button). */
    fun setLiked(liked: Boolean, animate: Boolean) {
        isLiked = liked
        likeView.isSelected = liked
    }
}

package com.calvizo.calvizoCommonsKit.ui.snippets.typefooter

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A footer snippet; a tap goes to its [listener], which is told of the snippet's listener. */
class FooterSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    var listener: FooterListener? = null

    interface FooterListener {
        fun onFooterClicked(listener: FooterListener?)
    }
}

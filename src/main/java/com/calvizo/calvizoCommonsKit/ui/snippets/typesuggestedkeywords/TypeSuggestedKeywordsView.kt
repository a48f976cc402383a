package com.calvizo.calvizoCommonsKit.ui.snippets.typesuggestedkeywords

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A suggested keyword of a search: it shows [data]; a tap is told to its listener. */
class TypeSuggestedKeywordsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /** Told when a suggested keyword is tapped (with its data). */
    interface TypeSuggestedKeywordsListener {
        fun onTypeSuggestedKeywordsItemClicked(data: TypeSuggestedKeywordsData?)
    }

    var data: TypeSuggestedKeywordsData? = null
}

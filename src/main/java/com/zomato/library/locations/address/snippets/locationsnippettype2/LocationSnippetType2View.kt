package com.zomato.library.locations.address.snippets.locationsnippettype2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A whole location row (type 2) showing [snippetData]; a tap on it goes to [interaction]. */
class LocationSnippetType2View @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var snippetData: LocationSnippetType2Data? = null
    var interaction: Interaction? = null

    interface Interaction {
        fun onLocationSnippetType2Clicked(data: LocationSnippetType2Data?)
    }
}

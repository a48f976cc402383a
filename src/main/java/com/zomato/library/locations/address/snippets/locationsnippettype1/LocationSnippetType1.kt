package com.zomato.library.locations.address.snippets.locationsnippettype1

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A location row showing [data]; a tap on it goes to [listener]. */
class LocationSnippetType1 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    var data: LocationSnippetType1HolderData? = null

    var listener: LocationSnippetType1Holder.Interaction? = null

    init {
        setOnClickListener(SnippetClickListener(this, 0))
    }
}

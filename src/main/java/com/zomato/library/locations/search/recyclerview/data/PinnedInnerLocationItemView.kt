package com.zomato.library.locations.search.recyclerview.data

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/** A pinned saved location of the location search; a tap sends its [data] to [interaction]. */
class PinnedInnerLocationItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onLocationItemClicked(view: View, data: LocationItemData)
    }

    var data: LocationItemData? = null
    var interaction: Interaction? = null

    fun onItemClicked(view: View, data: LocationItemData) {
        interaction?.onLocationItemClicked(view, data)
    }
}

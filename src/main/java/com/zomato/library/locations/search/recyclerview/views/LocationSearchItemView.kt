package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.library.locations.search.recyclerview.data.LocationItemData

/** A saved location's row in the location search; [locationItemData] is the location it shows. */
class LocationSearchItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var locationItemData: LocationItemData? = null

    /** Gets taps on the row, with its location. */
    var interaction: Interaction? = null

    interface Interaction {
        fun onLocationItemClicked(data: LocationItemData)

        /** The row's [view] was tapped. */
        fun onItemViewClicked(view: View)
    }
}

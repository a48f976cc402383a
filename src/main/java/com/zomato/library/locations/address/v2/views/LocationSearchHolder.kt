package com.zomato.library.locations.address.v2.views

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.locationkit.data.LocationSearchViewData

/** A row of the location search's results; the picked location goes to [listener]. */
class LocationSearchHolder(itemView: View, val listener: Listener?) : RecyclerView.ViewHolder(itemView) {

    interface Listener {
        fun onLocationSelected(data: LocationSearchViewData)
    }
}

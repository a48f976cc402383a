package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A core feature row of the restaurant page; a tap opens the feature's sheet on [bottomSheetHost]. */
class CoreFeatureViewHolder(itemView: View, val bottomSheetHost: BottomSheetHost) : RecyclerView.ViewHolder(itemView) {

    interface BottomSheetHost {
        fun openCoreFeaturesBottomSheetWrapperOnActivity(deeplink: String?)
    }
}

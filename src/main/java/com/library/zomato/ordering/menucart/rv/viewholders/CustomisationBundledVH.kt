package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationBundledItemData

/** A bundled dish row of the customisation page; a tap (with haptic feedback on [selectionView]) tells [listener]. */
class CustomisationBundledVH(itemView: View, val listener: BundledItemSelectedListener?) : RecyclerView.ViewHolder(itemView) {
    interface BundledItemSelectedListener {
        /** [item] was picked, or taken out when it is marked deselected. */
        fun onBundledItemSelected(item: MenuCustomisationBundledItemData?)
    }

    var bundledItem: MenuCustomisationBundledItemData? = null
    var selectionView: View? = itemView
}

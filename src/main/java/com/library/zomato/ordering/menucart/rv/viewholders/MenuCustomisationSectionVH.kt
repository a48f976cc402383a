package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.data.ZMenuGroup
import com.library.zomato.ordering.menucart.rv.data.customisation.MenuCustomisationSectionData

/** A section of the customisation sheet ([sectionData]); a tap hands its group to [interaction]. */
class MenuCustomisationSectionVH(itemView: View, val interaction: Interaction?) : RecyclerView.ViewHolder(itemView) {
    interface Interaction {
        fun onMenuGroupClicked(group: ZMenuGroup?)
    }
    var sectionData: MenuCustomisationSectionData? = null
}

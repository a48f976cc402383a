package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.library.zomato.ordering.menucart.rv.renderers.MenuActionItemRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A menu action row ([itemData]); a tap goes to [callback]. */
class MenuActionItemVH(itemView: View, val callback: MenuActionItemRenderer.MenuRendererCallback?) : RecyclerView.ViewHolder(itemView) {
    var itemData: UniversalRvData? = null
}

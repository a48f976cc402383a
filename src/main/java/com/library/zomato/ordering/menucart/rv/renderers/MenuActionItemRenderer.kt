package com.library.zomato.ordering.menucart.rv.renderers

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Renders the menu's action rows. */
class MenuActionItemRenderer {
    /** Told when an action row is tapped, with its data. */
    interface MenuRendererCallback {
        fun onItemClicked(data: UniversalRvData?)
    }
}

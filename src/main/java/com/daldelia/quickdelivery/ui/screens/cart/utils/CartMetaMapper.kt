package com.daldelia.quickdelivery.ui.screens.cart.utils

import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Maps a cart widget's meta to the action that its tap runs. */
object CartMetaMapper {
    @JvmStatic
    fun map(meta: BType115Meta?): ActionItemData? = meta?.clickAction
}

package com.daldelia.quickdelivery.ui.screens.cart.utils

import com.daldelia.quickdelivery.ui.widgets.BType115Meta
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Helpers of the quick delivery cart. */
object CartUtils {
    /** The action a cart widget's [meta] carries (null without one). */
    @JvmStatic
    fun getActionData(meta: BType115Meta?): ActionItemData? = meta?.clickAction
}

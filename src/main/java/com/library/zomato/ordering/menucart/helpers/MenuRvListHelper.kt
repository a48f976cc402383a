package com.library.zomato.ordering.menucart.helpers

import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV2VR
import com.library.zomato.ordering.menucart.rv.renderers.MenuPromoV3VR
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoViewHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The parts of a menu list. */
object MenuRvListHelper {

    /**
     * The renderers a menu list starts with: its promo rows, v2 tapped through [promoV2Interaction]
     * and v3 through [promoV3Interaction] (with [disablePromoClicks] the promos show without taps).
     */
    @JvmStatic
    fun getInitialRvItems(
        promoV2Interaction: MenuPromoViewHolder.Interaction?,
        promoV3Interaction: MenuPromoViewHolder.Interaction?,
        disablePromoClicks: Boolean
    ): ArrayList<UniversalViewRenderer<out UniversalRvData>> = arrayListOf(
        MenuPromoV2VR(promoV2Interaction.takeUnless { disablePromoClicks }),
        MenuPromoV3VR(promoV3Interaction.takeUnless { disablePromoClicks })
    )
}

package com.library.zomato.ordering.menucart.helpers

import androidx.fragment.app.FragmentActivity
import com.application.zomato.app.uikit.handleClickAction
import com.library.zomato.ordering.menucart.rv.data.MenuPromoV2Data
import com.library.zomato.ordering.menucart.rv.data.MenuPromoV3Data
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoViewHolder
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * What the rows of a menu list ([source] names which list) tell the page: a promo row's tap runs
 * its click action in [activity] and hands it to the page's [viewModel].
 */
class MenuRvInteractionImpl(
    val activity: FragmentActivity,
    val source: String,
    val viewModel: MenuFragmentViewModelImpl
) : MenuPromoViewHolder.Interaction {

    override fun onPromoClicked(promoData: UniversalRvData) {
        val action = when (promoData) {
            is MenuPromoV2Data -> promoData.clickAction
            is MenuPromoV3Data -> promoData.clickAction
            else -> null
        } ?: return
        viewModel.handleActionItemData(action)
        handleClickAction(activity, action, null, null, null)
    }
}

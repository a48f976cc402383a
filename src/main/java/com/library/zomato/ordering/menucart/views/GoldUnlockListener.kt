/*
 * Forwards GoldCartView2 events to the menu fragment's view model and closes the hosting dialog
 * when one was given.
 */
package com.library.zomato.ordering.menucart.views

import androidx.appcompat.app.AppCompatDialog
import com.library.zomato.ordering.menucart.gold.data.GoldUnlockPopupData
import com.library.zomato.ordering.menucart.gold.views.GoldCartView2
import com.zomato.commons.helpers.StringHelper

class GoldUnlockListener(
    val fragment: MenuFragment,
    val dialog: AppCompatDialog?,
    val data: GoldUnlockPopupData
) :
    GoldCartView2.GoldCartListener {
    override fun getMessage(): String {
        // The title text goes through StringHelper.nonNull so that the String return type is met
        // even when viewModel is null.
        return StringHelper.nonNull(fragment.viewModel?.getTitleText())
    }

    override fun onDismiss() {
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    override fun onCancel() {
        if (fragment.viewModel != null) {
            // Cancel reports to the view model before dismissing. The same constant 4 is passed
            // here and to onGoldUnlockAnimationComplete.
            fragment.viewModel!!.onGoldUnlockCancelClicked(4)
        }
        if (dialog != null) {
            dialog!!.dismiss()
        }
    }

    override fun onAnimationComplete() {
        fragment.viewModel?.onGoldUnlockAnimationComplete(
            4, data.getSource()
        )
    }
}

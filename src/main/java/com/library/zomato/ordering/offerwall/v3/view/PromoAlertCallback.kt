package com.library.zomato.ordering.offerwall.v3.view

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.AlertActionDialog

/** The buttons of an offers page alert: the tapped button's action runs on the page. */
class PromoAlertCallback(private val fragment: PromoFragmentV3) : AlertActionDialog.ActionListener {
    override fun onAction(buttonData: ButtonData?) {
        fragment.getViewModel().resolveAction(null, buttonData?.clickAction, null)
    }
}

package com.library.zomato.ordering.menucart.views.rvdialog

import com.library.zomato.ordering.data.GenericPopupData

/** What the cart's popup dialog shows and how its buttons end it. */
class RvDialogListener(val popupData: GenericPopupData?) {
    /** A button was tapped: the dialog closes. */
    fun onButtonClicked(dialog: RvDialogFragment) = dialog.dismissAllowingStateLoss()
}

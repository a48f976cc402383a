package com.zomato.ui.lib.utils

import android.app.Dialog
import android.view.View

object BottomSheetUtils {
    /**
     * Shows a sheet's cross above its [dataContainer]; a tap on [crossButton] runs [onCross]. Without
     * a [dialog] (the sheet shown as a plain fragment) there is nothing to close and the cross stays hidden.
     */
    @JvmStatic
    fun setupCrossButton(dialog: Dialog?, dataContainer: View?, crossButtonContainer: View?, crossButton: View?, onCross: () -> Unit) {
        val shown = dialog != null && dataContainer != null
        crossButtonContainer?.visibility = if (shown) View.VISIBLE else View.GONE
        crossButton?.setOnClickListener { onCross() }
    }
}

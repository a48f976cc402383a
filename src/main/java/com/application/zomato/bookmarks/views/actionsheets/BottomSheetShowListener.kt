/*
 * Makes a Material BottomSheetDialog open fully expanded when it is shown. It finds the dialog's
 * internal sheet container by the design_bottom_sheet id and sets its behavior to STATE_EXPANDED.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.content.DialogInterface
import android.widget.FrameLayout
import com.application.zomato.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetShowListener : DialogInterface.OnShowListener {

    override fun onShow(dialogInterface: DialogInterface?) {
        // The cast works only for BottomSheetDialog instances, and the !! below throws if the
        // container id is missing.
        val bottomSheetDialog = dialogInterface as BottomSheetDialog

        val bottomSheetInternal =
            bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!

        BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED)
    }
}

package com.library.zomato.ordering.menucart.views

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/** The sheet that asks whether to repeat an item's last customisation; its action button repeats it through [listener]. */
class RepeatCustomisationFragment : BottomSheetDialogFragment() {
    interface Listener {
        fun onRepeatCustomisation()
    }

    var listener: Listener? = null

    fun onActionClicked() {
        listener?.onRepeatCustomisation()
        dismissAllowingStateLoss()
    }
}

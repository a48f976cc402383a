package com.library.zomato.ordering.views.genericbottomsheet

import android.content.DialogInterface
import android.os.Bundle
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.genericbottomsheet.GenericBottomSheetEventListener
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData

/**
 * The ordering screens' generic bottom sheet: the shared sheet of server content, which tells its
 * [GenericBottomSheetEventListener] when it shows and when it closes.
 */
class GenericBottomSheetV2 : BaseGenericBottomSheet() {

    private var eventListener: GenericBottomSheetEventListener? = null

    private val data: GenericBottomSheetData?
        get() = arguments?.getSerializable(DATA) as? GenericBottomSheetData

    /** Closes the sheet (also after its host saved its state). */
    fun closeSheet() = dismissAllowingStateLoss()

    fun setGenericBottomSheetEventListener(listener: GenericBottomSheetEventListener?) {
        eventListener = listener
    }

    override fun onStart() {
        super.onStart()
        eventListener?.onBottomSheetStateChanged(true, data)
    }

    override fun onDismiss(dialog: DialogInterface) {
        eventListener?.onBottomSheetStateChanged(false, data)
        super.onDismiss(dialog)
    }

    companion object {
        /** The sheet that shows [data]. */
        @JvmStatic
        fun newInstance(data: GenericBottomSheetData): GenericBottomSheetV2 =
            GenericBottomSheetV2().apply { arguments = Bundle().apply { putSerializable(DATA, data) } }
    }
}

package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A dining bottom sheet: its [data]'s title and button; the button and the sheet's dismissal go to [listener]. */
class DineBottomSheet() : BottomSheetDialogFragment() {
    interface DineBottomSheetListener {
        fun onButtonClick(data: ZDineBottomSheetData)

        /** The sheet's button was tapped while it showed [data] (nothing to tell without data). */
        fun onButtonClicked(data: ZDineBottomSheetData?) {
            data?.let { onButtonClick(it) }
        }
        /** The sheet closed; a listener with nothing to undo keeps this. */
        fun onDismiss() {}
    }

    /** A sheet showing [data], telling [listener]. */
    constructor(data: ZDineBottomSheetData, listener: DineBottomSheetListener?) : this() {
        this.data = data
        this.listener = listener
    }

    /** The same sheet, that a tap outside or back closes only when [cancelable]. */
    constructor(data: ZDineBottomSheetData, listener: DineBottomSheetListener?, cancelable: Boolean) : this(data, listener) {
        isCancelable = cancelable
    }

    var data: ZDineBottomSheetData? = null
    var listener: DineBottomSheetListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ZTextView(context).also { AtomicViewUtils.setTextData(it, data?.title) })
            addView(ZButton(context).apply {
                setButtonData(data?.button)
                setOnClickListener {
                    data?.let { listener?.onButtonClick(it) }
                    dismiss()
                }
            })
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    companion object {
        @JvmStatic
        fun newInstance(data: ZDineBottomSheetData, listener: DineBottomSheetListener): DineBottomSheet =
            DineBottomSheet().apply { this.data = data; this.listener = listener }
    }
}

package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The quick-delivery crystal page's sheet: a title and a bottom button; [closeSheet] closes it. */
class GenericBottomSheet : BottomSheetDialogFragment() {

    /** The bottom button's holder. */
    class ButtonBinding(val root: ZButton)

    /** The sheet's views. */
    class Binding(val root: LinearLayout) {
        val titleView: ZTextView? = ZTextView(root.context).also { root.addView(it) }
        val bottomButton: ButtonBinding = ButtonBinding(ZButton(root.context).also { root.addView(it) })
    }

    lateinit var binding: Binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Binding(LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL })
        return binding.root
    }

    /** Closes the sheet; [allowStateLoss] closes it even after its host saved its state. */
    fun closeSheet(allowStateLoss: Boolean) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    companion object {
        @JvmStatic
        fun setupButton(button: ZButton, buttonData: ButtonData) {
            button.setButtonData(buttonData)
        }
    }
}

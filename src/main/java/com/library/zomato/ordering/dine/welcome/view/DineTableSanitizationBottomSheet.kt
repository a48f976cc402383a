package com.library.zomato.ordering.dine.welcome.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.dine.welcome.data.ZDineSanitizationPageData
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The restaurant's sanitization measures (arguments "page_data"), shown over the welcome page. */
class DineTableSanitizationBottomSheet : BottomSheetDialogFragment() {
    /** The sheet's button; a tap runs its data's click action. */
    val button: ZButton by lazy { ZButton(requireContext()) }

    /** Shows [buttonData] on the sheet's button (e.g. a table state's look). */
    fun updateButton(buttonData: ButtonData?) {
        button.setButtonData(buttonData)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val data = arguments?.getSerializable("page_data") as? ZDineSanitizationPageData
        (listOfNotNull(data?.title) + data?.items.orEmpty()).forEach { text ->
            root.addView(TextView(inflater.context).also { AtomicViewUtils.setTextData(it, text) })
        }
        (button.parent as? ViewGroup)?.removeView(button)
        root.addView(button)
        return root
    }
}

package com.library.zomato.ordering.dine.welcome.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.library.zomato.ordering.dine.welcome.data.ZDineSanitizationPageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** The restaurant's sanitization measures (arguments "page_data"), shown over the welcome page. */
class DineTableSanitizationBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        val data = arguments?.getSerializable("page_data") as? ZDineSanitizationPageData
        (listOfNotNull(data?.title) + data?.items.orEmpty()).forEach { text ->
            root.addView(TextView(inflater.context).also { AtomicViewUtils.setTextData(it, text) })
        }
        return root
    }
}

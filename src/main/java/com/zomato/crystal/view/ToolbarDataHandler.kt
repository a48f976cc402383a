package com.zomato.crystal.view

import android.view.View
import com.zomato.crystal.data.HeaderData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Of the order-tracking screen V2: Shows the order's header title in the toolbar. */
class ToolbarDataHandler(private val fragment: CrystalFragmentV2) : (HeaderData?) -> Unit {
    override fun invoke(value: HeaderData?) {
        AtomicViewUtils.setTextData(fragment.headerTitle, value?.title)
    }
}

package com.zomato.crystal.view

import android.view.View
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Of the order-tracking screen V2: Shows the order's status title above its timeline. */
class TimelineTitleHandler(private val fragment: CrystalFragmentV2) : (TextData?) -> Unit {
    override fun invoke(value: TextData?) {
        AtomicViewUtils.setTextData(fragment.orderStatusTitle, value)
    }
}

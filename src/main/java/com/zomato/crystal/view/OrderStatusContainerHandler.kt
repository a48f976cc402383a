package com.zomato.crystal.view

import android.view.View
import com.zomato.crystal.data.HeaderData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Of the order-tracking screen V2: Shows the order's status lines under the header title, animating the header to their new size. */
class OrderStatusContainerHandler(private val fragment: CrystalFragmentV2) : (HeaderData?) -> Unit {
    override fun invoke(value: HeaderData?) {
        fragment.updateHeaderWithDelay(data = value)
        AtomicViewUtils.setTextData(fragment.headerSubtitle2, value?.subtitle2)
        AtomicViewUtils.setTextData(fragment.headerSubtitle3, value?.subtitle3)
    }
}

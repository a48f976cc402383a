package com.zomato.crystal.view

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Of the order-tracking screen V2: Shows the header's subtitle line (the restaurant); it hides without one. */
class HeaderSubtitleHandler(private val fragment: CrystalFragmentV2) : (TextData?) -> Unit {
    override fun invoke(value: TextData?) {
        AtomicViewUtils.setTextData(fragment.headerSubtitle, value)
    }
}

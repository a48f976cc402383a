package com.zomato.crystal.view

import com.zomato.ui.atomiclib.data.text.TextData

/** Of the order-tracking screen V2: The order's delay changed: the timeline's delay line shows or hides. */
class DelaySnippetHandler(private val fragment: CrystalFragmentV2) : (TextData?) -> Unit {
    override fun invoke(value: TextData?) {
        fragment.updateTimelineVisibility()
    }
}

package com.zomato.crystal.view

import android.view.View
import com.zomato.ui.lib.organisms.snippets.counter.ZCounterSnippetType1Data

/** Of the order-tracking screen V2: Shows the counter under the order-placed animation; hides it without data. */
class CounterHandler(private val fragment: CrystalFragmentV2) : (ZCounterSnippetType1Data?) -> Unit {
    override fun invoke(value: ZCounterSnippetType1Data?) {
        val counter = fragment.counterView ?: return
        if (value == null) {
            counter.visibility = View.GONE
        } else {
            counter.setData(value)
            counter.visibility = View.VISIBLE
        }
    }
}

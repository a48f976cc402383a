package com.zomato.crystal.view.snippets.viewholder

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackRateItem

/**
 * A feedback rating row: one child view per choice ([items], in order); the picked choice's view
 * shows selected, and a pick is told to the [listener].
 */
class FeedbackRateView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Told of the choice the user picked. */
    interface Listener {
        fun onRateItemSelected(item: FeedbackRateItem)
    }

    var listener: Listener? = null
    var items: List<FeedbackRateItem> = emptyList()

    /** Shows [item] as the picked choice (the others not picked). */
    fun renderItem(item: FeedbackRateItem) {
        items.forEachIndexed { i, it ->
            it.isSelected = it === item
            getChildAt(i)?.isSelected = it.isSelected
        }
    }

    /** The user picked [item]: it shows picked and the listener hears it. */
    fun onRateItemClicked(item: FeedbackRateItem) {
        renderItem(item)
        listener?.onRateItemSelected(item)
    }
}

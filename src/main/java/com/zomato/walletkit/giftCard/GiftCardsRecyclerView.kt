package com.zomato.walletkit.giftCard

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The list of gift cards of the gift card pages: its snippets go to its [UniversalAdapter]. */
class GiftCardsRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    private val universalAdapter: UniversalAdapter?
        get() = adapter as? UniversalAdapter

    /** Inserts the snippets among [items] at [index]. */
    fun addItems(index: Int, items: List<*>) {
        universalAdapter?.addItems(index, items.filterIsInstance<UniversalRvData>())
    }

    /** Shows the snippets among [items] in place of the list. */
    fun setItems(items: List<*>) {
        universalAdapter?.setItems(items.filterIsInstance<UniversalRvData>())
    }
}

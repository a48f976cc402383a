package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.app.orderkit.OrderKitDispatchRunnable
import com.zomato.ui.atomiclib.utils.rv.SushiRecyclerView
import com.zomato.ui.lib.utils.rv.data.BaseHorizontalSnapRvData

/** The row of a [BaseHorizontalSnapRvData]: its horizontal list, whose rows snap into place. */
open class BaseHorizontalListSnapViewHolder(
    val recyclerView: SushiRecyclerView,
    val layoutManager: LinearLayoutManager,
) : RecyclerView.ViewHolder(recyclerView) {

    init {
        recyclerView.layoutManager = layoutManager
        LinearSnapHelper().attachToRecyclerView(recyclerView)
    }

    /** Once the list is laid out, it scrolls to the row that [data] asks for. */
    open fun bind(data: BaseHorizontalSnapRvData) {
        recyclerView.post(OrderKitDispatchRunnable(data, 6, this, recyclerView))
    }
}

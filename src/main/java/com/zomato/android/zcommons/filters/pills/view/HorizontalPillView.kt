package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/**
 * A scrolling row of filter pills ([HorizontalPillRvData]), listed by its [UniversalAdapter]; a tap
 * on a pill is told to its [Listener].
 */
class HorizontalPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    /** Told when a pill is tapped. */
    interface Listener {
        fun onPillClicked(pill: HorizontalPillRvData.PillItem)
    }

    private class PillRenderer(private val row: HorizontalPillView) :
        UniversalViewRenderer<HorizontalPillRvData.PillItem>(HorizontalPillRvData.PillItem::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(ZTextView(parent.context)) {}
        override fun bindView(item: HorizontalPillRvData.PillItem, holder: RecyclerView.ViewHolder) {
            (holder.itemView as ZTextView).setData(item.title)
            holder.itemView.setOnClickListener { row.onPillTapped(item) }
        }
    }

    private var listener: Listener? = null
    private val pillAdapter = UniversalAdapter(listOf(PillRenderer(this)))

    init {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        super.setAdapter(pillAdapter)
    }

    /** The adapter listing the pills. */
    override fun getAdapter(): UniversalAdapter = pillAdapter

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** Shows [data]'s pills; the row's ends fade when it asks for a gradient. */
    fun setData(data: HorizontalPillRvData?) {
        isHorizontalFadingEdgeEnabled = data?.shouldShowGradient == true
        pillAdapter.setData(data?.horizontalListItems)
    }

    /** Scrolls the row back to its first pill. */
    fun scrollToStart() = scrollToPosition(0)

    /** [pill] was tapped: the listener hears it. */
    fun onPillTapped(pill: HorizontalPillRvData.PillItem) {
        listener?.onPillClicked(pill)
    }
}

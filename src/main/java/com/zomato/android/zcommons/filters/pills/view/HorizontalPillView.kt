package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalViewRenderer

/** A scrolling row of pills ([HorizontalPillRvData]), listed by [adapter]. */
class HorizontalPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private class PillRenderer : UniversalViewRenderer<HorizontalPillRvData.PillItem>(HorizontalPillRvData.PillItem::class.java) {
        override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(ZTextView(parent.context)) {}
        override fun bindView(item: HorizontalPillRvData.PillItem, holder: RecyclerView.ViewHolder) = (holder.itemView as ZTextView).setData(item.title)
    }

    val adapter = UniversalAdapter(listOf(PillRenderer()))
    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = this@HorizontalPillView.adapter
    }

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** Scrolls the row of pills back to its first pill. */
    fun scrollToStart() = recyclerView.scrollToPosition(0)

    fun setData(data: HorizontalPillRvData?) {
        recyclerView.isHorizontalFadingEdgeEnabled = data?.shouldShowGradient == true
        adapter.setData(data?.horizontalListItems)
    }
}

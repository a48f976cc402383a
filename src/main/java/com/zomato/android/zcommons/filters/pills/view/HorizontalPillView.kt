package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer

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

    private var listener: Listener? = null

    /** Whether a pill of the row is being highlighted (1) or none (0); the highlight payload sets it. */
    var animationState: Int = 0
    private val pillAdapter = UniversalAdapter(listOf(PillRenderer(::onPillTapped)))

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

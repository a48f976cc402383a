package com.zomato.android.zcommons.filters.pills.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData

/** A row of filter pills; a tap on a pill is told to its [Listener]. */
class HorizontalPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    /** Told when a pill is tapped. */
    interface Listener {
        fun onPillClicked(pill: HorizontalPillRvData.PillItem)
    }

    private var listener: Listener? = null

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /** [pill] was tapped: the listener hears it. */
    fun onPillTapped(pill: HorizontalPillRvData.PillItem) {
        listener?.onPillClicked(pill)
    }
}

package com.library.zomato.ordering.orderscheduling

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A day's tab of the order-scheduling sheet: its time [slots] in a row ([rvTimeSlots]) that snaps
 * to a slot; [onSlotSelected] hears the selected slot's position and the tab's index.
 */
class OrderSchedulingTabFragment : Fragment() {
    var slots: List<Any?> = emptyList()
    val snapHelper = LinearSnapHelper()
    lateinit var rvTimeSlots: RecyclerView
    var selectedPosition = 0
    var selectedIndex = 0
    lateinit var onSlotSelected: (Int, Int) -> Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }.also { rvTimeSlots = it }
}

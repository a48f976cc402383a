package com.library.zomato.ordering.dine.tableReview.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** A tab of the table review page: its rows in [adapter]'s list; it tells its [callback] (the page) once it is ready. */
class DineTableReviewTabFragment : Fragment() {
    interface Callback {
        fun onReady()
    }

    lateinit var callback: Callback

    /** The tab's rows (the page changes them in place with payloads). */
    val adapter = UniversalAdapter(emptyList())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = this@DineTableReviewTabFragment.adapter
        }
}

package com.calvizo.calvizoCommonsKit.base.rv

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/** Sets up a page's list: [recyclerView] shows [adapter]'s rows in a vertical list. */
open class BaseRecyclerViewInitializerImpl(
    val recyclerView: RecyclerView,
    val adapter: RecyclerView.Adapter<*>
) {
    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }
}

package com.calvizo.calvizoCommonsKit.base

import androidx.recyclerview.widget.RecyclerView

/** Something a page asks of its list (a scroll, a refresh of rows …), run on the list's view. */
interface RecyclerViewAction {
    fun execute(recyclerView: RecyclerView)
}

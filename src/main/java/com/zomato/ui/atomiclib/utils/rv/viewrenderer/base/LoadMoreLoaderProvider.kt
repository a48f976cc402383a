package com.zomato.ui.atomiclib.utils.rv.viewrenderer.base

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A rail of type [T] that loads more of itself: when to show its loader, the loader's view, and the load. */
interface LoadMoreLoaderProvider<T : UniversalRvData> {
    fun onLoadMore(data: UniversalRvData?)

    fun createLoaderViewHolder(context: Context, data: T?): RecyclerView.ViewHolder

    fun onLoaderRemoved()

    fun shouldShowLoader(data: T?): Boolean
}

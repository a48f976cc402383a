package com.zomato.ui.lib.data.interfaces

import android.view.View
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container

/** A page that animates its rows as they come into view, and spaces them. */
interface ImpressionListener {
    fun onAnimationVisibility(
        type: Lifecycle.State,
        adapter: UniversalAdapter?,
        recyclerView: Container,
        group: View?,
        excludeArea: Function1<*, *>,
        minVisibilityRange: Function1<*, *>,
    )

    fun getItemSpacing(position: Int): Int
}

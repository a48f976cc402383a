package com.calvizo.calvizoCommonsKit.utils.extensions

import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import kotlin.jvm.internal.Ref

/** A posted list scroll; [type] 2 scrolls a menu tab to [position], just below its sticky header. */
class ScrollRunnable(
    private val offset: Ref.IntRef,
    private val target: Any,
    private val position: Int,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            2 -> {
                val fragment = target as MenuTabFragment
                offset.element = fragment.stickyHeaderContainer.height
                (fragment.recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(position, offset.element)
            }
        }
    }
}

package com.zomato.ui.atomiclib.utils.rv.helper

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** What a page does when its tab is tapped again. */
object GoToTopHelper {
    /**
     * A list away from its top runs [firstTapExtraAction] and scrolls back to the top (the tap is
     * handled); at the top, [secondTapExtraAction] says whether it handled the tap.
     */
    fun handleGoToTop(
        recyclerView: RecyclerView?,
        adapter: UniversalAdapter,
        firstTapExtraAction: () -> Unit,
        secondTapExtraAction: () -> Boolean,
    ): Boolean {
        val list = recyclerView ?: return false
        if (adapter.itemCount > 0 && list.canScrollVertically(-1)) {
            firstTapExtraAction()
            list.smoothScrollToPosition(0)
            return true
        }
        return secondTapExtraAction()
    }
}

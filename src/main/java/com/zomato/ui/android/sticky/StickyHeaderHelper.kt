package com.zomato.ui.android.sticky

import android.view.View

/** Names what a sticky header's decoration asks of the page it sits on ([Listener]). */
object StickyHeaderHelper {
    interface Listener {
        fun hasStickyHeader(): Boolean

        fun updateRefreshOffset(isTopTab: Boolean)

        fun getViewTranslation(child: View): Float
    }

    /** A list page with sticky headers. */
    interface StickyHeaderListener {
        /** True when the page's list keeps its header rows stuck at the top. */
        fun isStickyHeaderSupported(): Boolean
    }
}

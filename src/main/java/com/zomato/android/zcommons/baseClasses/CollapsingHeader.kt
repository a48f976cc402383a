package com.zomato.android.zcommons.baseClasses

import android.view.View

/**
 * A page's collapsing header view as its app-bar offset listener sees it: [d] is the header's laid
 * out height, zero while the header is absent or not laid out yet (offsets are then ignored).
 */
class CollapsingHeader(private val header: View?) {
    fun d(): Int = header?.height ?: 0
}

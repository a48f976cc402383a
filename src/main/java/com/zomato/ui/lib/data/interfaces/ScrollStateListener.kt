package com.zomato.ui.lib.data.interfaces

import android.os.Parcelable

/** A list page's scroll state: whether it may scroll now, and its saved position. */
interface ScrollStateListener {
    fun isScrollEnabled(): Boolean

    fun getCurrentState(): Parcelable?
}

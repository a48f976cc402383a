package com.zomato.ui.lib.data.interfaces

import android.os.Parcelable

/** A page's name (as tracked and as shown) and the saved state of its list. */
interface PageInteractionProvider {
    fun getTrackingPageName(): String

    fun getPageName(): String

    /** The page's list state, to restore its scroll later; null when there is no list. */
    fun getCurrentState(): Parcelable?
}

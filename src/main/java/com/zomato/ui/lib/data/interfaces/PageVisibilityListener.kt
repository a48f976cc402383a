package com.zomato.ui.lib.data.interfaces

/** A page inside a tab: a second tap on its tab, and the back key. */
interface PageVisibilityListener {
    fun goToTopLevel(): Boolean

    fun shouldHandleBackPress(): Boolean
}

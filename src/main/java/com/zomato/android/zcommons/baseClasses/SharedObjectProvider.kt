package com.zomato.android.zcommons.baseClasses

/**
 * A screen that shares objects with its pages (a view model, a repository, what it was opened
 * with): [BaseFragment.get] and [BaseBottomSheetProviderFragment.get] ask it when it hosts them.
 */
interface SharedObjectProvider {
    /** An object of type [clazz] that the screen shares with its pages, if any. */
    fun <T> get(clazz: Class<T>): T?
}

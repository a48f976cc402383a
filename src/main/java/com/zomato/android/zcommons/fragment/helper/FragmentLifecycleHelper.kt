package com.zomato.android.zcommons.fragment.helper

/** Told by the host when its page is hidden, and asked about the page's aero bar. */
interface FragmentLifecycleHelper {
    /** The page is no longer shown. */
    fun onFragmentHidden()

    /** The page is shown again: its aero bar comes back. */
    fun restoreAeroBar()

    /** True when the page shows the aero bar itself. */
    fun shouldShowAerobarInFragment(): Boolean
}

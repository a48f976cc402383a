package com.zomato.android.zcommons.baseinterface

/** What a host page asks of the fragment that it shows: go back to its top, or take the back press. */
interface BaseFragmentInteraction {
    /** Scrolls the page back to its start; true when the fragment handled it. */
    fun goToTopLevel(): Boolean

    /** True when the fragment takes the back press itself. */
    fun canHandleBack(): Boolean
}

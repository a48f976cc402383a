package com.library.zomato.ordering.dine.welcome.view

import com.zomato.android.zcommons.baseClasses.BaseFragment
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.android.overlay.NitroOverlay

/** The dining table's welcome page; its [overlay] shows while it loads or failed. */
class DineWelcomeFragment : BaseFragment() {
    lateinit var overlay: NitroOverlay<NitroOverlayData>

    /** Closes the welcome page: the screen goes back from it. */
    fun dismissWelcome() {
        if (!isAdded) return
        val manager = parentFragmentManager
        if (manager.backStackEntryCount > 0) manager.popBackStack() else activity?.finish()
    }
}
